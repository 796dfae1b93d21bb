/*
 * Tracks the survey's ticked reasons and turns the two buttons into a final state or an app
 * action. onFormValue keeps the ticked set and the Buttons state in step. sendAction ends the
 * survey either way.
 */
package com.ixrevan.sns.internal.features.presentation.exitsurvey

import com.ixrevan.sns.core.presentation.base.BaseViewModel
import com.ixrevan.sns.internal.core.common.ActionCallback
import com.ixrevan.sns.internal.core.presentation.form.FormItem
import com.ixrevan.sns.internal.core.presentation.form.FormModel

/** Keeps the reasons ticked in the survey's form: Continue is enabled once one is, and finishes with them; Skip ends the flow through the app's action callback. */
class ExitSurveyViewModel(
    override val formItems: List<FormItem>,
    private val continueText: String,
    private val skipText: String,
    private val successText: String,
    private val actionCallback: ActionCallback,
) : BaseViewModel<ExitSurveyViewModel.State>(State.Buttons(false, continueText, skipText)), FormModel {
    /**
     * Keeps tick order, so the reasons reported in Finished follow the order in which they were
     * first ticked.
     */
    private val reasons = LinkedHashSet<String>()

    override fun onFormValue(id: String, value: String?) {
        // Any non-null value counts as ticked and null unticks. Ticking the same reason twice
        // keeps one entry.
        if (value != null) reasons.add(id) else reasons.remove(id)
        setState(State.Buttons(reasons.isNotEmpty(), continueText, skipText))
    }

    fun sendAction(action: Action) {
        when (action) {
            // Finishes with a copy, so later ticks do not change the reported reasons.
            Action.Continue -> setState(State.Finished(reasons.toSet(), successText))
            // Hands the name "Skip" to the app and leaves the state as it is.
            Action.Skip -> actionCallback.onAction(action.name)
        }
    }

    enum class Action { Skip, Continue }

    sealed interface State {
        data class Buttons(val enabled: Boolean, val continueText: String, val skipText: String) : State
        data class Finished(val reasons: Set<String>, val successText: String) : State
    }
}
