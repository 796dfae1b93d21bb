/*
 * Runs the exit survey screen through its launcher activity. The test checks the initial texts,
 * the theme-driven alignment and the disabled Continue button. It then skips, which returns "Skip"
 * and finishes, and on the same activity ticks a reason and continues to the success view,
 * checking the single logged continue event.
 */
package com.ixrevan.sns.internal.features.presentation.exitsurvey

import android.content.Intent
import android.os.Looper
import android.view.Gravity
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.N_2
import com.ixrevan.sns.R
import com.ixrevan.sns.core.presentation.helper.ThemeHelper
import com.ixrevan.sns.core.theme.SNSMetricElement
import com.ixrevan.sns.core.theme.SNSTheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ExitSurveyTest {
    @Test
    fun launcherSurveySkipsOrContinuesWithTickedReasonToSuccess() {
        // The section-header alignment is given as a float of Gravity.END, and it shows up as the
        // Continue button's layout gravity.
        ThemeHelper.currentTheme = SNSTheme(mapOf(SNSMetricElement.SECTION_HEADER_ALIGNMENT to Gravity.END.toFloat()))
        val intent = Intent(RuntimeEnvironment.getApplication(), N_2::class.java).putExtra("screen", "exitSurvey")
        val activity = Robolectric.buildActivity(N_2::class.java, intent).setup().get()
        val idle = { shadowOf(Looper.getMainLooper()).idle() }
        idle()
        val continueButton = activity.requireViewById<Button>(R.id.sns_continue)
        val skip = activity.requireViewById<Button>(R.id.sns_skip)
        val alignment = (continueButton.layoutParams as LinearLayout.LayoutParams).gravity
        val powered = activity.requireViewById<TextView>(R.id.sns_powered).text.toString()
        assertEquals(listOf("Continue", "Skip", false, Gravity.END, "Powered by SNS"), listOf(continueButton.text.toString(), skip.text.toString(), continueButton.isEnabled, alignment, powered))

        skip.performClick()
        idle()
        assertEquals("Skip", shadowOf(activity).resultIntent.getStringExtra("action"))
        // Finishing only marks the activity here, and its views stay in place, so the test carries
        // on with the same views.
        assertTrue(activity.isFinishing)

        val reason = "It takes too long"
        // Reason checkboxes are tagged with their own text.
        activity.window.decorView.findViewWithTag<CheckBox>(reason).performClick()
        idle()
        assertEquals(true, continueButton.isEnabled)
        continueButton.performClick()
        idle()
        assertEquals("Thank you for your answer", activity.requireViewById<TextView>(R.id.sns_success_title).text.toString())
        assertNotNull(activity.requireViewById<ImageView>(R.id.sns_success_icon).drawable)
        // Exactly one continue event is logged, and it carries the ticked reason.
        assertEquals(1, ShadowLog.getLogs().count { it.msg.endsWith("click ContinueButton other TYPE_UNKNOWN {reasons=[$reason]}") })
    }
}
