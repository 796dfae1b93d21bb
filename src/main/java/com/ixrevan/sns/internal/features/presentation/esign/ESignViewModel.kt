/*
 * Drives the e-signature screen as a sequence of ViewStates. On the form (Idle) answers are
 * collected. Continue sends them and moves to ShowOtp. The entered code signs the document, a
 * ShowBottomSheet reports the outcome, and the sheet's button emits ShowDocumentPreview with the
 * signed pages. answers and pages are the shared state, and cancelling, collapsing, the sheet
 * button and a close request all go back through showForm.
 */
package com.ixrevan.sns.internal.features.presentation.esign

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.core.os.BundleCompat
import com.ixrevan.sns.core.Logger
import com.ixrevan.sns.core.presentation.base.BaseViewModel
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.core.presentation.form.FormItem
import com.ixrevan.sns.internal.core.presentation.form.FormViewModel
import com.ixrevan.sns.internal.core.presentation.screen.ScreenParams
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.data.repository.common.VerificationRepository
import kotlinx.coroutines.launch

fun logESign(tag: String, message: String) = Logger.debug(tag, message)

/**
 * An e-signature: a filled form is sent, a one-time code confirms the signature, and a bottom sheet
 * tells how the signing went and opens the signed document.
 */
internal class ESignViewModel(args: Bundle?, private val repository: VerificationRepository) :
    BaseViewModel<ESignViewModel.State>(State(Idle)), FormViewModel {

    val document: Document? = args?.let { BundleCompat.getParcelable(it, "ARG_DOCUMENT", Document::class.java) }
    // Falls back to TYPE_UNKNOWN when args or the document are absent, and that string then goes
    // into the server paths.
    val idDocSetType: String = document?.type?.idDocSetType() ?: "TYPE_UNKNOWN"
    val screen = Screen.ESignScreen
    // Read on each access, so it follows the step of the current state; it is empty when
    // screenInfo is null.
    val analyticsPayload: Map<String, Any?> get() = state.value.screenInfo?.payload.orEmpty()
    // Continue needs both answers: a non-empty name, and the consent box, which a tick sets to
    // "true".
    override val formItems = listOf(FormItem("fullName", "Full name"), FormItem("consent", "I agree to sign the document electronically", checkable = true))
    // A cleared field keeps a null entry, which showForm counts as unanswered.
    private val answers = HashMap<String, String?>()
    // Empty until a signing succeeds, so the preview event carries no pages before that.
    private var pages = emptyList<String>()

    init {
        // Replaces the base class's bare Idle state with the form state, tagged step form, with
        // Continue disabled.
        showForm()
    }

    override fun onFormValue(id: String, value: String?) {
        answers[id] = value
        // Rebuilds the state on each change so Continue's enabled flag follows the answers.
        showForm()
    }

    fun onContinueClicked() {
        // Keeps the current screenInfo while loading, so analytics still report the form step.
        setState(State(Loading, state.value.screenInfo))
        viewModelScope.launch {
            repository.sendESignForm(idDocSetType, answers.toMap())
            val params = ScreenParams.Payload("Enter the code", "We sent a code to confirm your signature")
            // The OTP step gets the title, the code screen's texts and the action "sign", and the
            // analytics step becomes otp.
            setState(State(ShowOtp("Signature", params, "sign"), info("otp")))
        }
    }

    fun onOtpCodeEntered(code: String) {
        // Shows the sheet in progress first; showSheet swaps only viewState and keeps screenInfo
        // and the button fields.
        showSheet(BottomSheetState("Signing the document", showProgress = true))
        viewModelScope.launch {
            // On success the pages are kept for the sheet's button. On failure the exception
            // message becomes the sheet's warning and there is no button.
            runCatching { repository.signDocument(idDocSetType, code) }
                .onSuccess { pages = it; showSheet(BottomSheetState("Document signed", buttonText = "View document")) }
                .onFailure { showSheet(BottomSheetState("Signing failed", warning = it.message)) }
        }
    }

    fun onOtpCancelled() = showForm()

    // Changes only the analytics step to result and leaves the sheet showing.
    fun onBottomSheetExpanded() = setState(state.value.copy(screenInfo = info("result")))

    fun onBottomSheetCollapsed() = showForm()

    fun onBottomSheetButtonClicked() {
        // Sends the pages of the last successful signing, named by the doc set type.
        sendEvent(ShowDocumentPreview(pages, idDocSetType))
        showForm()
    }

    /** A close from any step but the form goes back to the form. */
    fun onCloseRequested(): Boolean {
        // Returns false on the form so the caller handles the close. From Loading, the OTP step or
        // the sheet it returns to the form and consumes the close.
        if (state.value.viewState is Idle) return false
        showForm()
        return true
    }

    // Enabled only when every item has a non-empty answer: a typed name with consent unticked
    // gives false.
    private fun showForm() = setState(State(Idle, info("form"), "Continue", formItems.all { !answers[it.id].isNullOrEmpty() }))

    private fun showSheet(sheet: BottomSheetState) = setState(state.value.copy(viewState = ShowBottomSheet(sheet)))

    // Tags the screen with a single step entry: form, otp or result.
    private fun info(step: String) = ScreenInfo(screen, mapOf("step" to step))

    sealed class ViewState(val allowsBottomSheet: Boolean = false)
    data object Idle : ViewState()
    data object Loading : ViewState()
    data class ShowOtp(val title: String, val otpInputParams: ScreenParams.Payload?, val screenAction: String) : ViewState()
    // Only the sheet state sets allowsBottomSheet.
    data class ShowBottomSheet(val bottomSheetState: BottomSheetState?) : ViewState(true)
    data class BottomSheetState(val title: String, val showProgress: Boolean = false, val warning: String? = null, val buttonText: String? = null)
    data class ShowDocumentPreview(val content: List<String>, val docName: String) : Event
    data class ScreenInfo(val screen: Screen, val payload: Map<String, Any?>)
    // The button fields keep their defaults except in showForm, which sets Continue.
    data class State(val viewState: ViewState, val screenInfo: ScreenInfo? = null, val buttonText: String? = null, val isButtonEnabled: Boolean = false, val showProgress: Boolean = false)
}
