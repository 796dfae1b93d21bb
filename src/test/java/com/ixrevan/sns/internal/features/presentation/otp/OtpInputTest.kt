/*
 * Hosts OtpInputFragment in the launcher activity with the result key "otp" and checks its texts
 * and countdown. It also checks that a wrong code shows an error with no result, that a resend
 * restarts the countdown and clears the error, and that the right code delivers a result bundle.
 */
package com.ixrevan.sns.internal.features.presentation.otp

import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.N_2
import com.ixrevan.sns.R
import com.ixrevan.sns.core.presentation.base.BaseFragment
import com.ixrevan.sns.core.widget.pincode.SNSPinView
import com.ixrevan.sns.internal.core.domain.ServiceLocator
import com.ixrevan.sns.internal.core.presentation.screen.ScreenParams
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OtpInputTest {
    @Test
    fun textsWrongCodeResendAndRightCode() {
        val activity = Robolectric.buildActivity(N_2::class.java).setup().get()
        val server = ServiceLocator.get(activity).server
        var result: Bundle? = null
        // The fragment's result for key "otp" is captured here. It stays null until a right code
        // is entered.
        activity.supportFragmentManager.setFragmentResultListener("otp", activity) { _, bundle -> result = bundle }
        // The subtitle's bold tags are rendered, so the shown text is "Sent to +100".
        val params = ScreenParams("Phone", ScreenParams.Payload("Enter the code", "Sent to <b>+100</b>"), null)
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.sns_container, OtpInputFragment.newInstance("TEST", null, "phone", params).forResult("otp")).commitNow()
        val looper = shadowOf(Looper.getMainLooper()).apply { idle() }
        val resend = activity.requireViewById<TextView>(R.id.sns_resend_verification_code)
        val error = activity.requireViewById<TextView>(R.id.sns_pin_error)
        val pin = activity.requireViewById<SNSPinView>(R.id.sns_pin_code)
        fun texts() = listOf(R.id.sns_title, R.id.sns_subtitle).map { activity.requireViewById<TextView>(it).text.toString() } + "${resend.text} ${resend.isEnabled}"
        // Resend starts disabled with a 30-second countdown.
        assertEquals(listOf("Enter the code", "Sent to +100", "Resend code in 30 s false"), texts())

        // Each '1' becomes '2' and every other digit becomes '1', so every digit differs from the
        // issued code; for example "1234" becomes "2111".
        pin.setText((server.get("otp/phone") as String).map { if (it == '1') '2' else '1' }.joinToString(""))
        looper.idle()
        assertEquals("Wrong code", error.text.toString())
        assertNull(result)

        // 31 seconds is past the 30-second countdown, so resend is enabled.
        looper.idleFor(Duration.ofSeconds(31))
        assertEquals("Resend code true", texts()[2])
        resend.performClick()
        looper.idle()
        // Resending restarts the countdown and clears the error.
        assertEquals(listOf("Resend code in 30 s false", ""), listOf(texts()[2], error.text.toString()))
        // The code is read after the resend, so it matches whatever the server holds now.
        val code = server.get("otp/phone") as String
        pin.setText(code)
        looper.idle()
        // The result carries code 10 and the entered code.
        assertEquals(listOf(10, code), listOf(BaseFragment.getResultCode(result!!), OtpInputFragment.getResultCode(result!!)))
    }
}
