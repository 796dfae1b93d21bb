/*
 * Runs the one-time-code screen. On creation it reads the params and string key from the
 * saved-state handle, fills the title and subtitle, and requests a code. Each request starts a
 * 30-second countdown that disables resend until it ends. An entered code is checked with the
 * server for the same key: a match becomes a ResultEvent, and a mismatch sets the error text.
 */
package com.ixrevan.sns.internal.features.presentation.otp

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.presentation.base.BaseViewModel
import com.ixrevan.sns.core.presentation.base.ResultCodes
import com.ixrevan.sns.core.presentation.base.ResultEvent
import com.ixrevan.sns.internal.core.presentation.screen.OtpParams
import com.ixrevan.sns.internal.features.data.repository.common.OtpRepository
import com.ixrevan.sns.internal.features.data.repository.common.VerificationRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Has a one-time code sent for the screen's string key, lets it be sent again once the countdown
 * ends, and checks an entered code: a wrong one shows an error, a right one is the screen's result.
 */
class OtpViewModel(
    args: Bundle?,
    handle: SavedStateHandle,
    private val otpRepository: OtpRepository,
    private val verificationRepository: VerificationRepository,
) : BaseViewModel<OtpViewModel.State>(State(null, null, "", false, CODE_LENGTH, null)) {

    /**
     * A missing key becomes an empty string, which is then used for both sending and checking
     * codes.
     */
    private val key = handle.get<String>("arg_strings_key").orEmpty()

    init {
        val params = handle.get<OtpParams>("arg_otp_params")
        // The payload title takes precedence over the screen title; the subtitle comes only from
        // the payload text.
        setState(state.value.copy(title = params?.payload?.title ?: params?.title, subtitle = params?.payload?.text))
        // Requests a code as soon as the screen opens, so the countdown starts at once.
        sendCode()
    }

    fun resendCode() {
        // Clears a previous wrong-code error before a new code is requested.
        setState(state.value.copy(errorText = null))
        sendCode()
    }

    fun onCodeEntered(code: String) {
        viewModelScope.launch {
            if (verificationRepository.confirmCode(key, code)) {
                // The result carries the result code, the entered code and the confirmation time
                // in milliseconds.
                val result = bundleOf(ResultCodes.KEY_CODE to ResultCodes.CODE_ENTERED, "result_key_code" to code, "result_key_timestamp" to System.currentTimeMillis())
                sendEvent(ResultEvent(result))
            } else {
                // Only errorText changes, so the user can enter another code.
                setState(state.value.copy(errorText = "Wrong code"))
            }
        }
    }

    private fun sendCode() {
        viewModelScope.launch {
            otpRepository.requestCode(key, CODE_LENGTH)
            // Counts down 30, 29, … 1, one step per second, with resend disabled and its text
            // showing the seconds left.
            for (seconds in RESEND_DELAY_SECONDS downTo 1) {
                setState(state.value.copy(resendText = "Resend code in $seconds s", resendEnabled = false))
                delay(1000)
            }
            // Once the countdown ends, resend is enabled again.
            setState(state.value.copy(resendText = "Resend code", resendEnabled = true))
        }
    }

    /**
     * The function getters mirror the properties.
     */
    data class State(val title: String?, val subtitle: String?, val resendText: String, val resendEnabled: Boolean, val codeLength: Int, val errorText: String?) {
        fun title() = title
        fun subtitle() = subtitle
        fun resendText() = resendText
        fun isResendEnabled() = resendEnabled
        fun codeLength() = codeLength
        fun errorText() = errorText
    }

    companion object {
        /**
         * Passed both to the code request and to the screen as the number of digits to enter.
         */
        const val CODE_LENGTH = 6
        const val RESEND_DELAY_SECONDS = 30
    }
}
