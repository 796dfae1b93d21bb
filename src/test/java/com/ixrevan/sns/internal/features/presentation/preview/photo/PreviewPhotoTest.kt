/*
 * Two tests: the proof-of-address form screen, and MrtdReadViewModelFactory. The first seeds the
 * in-process server with settings and a one-field questionnaire. It launches the form, fills and
 * sends it, then launches the screen again after changing the settings to show that the first
 * settings stay in use. The second builds view models through the factory with a passport, an ID
 * card and a plain document. It checks that each of the first two gets the matching use case and
 * the plain document fails.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo

import android.content.Intent
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.activity.ComponentActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.N_2
import androidx.lifecycle.ViewModelProvider
import com.ixrevan.sns.R
import com.ixrevan.sns.internal.core.domain.ServiceLocator
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.data.model.common.DocumentType
import com.ixrevan.sns.internal.features.data.model.common.IdCardData
import com.ixrevan.sns.internal.features.data.model.common.PassportData
import com.ixrevan.sns.internal.features.domain.preview.photo.mrtd.IdCardMrtdUseCase
import com.ixrevan.sns.internal.features.domain.preview.photo.mrtd.PassportMrtdUseCase
import com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd.MrtdReadViewModelFactory
import com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd.SNSMRTDReadViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PreviewPhotoTest {
    @Test
    fun formEventShowsFormAndContinueSendsAnswersAndAnotherScreenKeepsTheSettings() {
        val app = RuntimeEnvironment.getApplication()
        val server = ServiceLocator.get(app).server
        // hideLogo hides the powered-by view, and poaButtonTitle becomes the Continue button's
        // text.
        server.put("settings", mapOf("hideLogo" to "true", "poaButtonTitle" to "Send"))
        // Each questionnaire field's id is also the tag of its input and the key of its answer.
        server.put("questionnaire/PROOF_OF_RESIDENCE", listOf(mapOf("id" to "street", "title" to "Street")))
        val intent = Intent(app, N_2::class.java).putExtra("screen", "proofOfAddressForm")
        val activity = Robolectric.buildActivity(N_2::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val visibility = listOf(R.id.sns_content, R.id.sns_form_placeholder, R.id.sns_continue, R.id.sns_powered).map { activity.requireViewById<View>(it).visibility }
        // The form screen hides content and the logo and shows the form placeholder and Continue.
        assertEquals(listOf(View.GONE, View.VISIBLE, View.VISIBLE, View.GONE), visibility)
        activity.window.decorView.findViewWithTag<EditText>("street").setText("Main St 1")
        val button = activity.requireViewById<Button>(R.id.sns_continue)
        assertEquals("Send", button.text.toString())
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Answers are posted keyed by field id, and the screen finishes after sending.
        assertEquals(mapOf("street" to "Main St 1"), server.get("questionnaire/PROOF_OF_RESIDENCE/answers"))
        assertTrue(activity.isFinishing)

        server.put("settings", mapOf("poaButtonTitle" to "Changed"))
        val second = Robolectric.buildActivity(N_2::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The second activity still shows "Send", so the settings loaded for the first screen are
        // kept rather than fetched again.
        assertEquals("Send", second.requireViewById<Button>(R.id.sns_continue).text.toString())
    }

    @Test
    fun mrtdFactoryPairsPassportAndIdCardWithTheirUseCases() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Each key gives a separate view model in the activity's store. The document reaches the
        // factory through the ARGS_MRTD_DOCUMENT bundle argument.
        fun model(key: String, document: Parcelable) = ViewModelProvider(
            activity, MrtdReadViewModelFactory(activity, ServiceLocator.get(activity), bundleOf("ARGS_MRTD_DOCUMENT" to document)),
        )[key, SNSMRTDReadViewModel::class.java]
        val passport = PassportData("P123", "900101", "300101")
        val idCard = IdCardData("I456", "850505", "280505")
        model("passport", passport).run { assertSame(passport, mrtdDocument); assertTrue(mrtdUseCase is PassportMrtdUseCase) }
        model("idCard", idCard).run { assertSame(idCard, mrtdDocument); assertTrue(mrtdUseCase is IdCardMrtdUseCase) }
        // A document that is neither a passport nor an ID card matches no branch of the factory's
        // when, and Kotlin throws NoWhenBranchMatchedException.
        assertThrows(NoWhenBranchMatchedException::class.java) { model("other", Document(DocumentType("IDENTITY"))) }
    }
}
