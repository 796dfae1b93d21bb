/*
 * Runs an exit survey: a child form fragment sits above Continue and Skip buttons, and a success
 * view replaces it once the survey finishes. The view model drives the whole flow. Each Buttons
 * state sets whether Continue is enabled and adds the form the first time. A Finished state logs
 * the chosen reasons and swaps the form for an inflated success layout. Button clicks only send
 * Skip or Continue actions to the view model, and the form gets its model through FormHost, which
 * returns that same view model.
 */
package com.ixrevan.sns.internal.features.presentation.exitsurvey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.commitNow
import androidx.fragment.app.viewModels
import com.ixrevan.sns.R
import com.ixrevan.sns.core.data.listener.SNSIconHandler
import com.ixrevan.sns.core.presentation.base.BaseStepFragment
import com.ixrevan.sns.core.presentation.form.FormFragment
import com.ixrevan.sns.core.presentation.helper.ThemeHelper
import com.ixrevan.sns.core.theme.SNSMetricElement
import com.ixrevan.sns.core.widget.SNSImageView
import com.ixrevan.sns.core.widget.SNSToolbarView
import com.ixrevan.sns.databinding.SnsExitSurveyBinding
import com.ixrevan.sns.internal.core.analytics.Control
import com.ixrevan.sns.internal.core.common.SNSSdkProvider
import com.ixrevan.sns.internal.core.common.bindView
import com.ixrevan.sns.internal.core.common.clearContainer
import com.ixrevan.sns.internal.core.common.setButtonsAlignment
import com.ixrevan.sns.internal.core.common.setTextOrHide
import com.ixrevan.sns.internal.core.presentation.form.FormHost
import com.ixrevan.sns.internal.core.presentation.form.FormModel
import com.ixrevan.sns.internal.core.presentation.widget.SNSStepState

internal class ExitSurveyFragment : BaseStepFragment<SnsExitSurveyBinding, ExitSurveyViewModel.State, ExitSurveyViewModel>(), FormHost {

    override val idDocSetType: String
        get() = "TYPE_UNKNOWN"

    override val logTag: String
        get() = "SNSExitSurveyFragment"

    override val poweredByText: TextView? by bindView(R.id.sns_powered)

    val toolBar: SNSToolbarView? by bindView(R.id.sns_toolbar)

    private val content: ViewGroup? by bindView(R.id.sns_content)

    val btnContinue: TextView? by bindView(R.id.sns_continue)

    val btnSkip: TextView? by bindView(R.id.sns_skip)

    /**
     * Returns whatever child fragment sits in the content container, or null when the container is
     * not bound or holds nothing; showSurvey uses it to tell whether the form is already shown.
     */
    val surveyFragment: Fragment?
        get() {
            return content?.id?.let {
                childFragmentManager.findFragmentById(it)
            }
        }

    override val viewModel: ExitSurveyViewModel by viewModels {
        ExitSurveyViewModelFactory(this, serviceLocator, arguments)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SnsExitSurveyBinding =
        SnsExitSurveyBinding.inflate(inflater, container, false)

    /**
     * The child FormFragment takes its FormModel from here, so form input and button state go
     * through the same view model as this fragment.
     */
    override fun getFormModel(): FormModel = viewModel

    /**
     * Skip logs its control event before sending the action, while Continue logs nothing on click;
     * its analytics event is sent only when the Finished state arrives, carrying the reasons.
     */
    fun onSkipClicked() {
        analyticsDelegate.logControl(screen, idDocSetType, Control.SkipButton)
        viewModel.sendAction(ExitSurveyViewModel.Action.Skip)
    }

    fun onContinueClicked() {
        viewModel.sendAction(ExitSurveyViewModel.Action.Continue)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolBar?.setCloseButtonVisible(false)

        btnSkip?.setOnClickListener(this::skipClick)
        // Continue stays disabled until a Buttons state with enabled set to true arrives.
        btnContinue?.isEnabled = false
        btnContinue?.setOnClickListener(this::continueClick)

        // Align both buttons with the theme's section header alignment metric.
        ThemeHelper.currentTheme?.let { theme ->
            ThemeHelper.metric(theme, SNSMetricElement.SECTION_HEADER_ALIGNMENT)?.let {
                // The one metric value is passed for both of the first two alignment arguments,
                // and the other two are null.
                setButtonsAlignment(it.toInt(), it.toInt(), null, null, btnContinue, btnSkip)
            }
        }
    }

    private fun skipClick(view: View) {
        onSkipClicked()
    }

    private fun continueClick(view: View) {
        onContinueClicked()
    }

    override fun handleState(state: ExitSurveyViewModel.State, savedInstanceState: Bundle?) {
        when (state) {
            is ExitSurveyViewModel.State.Buttons -> {
                // The enabled flag is applied on every Buttons state, even after the form exists,
                // while the button texts are set only once in showSurvey.
                btnContinue?.isEnabled = state.enabled
                showSurvey(state.continueText, state.skipText)
            }
            is ExitSurveyViewModel.State.Finished -> {
                analyticsDelegate.logControl(
                    screen,
                    idDocSetType,
                    Control.ContinueButton,
                    mapOf("reasons" to state.reasons.toList())
                )
                showSuccess(state.successText)
            }
            else -> {}
        }
    }

    fun showSurvey(continueText: String, skipText: String) {
        val id = content?.id ?: return

        // This guard stops repeated Buttons states from recreating the form. Because the texts are
        // assigned after it, later changes to continueText or skipText are not shown.
        if (surveyFragment != null) return

        btnContinue?.text = continueText
        btnSkip?.text = skipText

        // commitNow adds the form synchronously, so surveyFragment finds it at once and the guard
        // above holds on the next state. allowStateLoss lets this run even after the state has
        // been saved.
        childFragmentManager.commitNow(allowStateLoss = true) {
            replace(id, FormFragment.newInstance("ExitSurvey", idDocSetType))
        }
    }

    fun showSuccess(successText: String) {
        val fragment = surveyFragment
        if (fragment != null) {
            // Removal uses an asynchronous commit, unlike the synchronous add in showSurvey.
            childFragmentManager.commit {
                remove(fragment)
            }
        }

        btnContinue?.isVisible = false
        btnSkip?.isVisible = false

        // With attachToRoot true, inflate returns the container itself, so the lookups below
        // search the whole container for the success views.
        content?.let { container ->
            container.clearContainer()
            container.removeAllViews()
            val view =
                LayoutInflater.from(requireContext()).inflate(
                    R.layout.sns_exit_survey_success,
                    container,
                    true
                )

            view.findViewById<SNSImageView?>(R.id.sns_success_icon)?.apply {
                setImageDrawable(
                    SNSSdkProvider.iconHandler.onResolveIcon(
                        requireContext(),
                        SNSIconHandler.SNSResultIcons.SUCCESS.imageName
                    )
                )
                // The success icon is shown with the PROCESSING step state.
                setSNSStepState(SNSStepState.PROCESSING)
            }

            view.findViewById<TextView?>(R.id.sns_success_title)?.setTextOrHide(successText)
        }
    }

    companion object {
        /**
         * No arguments are set here, so the view model factory gets a null arguments bundle unless
         * one is attached later.
         */
        fun newInstance(): Fragment = ExitSurveyFragment()
    }
}
