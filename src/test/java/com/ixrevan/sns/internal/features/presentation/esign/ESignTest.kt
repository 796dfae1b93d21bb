/*
 * Drives the eSign screen through its launcher activity against the in-process server from
 * ServiceLocator. The flow goes from filling the form to the OTP step, then back, then a failed
 * signing with the result sheet, then a successful signing that opens the document, and finally
 * one back press that closes the screen. Each user step is followed by idling the main looper so
 * the screen's queued work lands before the checks.
 */
package com.ixrevan.sns.internal.features.presentation.esign

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.N_2
import com.ixrevan.sns.R
import com.ixrevan.sns.core.widget.pincode.SNSPinView
import com.ixrevan.sns.internal.core.domain.ServiceLocator
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ESignTest {
    @Test
    fun launcherFormOtpSheetPreviewAndOneBackCloses() {
        val intent = Intent(RuntimeEnvironment.getApplication(), N_2::class.java).putExtra("screen", "eSign").putExtra("idDocSetType", "IDENTITY")
        val activity = Robolectric.buildActivity(N_2::class.java, intent).setup().get()
        val server = ServiceLocator.get(activity).server
        val looper = shadowOf(Looper.getMainLooper()).apply { idle() }
        val button = activity.requireViewById<Button>(R.id.sns_button)
        val sheet = activity.requireViewById<View>(R.id.sns_esign_bottom_sheet)
        fun sheetText(id: Int) = sheet.requireViewById<TextView>(id).text.toString()
        assertEquals("Continue", button.text.toString())
        // Continue stays disabled until the full name is filled and consent is ticked.
        assertFalse(button.isEnabled)
        activity.window.decorView.findViewWithTag<EditText>("fullName").setText("Ann Lee")
        activity.window.decorView.findViewWithTag<CheckBox>("consent").isChecked = true
        looper.idle()
        fun continueToOtp() = button.performClick().also { looper.idle() }
        // The code is read from the server's "otp/esign" entry, so the entered code always matches
        // the one issued.
        fun enterCode() = activity.requireViewById<SNSPinView>(R.id.sns_pin_code).setText(server.get("otp/esign") as String).also { looper.idle() }

        continueToOtp()
        // The form answers are posted under the document set's path, with the checkbox sent as the
        // string "true".
        assertEquals(mapOf("fullName" to "Ann Lee", "consent" to "true"), server.get("esign/IDENTITY/form"))
        assertTrue(ShadowLog.getLogs().any { "click ContinueButton eSign IDENTITY {step=form}" in it.msg })
        // Back from the OTP step returns to the form rather than finishing: the button is shown
        // again and the pin view is gone.
        activity.onBackPressed()
        looper.idle()
        assertFalse(activity.isFinishing)
        assertEquals(listOf(true, null), listOf(button.isShown, activity.findViewById<View>(R.id.sns_pin_code)))

        continueToOtp()
        enterCode()
        // With no document stored on the server, signing fails and the sheet shows the 404 for the
        // missing path.
        assertEquals(listOf(View.VISIBLE, "Signing failed", "404 esign/IDENTITY/document"), listOf(sheet.visibility, sheetText(R.id.sns_title), sheetText(R.id.sns_warning)))
        // Tapping the sheet dismisses it.
        sheet.performClick()
        looper.idle()
        assertEquals(View.GONE, sheet.visibility)

        server.put("esign/IDENTITY/document", listOf("content://docs/1"))
        continueToOtp()
        enterCode()
        assertEquals("Document signed", sheetText(R.id.sns_title))
        sheet.requireViewById<Button>(R.id.sns_button).performClick()
        looper.idle()
        // The sheet's button opens the signed document's URI through a new activity.
        assertEquals("content://docs/1", shadowOf(activity).nextStartedActivity.dataString)
        assertEquals(View.GONE, sheet.visibility)
        activity.onBackPressed()
        // Once signing has succeeded, a single back press finishes the activity.
        assertTrue(activity.isFinishing)
    }
}
