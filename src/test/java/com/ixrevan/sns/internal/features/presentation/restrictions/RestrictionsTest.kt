/*
 * Tests the IP restriction check twice. First CheckIpRestrictionsUseCase is run directly over a
 * fresh VerificationServer whose "restriction" entry is missing, null and then set. Then the
 * launcher reads a restriction from a JSON server file, shows its texts with the country code
 * replaced by the country's name, and returns the button's action as the result.
 */
package com.ixrevan.sns.internal.features.presentation.restrictions

import android.os.Looper
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.N_2
import com.ixrevan.sns.R
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import java.io.File
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.VerificationServer

@RunWith(RobolectricTestRunner::class)
class RestrictionsTest {
    /**
     * The {country} placeholder in the description is filled from the server's countries map.
     */
    private val blocked = mapOf(
        "title" to "Not available", "description" to "Verification is closed in {country}", "image" to "sns_ic_restricted",
        "country" to "DE", "button" to "Close", "action" to "close",
    )

    @Test
    fun useCaseTellsFailedCallNoneAndOneRestriction() = runBlocking {
        val server = VerificationServer()
        val useCase = CheckIpRestrictionsUseCase(CommonRepository(server))
        // With no "restriction" entry the check reports UpdateFailed, with a null entry Allowed,
        // and with a map Blocked with its fields.
        assertEquals(CheckIpRestrictionsUseCase.Result.UpdateFailed, useCase())
        server.put("restriction", null)
        assertEquals(CheckIpRestrictionsUseCase.Result.Allowed, useCase())
        server.put("restriction", blocked)
        val restriction = (useCase() as CheckIpRestrictionsUseCase.Result.Blocked).restriction
        assertEquals(listOf("Not available", "sns_ic_restricted", "DE", "close"), listOf(restriction.title, restriction.imageName, restriction.country, restriction.action))
    }

    @Test
    fun launcherShowsRestrictionFromServerFileAndButtonActionReachesCallback() {
        // The file holds the restriction and the countries map, which turns "DE" into "Germany".
        val file = File.createTempFile("server", ".json").apply { writeText(JSONObject(mapOf("restriction" to blocked, "countries" to mapOf("DE" to "Germany"))).toString()) }
        System.setProperty("server", file.path)
        // The property is cleared in finally so it can't leak into other tests even if setup
        // throws. It must stay set until the activity is built, since that is when the server file
        // is read.
        val activity = try { Robolectric.buildActivity(N_2::class.java).setup().get() } finally { System.clearProperty("server") }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Not available", activity.requireViewById<TextView>(R.id.title).text.toString())
        assertEquals("Verification is closed in Germany", activity.requireViewById<TextView>(R.id.description).text.toString())
        assertNotNull(activity.requireViewById<ImageView>(R.id.icon).drawable)
        val button = activity.requireViewById<Button>(R.id.button)
        assertEquals("Close", button.text.toString())
        button.performClick()
        // The button's action comes back as the result's "action" extra, and the screen finishes.
        assertEquals("close", shadowOf(activity).resultIntent.getStringExtra("action"))
        assertTrue(activity.isFinishing)
    }
}
