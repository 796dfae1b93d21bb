/*
 * Shows a one-time-code entry screen. The companion factory packs the client tag, string key,
 * document, OTP parameters and optional screen name into the arguments, and the view model factory
 * hands that same bundle to OtpViewModel. Each state from the view model is rendered in
 * handleState, which fills the title, subtitle, resend link and error text. The pin view reports a
 * completed code back to the view model. Companion helpers read a result bundle's code, timestamp
 * and type.
 */
package com.ixrevan.sns.internal.features.presentation.otp

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.core.os.BundleCompat
import com.ixrevan.sns.R
import com.ixrevan.sns.core.presentation.base.BaseFragment
import com.ixrevan.sns.core.presentation.base.ResultCodes
import com.ixrevan.sns.core.widget.pincode.SNSPinView
import com.ixrevan.sns.internal.core.analytics.Control
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.core.analytics.trackClick
import com.ixrevan.sns.internal.core.common.ViewUtils
import com.ixrevan.sns.internal.core.common.bindView
import com.ixrevan.sns.internal.core.presentation.screen.OtpParams
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.log.SNSLog

class OtpInputFragment : BaseFragment<OtpViewModel.State, OtpViewModel>() {

    companion object {

        private const val KEY_ARG_CLIENT_TAG = "arg_client_tag"
        private const val KEY_ARG_STRING_KEY = "arg_strings_key"
        private const val KEY_ARG_DOCUMENT = "arg_doc"
        private const val KEY_ARG_OTP_PARAMS = "arg_otp_params"
        private const val KEY_RESULT_CODE = "result_key_code"
        private const val KEY_RESULT_TIMESTAMP = "result_key_timestamp"
        private const val KEY_ARG_SCREEN_NAME = "arg_screen_name"

        /**
         * The screen name is stored only when given, otherwise screen falls back to
         * OtpConfirmationScreen. A null document is still put under its key.
         */
        fun newInstance(clientTag: String, document: Document?, stringKey: String, otpParams: OtpParams, screenName: String? = null): OtpInputFragment =
            OtpInputFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_ARG_STRING_KEY, stringKey)
                    putString(KEY_ARG_CLIENT_TAG, clientTag)
                    if (screenName != null) {
                        putString(KEY_ARG_SCREEN_NAME, screenName)
                    }
                    putParcelable(KEY_ARG_DOCUMENT, document)
                    putParcelable(KEY_ARG_OTP_PARAMS, otpParams)
                }
            }

        /**
         * A missing code yields an empty string, never null.
         */
        fun getResultCode(bundle: Bundle): String = bundle.getString(KEY_RESULT_CODE) ?: ""
        /**
         * If no timestamp was stored, the current time is returned, so each call on such a bundle
         * gives a new value.
         */
        fun getResultTimestamp(bundle: Bundle): Long = bundle.getLong(KEY_RESULT_TIMESTAMP, System.currentTimeMillis())

        /**
         * This is true only when the result type is 10. isEmailCodeType checks 11, so a bundle
         * matches at most one of the two.
         */
        fun isSmsCodeType(bundle: Bundle): Boolean = ResultCodes.resultType(bundle) == 10

        fun isEmailCodeType(bundle: Bundle): Boolean = ResultCodes.resultType(bundle) == 11

    }

    /**
     * The factory gets the fragment's own arguments, so the view model sees exactly the keys
     * written by newInstance.
     */
    override val viewModel: OtpViewModel by viewModels {
        OtpViewModelFactory(this, arguments, serviceLocator)
    }

    override val logTag: String
        get() = "SNSOtpInputFragment.${arguments?.getString(KEY_ARG_CLIENT_TAG)}"

    override val layoutId: Int
        get() = R.layout.sns_fragment_otp_input

    /**
     * If there are no arguments, no document or no type, analytics receive TYPE_UNKNOWN.
     */
    override val idDocSetType: String
        get() = arguments?.let { BundleCompat.getParcelable(it, KEY_ARG_DOCUMENT, Document::class.java) }?.type?.value() ?: "TYPE_UNKNOWN"

    /**
     * Falls back to OtpConfirmationScreen when no screen name was stored or fromValue gives null.
     */
    override val screen: Screen
        get() = arguments
            ?.getString(KEY_ARG_SCREEN_NAME)
            ?.let { Screen.fromValue(it) }
            ?: Screen.OtpConfirmationScreen

    /**
     * Views are bound as nullable, so every use below tolerates a missing view.
     */
    private val pinCode: SNSPinView? by bindView(R.id.sns_pin_code)
    val tvResendCode: TextView? by bindView(R.id.sns_resend_verification_code)
    private val tvTitle: TextView? by bindView(R.id.sns_title)
    private val tvSubtitle: TextView? by bindView(R.id.sns_subtitle)
    val tvPinError: TextView? by bindView(R.id.sns_pin_error)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SNSLog.v(logTag, "onCreate")
    }

    /**
     * The click is tracked under ConfirmationCodeScreen whatever the screen property is, then the
     * view model is asked to send a new code.
     */
    private fun onRetryClick(v: View) {
        analyticsDelegate.trackClick(Screen.ConfirmationCodeScreen, idDocSetType, Control.RetryButton)
        viewModel.resendCode()
    }

    override fun handleState(state: OtpViewModel.State, savedInstanceState: Bundle?) {
        SNSLog.v(logTag, "handleState: $state")

        tvTitle?.let { ViewUtils.setText(it, state.title()?.let { text -> ViewUtils.toSpanned(text, requireContext()) }) }
        tvSubtitle?.let { ViewUtils.setText(it, state.subtitle()?.let { text -> ViewUtils.toSpanned(text, requireContext()) }) }
        tvResendCode?.let { ViewUtils.setText(it, state.resendText()) }
        tvResendCode?.isEnabled = state.isResendEnabled()
        // The listener is set again on every state and replaces the previous one.
        tvResendCode?.setOnClickListener(::onRetryClick)

        // The pin view is set up only the first time it becomes visible
        val restoreState = pinCode?.isVisible == true
        pinCode?.isVisible = true
        if (!restoreState) {
            pinCode?.let { ViewUtils.showKeyboard(it) }
            pinCode?.setItemCount(state.codeLength())
            // On completion the entered text goes to the view model and the keyboard closes. The
            // lambda returns true.
            pinCode?.setOnTextCompleteListener {
                viewModel.onCodeEntered(it)
                pinCode?.let { view -> ViewUtils.hideKeyboard(view) }
                true
            }
            pinCode?.requestFocus()
        }
        // A null error clears both the message and the pin view's error flag at once.
        tvPinError?.text = state.errorText()
        pinCode?.setError(state.errorText() != null)
    }

}
