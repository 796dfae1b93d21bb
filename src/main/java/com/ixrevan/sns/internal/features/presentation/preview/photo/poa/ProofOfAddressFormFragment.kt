/*
 * Shows the proof-of-address questionnaire on the photo preview screen. The document passed
 * through newInstance is read lazily from the arguments. It feeds both the id-doc set type and
 * PoaViewModelFactory. When the view model emits ShowFormEvent, the fragment hides the preview
 * content and shows the form placeholder and the continue button. It then hosts a FormFragment in
 * that placeholder and acts as its FormHost, handing over the same view model as the
 * FormViewModel. Taps on continue are logged and then passed to the view model.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.poa

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.ixrevan.sns.R
import com.ixrevan.sns.core.presentation.base.BaseViewModel
import com.ixrevan.sns.core.presentation.form.FormFragment
import com.ixrevan.sns.internal.core.analytics.Control
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.core.analytics.logControl
import com.ixrevan.sns.internal.core.common.hideKeyboard
import com.ixrevan.sns.internal.core.common.viewById
import com.ixrevan.sns.internal.core.presentation.form.FormHost
import com.ixrevan.sns.internal.core.presentation.form.FormViewModel
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.presentation.preview.photo.BasePreviewFragment

internal class ProofOfAddressFormFragment : BasePreviewFragment<ProofOfAddressViewModel>(), FormHost {

    companion object {
        /**
         * Stores the document under ARGS_DOCUMENT, the key that the document property reads back. The
         * same arguments bundle is also passed to the view model factory.
         */
        fun newInstance(document: Document): Fragment = ProofOfAddressFormFragment().apply {
            arguments = Bundle().apply {
                putParcelable("ARGS_DOCUMENT", document)
            }
        }
    }
    override var screen: Screen = Screen.Other

    /**
     * This throws on first access if the arguments or the stored document are missing. First
     * access happens when the view model or the id-doc set type is first needed.
     */
    private val document: Document by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.let { androidx.core.os.BundleCompat.getParcelable(it, "ARGS_DOCUMENT", Document::class.java) }!!
    }

    override val idDocSetType: String get() = document.type.idDocSetType()

    override val formViewModel: FormViewModel get() = viewModel

    private val formContainer: ViewGroup? by viewById(R.id.sns_form_placeholder)

    private fun findFormFragment(): FormFragment? = childFragmentManager.findFragmentById(R.id.sns_form_placeholder) as? FormFragment

    override val viewModel: ProofOfAddressViewModel by viewModels {
        PoaViewModelFactory(document, this, serviceLocator, arguments)
    }

    override fun handleEvent(event: BaseViewModel.Event) {
        when (event) {
            is ProofOfAddressViewModel.ShowFormEvent -> showForm(event)
            else -> super.handleEvent(event)
        }
    }

    override fun close() {
        finish()
    }

    /**
     * screen is set before analyticsDelegate is told about the change, so getScreen already
     * returns the form screen when the change is reported.
     */
    private fun showForm(event: ProofOfAddressViewModel.ShowFormEvent) {
        screen = Screen.ProofOfAddressFormScreen

        analyticsDelegate.onScreenChanged()
        contentGroup?.visibility = View.GONE
        formContainer?.visibility = View.VISIBLE
        continueButton?.apply {
            visibility = View.VISIBLE
            isEnabled = true
            event.buttonTitle?.let {
                text = it
            }
            setOnClickListener(::onContinueClicked)
        }
        // Adds the form only once. After the fragment is recreated, the child fragment manager
        // already holds a FormFragment, and a second replace would swap in a fresh instance.
        if (findFormFragment() == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.sns_form_placeholder, FormFragment.newInstance("SNSProofOfAddress", idDocSetType))
                .commit()
        }

        updatePoweredByVisibility(viewModel.shouldHideLogo())
        requireActivity().currentFocus?.let {
            hideKeyboard(it)
        }
    }

    /**
     * Logs the tap against the current screen before delegating to the view model, so the event
     * carries the form screen and the document's set type.
     */
    private fun onContinueClicked(v: View) {
        logControl(analyticsDelegate, screen, idDocSetType, Control.ContinueButton)
        viewModel.onContinue()
    }
}
