/*
 * Reads the survey's reasons and button texts from the app resources. It wires them into
 * ExitSurveyViewModel together with the hosting fragment's action callback.
 */
package com.ixrevan.sns.internal.features.presentation.exitsurvey

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.ixrevan.sns.R
import com.ixrevan.sns.core.presentation.base.BaseFragment
import com.ixrevan.sns.internal.core.domain.ServiceLocator
import com.ixrevan.sns.internal.core.presentation.form.FormItem

/** Builds the survey's view model from the SDK's reasons and texts and the app's action callback. */
class ExitSurveyViewModelFactory(private val owner: BaseFragment<*, *>, val serviceLocator: ServiceLocator, args: Bundle?) :
    AbstractSavedStateViewModelFactory(owner, args) {
    /**
     * Ignores key, modelClass and handle, and always returns an ExitSurveyViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // The texts come from the service locator's context resources.
        val resources = serviceLocator.context.resources
        // Each reason string is both id and title, so Finished reports the displayed texts and
        // every reason is a box to tick.
        return ExitSurveyViewModel(
            resources.getStringArray(R.array.sns_exit_survey_reasons).map { FormItem(it, it, checkable = true) },
            resources.getString(R.string.sns_exit_survey_continue),
            resources.getString(R.string.sns_exit_survey_skip),
            resources.getString(R.string.sns_exit_survey_success),
            owner.appListener.actionCallback,
        ) as T
    }
}
