/*
 * Names the SDK's screens and controls and turns analytics events into debug log lines. Every
 * track call ends in one Logger.debug line under the Analytics tag, whichever public function it
 * starts from, and the line gives the event, the screen's string value, the doc set type and the
 * payload. The delegate's fragment is needed only by onScreenChanged; without a fragment that call
 * does nothing.
 */
package com.ixrevan.sns.internal.core.analytics

import com.ixrevan.sns.core.Logger
import com.ixrevan.sns.core.presentation.base.BaseFragment

enum class Screen(val value: String) {
    RestrictionsScreen("restrictions"),
    OtpConfirmationScreen("otpConfirmation"),
    ConfirmationCodeScreen("confirmationCode"),
    ESignDocumentPreviewScreen("eSignDocumentPreview"),
    ProofOfAddressFormScreen("proofOfAddressForm"),
    Other("other"),
    ExitSurveyScreen("exitSurvey"),
    ESignScreen("eSign");

    companion object {
        /**
         * Maps a string back to its screen, so "eSign" gives ESignScreen; an unknown string gives
         * null.
         */
        fun fromValue(value: String): Screen? = entries.firstOrNull { it.value == value }
    }
}

enum class Control { ContinueButton, SkipButton, RetryButton }

/** Writes the SDK's analytics events to its log; onScreenChanged reports [fragment]'s current screen. */
class AnalyticsDelegate(private val fragment: BaseFragment<*, *>? = null) {
    fun trackScreenOpen(screen: Screen, idDocSetType: String, payload: Map<String, Any?>) = track("open", screen, idDocSetType, payload)

    fun trackScreenClose(screen: Screen, idDocSetType: String, payload: Map<String, Any?>) = track("close", screen, idDocSetType, payload)

    /**
     * The event name includes the control's enum name, for example "click ContinueButton".
     */
    fun logControl(screen: Screen, idDocSetType: String, control: Control, payload: Map<String, Any?> = emptyMap()) =
        track("click $control", screen, idDocSetType, payload)

    fun trackClick(screen: Screen, idDocSetType: String, control: Control, payload: Map<String, Any?> = emptyMap()) =
        logControl(screen, idDocSetType, control, payload)

    fun onScreenChanged() {
        fragment?.run { trackScreenOpen(screen, idDocSetType, openPayload) }
    }

    private fun track(event: String, screen: Screen, idDocSetType: String, payload: Map<String, Any?>) =
        Logger.debug("Analytics", "$event ${screen.value} $idDocSetType $payload")
}

fun trackClick(delegate: AnalyticsDelegate, screen: Screen, idDocSetType: String, control: Control) =
    delegate.trackClick(screen, idDocSetType, control)

fun logControl(delegate: AnalyticsDelegate, screen: Screen, idDocSetType: String, control: Control) =
    delegate.logControl(screen, idDocSetType, control)
