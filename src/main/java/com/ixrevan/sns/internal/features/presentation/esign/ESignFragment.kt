/*
 * Drives an e-signature screen by rendering each ESignViewModel State. handleState switches
 * progress on or off and tracks analytics when screenInfo changes. It hides the bottom sheet when
 * the view state disallows it, then shows either the form child fragment (Idle, ShowBottomSheet)
 * or an OTP input fragment (ShowOtp), and finally configures the continue button. The OTP fragment
 * reports back through the "esign_otp" fragment result, which onCreate registers, and
 * handleOtpResult forwards that result to the ViewModel. The bottom sheet layout is inflated on
 * first show and forgotten on hide, so it is inflated again on the next show.
 */
package com.ixrevan.sns.internal.features.presentation.esign

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.ixrevan.sns.R
import com.ixrevan.sns.core.data.listener.SNSIconHandler
import com.ixrevan.sns.core.presentation.base.BaseFragment
import com.ixrevan.sns.core.presentation.base.BaseScreenFragment
import com.ixrevan.sns.core.presentation.base.BaseViewModel
import com.ixrevan.sns.core.presentation.base.ResultCodes
import com.ixrevan.sns.core.presentation.form.FormFragment
import com.ixrevan.sns.core.widget.SNSCommonBottomSheetView
import com.ixrevan.sns.core.widget.SNSProgressBarView
import com.ixrevan.sns.core.widget.SNSWarningView
import com.ixrevan.sns.internal.core.analytics.Control
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.core.common.FinishReason
import com.ixrevan.sns.internal.core.common.SdkCustomization
import com.ixrevan.sns.internal.core.common.bindView
import com.ixrevan.sns.internal.core.common.setTextOrHide
import com.ixrevan.sns.internal.core.presentation.form.FormHost
import com.ixrevan.sns.internal.core.presentation.form.FormViewModel
import com.ixrevan.sns.internal.core.presentation.screen.ScreenParams
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.presentation.esign.ESignViewModel.Idle
import com.ixrevan.sns.internal.features.presentation.esign.ESignViewModel.Loading
import com.ixrevan.sns.internal.features.presentation.esign.ESignViewModel.ScreenInfo
import com.ixrevan.sns.internal.features.presentation.esign.ESignViewModel.ShowBottomSheet
import com.ixrevan.sns.internal.features.presentation.esign.ESignViewModel.ShowDocumentPreview
import com.ixrevan.sns.internal.features.presentation.esign.ESignViewModel.ShowOtp
import com.ixrevan.sns.internal.features.presentation.esign.ESignViewModel.State
import com.ixrevan.sns.internal.features.presentation.esign.ESignViewModel.ViewState
import com.ixrevan.sns.internal.features.presentation.otp.OtpInputFragment
import com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.logEid
import com.ixrevan.sns.internal.log.AppLogger
import java.util.Collections

internal class ESignFragment : BaseScreenFragment<State, ESignViewModel>(), FormHost {

    companion object {

        /**
         * The bundle becomes the fragment's arguments, which the viewModel delegate passes
         * unchanged to ESignViewModelFactory.
         */
        fun createInstance(document: Document): ESignFragment {
            val fragment = ESignFragment()
            val bundle = Bundle()
            bundle.putParcelable("ARG_DOCUMENT", document)
            fragment.arguments = bundle
            return fragment
        }

    }

    override val viewModel: ESignViewModel by viewModels {
        ESignViewModelFactory(this, serviceLocator, arguments)
    }

    /**
     * The screenInfo from the previous handleState call. It starts null, so the first non-null
     * info is only recorded; trackScreenChange returns early without an old value.
     */
    private var lastScreenInfo: ScreenInfo? = null

    private val bottomSheet by bindView<SNSCommonBottomSheetView>(R.id.sns_esign_bottom_sheet)
    private val button by bindView<Button>(R.id.sns_button)
    private val content by bindView<ViewGroup>(R.id.sns_content)
    /**
     * The inflated bottom sheet layout. It stays null until showBottomSheetState runs and is reset
     * by hideBottomSheet.
     */
    private var bottomSheetContent: ViewGroup? = null

    /**
     * Looked up from the root view on every access, so it is null whenever the view is absent.
     */
    private val childContent: ViewGroup?
        get() = view?.findViewById(R.id.sns_child_content)

    /**
     * Searched in the parent fragment manager, not the child one, because showOtpInput commits the
     * OTP fragment there. The id falls back to 0 when the container is missing.
     */
    private val currentContentFragment: Fragment?
        get() = parentFragmentManager.findFragmentById(childContent?.id ?: 0)

    override val closePayload: Map<String, Any?>
        get() = viewModel.analyticsPayload

    override val idDocSetType: String
        get() = viewModel.idDocSetType

    override val layoutId: Int
        get() = R.layout.sns_fragment_esign

    override val openPayload: Map<String, Any?>
        get() = viewModel.analyticsPayload

    override val screen: Screen
        get() = viewModel.screen

    override val formViewModel: FormViewModel
        get() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner. The key must match
        // forResult("esign_otp") in showOtpInput.
        parentFragmentManager.setFragmentResultListener("esign_otp", this) { _, bundle -> handleOtpResult(bundle) }
    }

    override fun handleState(state: State, savedInstanceState: Bundle?) {
        // Repeated ShowOtp states are not logged while an OTP fragment is already the current
        // content.
        if (currentContentFragment !is OtpInputFragment || state.viewState !is ShowOtp) {
            logESign("SNSESignFragment", state.toString())
        }

        // Progress shows either for the Loading view state or when the state sets showProgress on
        // its own.
        appListener.showProgress(state.viewState is Loading || state.showProgress)

        if (state.screenInfo != lastScreenInfo) {
            this.trackScreenChange(state)
            lastScreenInfo = state.screenInfo
        }

        val viewState = state.viewState

        // Runs before the when, so a ShowBottomSheet state re-shows the sheet through
        // showFormFragment below.
        if (!viewState.allowsBottomSheet) {
            hideBottomSheet()
        }

        // Any other view state leaves the current content untouched.
        when (viewState) {
            is Idle, is ShowBottomSheet -> {
                showFormFragment(viewState)
            }

            is ShowOtp -> {
                showOtpInput(viewState)
            }

            else -> Unit
        }

        button?.let { setTextOrHide(it, state.buttonText) }
        // The listener is cleared first, so a state with null buttonText leaves no handler from an
        // earlier state.
        button?.setOnClickListener(null)
        button?.isEnabled = state.isButtonEnabled
        if (state.buttonText != null) {
            button?.setOnClickListener {
                analyticsDelegate.trackClick(viewModel.screen, idDocSetType, Control.ContinueButton, viewModel.analyticsPayload)
                viewModel.onContinueClicked()
            }
        }
    }

    /**
     * Both infos must be non-null. For example, null→A tracks nothing, A→B logs A as closed and
     * tracks B as opened, and A→null tracks nothing.
     */
    private fun trackScreenChange(state: State) {
        val newInfo: ScreenInfo = state.screenInfo ?: return
        val oldInfo: ScreenInfo = lastScreenInfo ?: return

        AppLogger.i("SNSESignFragment", "Screen closed ${oldInfo.screen} ${oldInfo.payload}")

        logEid("SNSESignFragment", "Screen changed ${newInfo.screen} ${newInfo.payload}")
        analyticsDelegate.trackScreenOpen(newInfo.screen, idDocSetType, newInfo.payload)
    }

    override fun handleEvent(event: BaseViewModel.Event) {
        logESign("SNSESignFragment", "handleEvent: $event")
        if (event is ShowDocumentPreview) {
            appListener.run {
                // Opens the preview at index 0 and tags it with the document name. The bottom
                // sheet is hidden afterwards.
                openPreview(event.content, 0, idDocSetType, screen = Screen.ESignDocumentPreviewScreen, payload = Collections.singletonMap("docName", event.docName))
            }
            hideBottomSheet()
        } else {
            super.handleEvent(event)
        }
    }

    override fun onFinishCalled(finishReason: FinishReason): Boolean {
        logESign("SNSESignFragment", "onFinishCalled: $finishReason")
        // When the ViewModel handles a user close (onCloseRequested returns true), this returns
        // false without calling the base class. Every other case goes to super.
        if (finishReason == FinishReason.UserClose && viewModel.onCloseRequested()) {
            return false
        }
        return super.onFinishCalled(finishReason)
    }

    private fun handleOtpResult(result: Bundle) {
        logESign("SNSESignFragment", "handleOtpInputResult: $result")
        // Code 10 forwards the entered code, or an empty string if the key is missing. Code 11
        // forwards a cancel. Any other code is ignored.
        when (BaseFragment.getResultCode(result)) {
            ResultCodes.CODE_ENTERED -> viewModel.onOtpCodeEntered(result.getString("result_key_code").orEmpty())
            11 -> viewModel.onOtpCancelled()
        }
    }

    private fun showOtpInput(stateView: ShowOtp) {
        // If an OTP fragment is already visible, nothing is replaced, so repeated ShowOtp states
        // keep whatever the user has typed.
        val otpFragmentAlreadyShown = currentContentFragment as? OtpInputFragment
        if (otpFragmentAlreadyShown?.isVisible == true) {
            // skip showing new fragment
            return
        }
        // Without a document, no OTP screen is shown and the current content stays.
        val document = viewModel.document ?: return
        removeContentFragment()

        val screenPayload = stateView.otpInputParams?.let { params ->
            ScreenParams.Payload(params.title, params.text)
        }

        val otpInputFragment = OtpInputFragment.newInstance(
            "ESIGN",
            document,
            "esign",
            ScreenParams(
                stateView.title,
                screenPayload,
                stateView.screenAction
            )
        ).forResult("esign_otp")
        // Added to the parent manager with a back stack entry, so pressing back pops it.
        parentFragmentManager.beginTransaction()
            .replace(childContent?.id ?: 0, otpInputFragment, "SNSOtpInputFragment")
            .addToBackStack("SNSOtpInputFragment")
            .commit()
    }

    private fun showFormFragment(stateView: ViewState) {
        // Removes any OTP fragment from the parent container before the form is shown.
        removeContentFragment()
        // The form is added only once to childFragmentManager. Later Idle or ShowBottomSheet
        // states reuse the existing instance.
        if (findChildFragment() == null) {
            childFragmentManager.beginTransaction()
                .replace(content?.id ?: 0, FormFragment.newInstance("SNSESignFragment", idDocSetType), null)
                .commit()
        }
        if (stateView is ShowBottomSheet) {
            showBottomSheetState(stateView)
        }
    }

    private fun findChildFragment(): FormFragment? {
        return (childFragmentManager.findFragmentById(content?.id ?: 0)) as? FormFragment
    }

    /**
     * commit() only schedules the removal, so currentContentFragment can still return the fragment
     * until the transaction runs. In showOtpInput, the remove and the following replace run in
     * that order. An OTP fragment leaves by popping the back stack entry that showOtpInput added.
     */
    private fun removeContentFragment() {
        currentContentFragment?.let { fragment ->
            if (fragment is OtpInputFragment) return parentFragmentManager.popBackStack("SNSOtpInputFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
            parentFragmentManager.beginTransaction()
                .remove(fragment)
                .commit()
        }
    }

    private fun showBottomSheetState(stateView: ShowBottomSheet) {
        val bsState = stateView.bottomSheetState
        // A ShowBottomSheet state without sheet details hides the sheet instead of showing it.
        if (bsState == null) {
            hideBottomSheet()
            return
        }

        bottomSheet?.visibility = View.VISIBLE
        if (bottomSheetContent == null) {
            bottomSheetContent = bottomSheet?.inflate(R.layout.sns_esign_bottom_sheet) as ViewGroup?
        }

        // The callback is replaced on every show. Expanding notifies the ViewModel; collapsing
        // notifies it and also hides the view.
        bottomSheet?.setStateCallback { state ->
            if (state) viewModel.onBottomSheetExpanded() else {
                viewModel.onBottomSheetCollapsed()
                bottomSheet?.visibility = View.GONE
            }
        }

        // Looked up inside the sheet layout. This local button shadows the fragment's own continue
        // button field.
        val button = bottomSheetContent?.findViewById<Button?>(R.id.sns_button)
        val title = bottomSheetContent?.findViewById<TextView?>(R.id.sns_title)
        val progress = bottomSheetContent?.findViewById<SNSProgressBarView>(R.id.sns_esign_bottom_progress_bar)
        val warnings = bottomSheetContent?.findViewById<SNSWarningView>(R.id.sns_warning)

        title?.let { setTextOrHide(it, bsState.title) }
        progress?.visibility = if (bsState.showProgress) View.VISIBLE else View.GONE
        // The warning view is visible only for a non-empty warning, but its subtitle and icon are
        // set either way.
        warnings?.apply {
            visibility = if (bsState.warning.isNullOrEmpty()) View.GONE else View.VISIBLE
        }.also {
            it?.subtitle = bsState.warning
            it?.iconStart = SdkCustomization.iconHandler
                .onResolveIcon(requireContext(), SNSIconHandler.SNSCommonIcons.WARNING.imageName)
        }
        button?.let { setTextOrHide(it, bsState.buttonText) }
        // The listener is attached even when the button text is hidden.
        button?.setOnClickListener {
            viewModel.onBottomSheetButtonClicked()
        }

        bottomSheet?.show()
    }

    private fun hideBottomSheet() {
        logESign("SNSESignFragment", "hideBottomSheet")
        // The callback is removed before hide(), so no state change reported during hiding reaches
        // the ViewModel.
        bottomSheet?.setStateCallback(null)
        bottomSheet?.hide()
        bottomSheet?.visibility = View.GONE
        // Dropping the reference makes the next showBottomSheetState call inflate the layout
        // again.
        bottomSheetContent = null
    }

}
