/*
 * Builds the restrictions view model from the service locator's countries and common repositories
 * and event bus, the app listener's action callback, and metrics tagged with the doc set type. The
 * same common repository also backs the IP restriction check. Any requested class gets a
 * RestrictionsViewModel, cast unchecked to T.
 */
package com.ixrevan.sns.internal.features.presentation.restrictions

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import androidx.core.os.BundleCompat
import com.ixrevan.sns.internal.core.common.AppListener
import com.ixrevan.sns.internal.core.domain.ServiceLocator
import com.ixrevan.sns.internal.features.data.model.common.remote.response.Restriction

class ViewModelFactory(
    owner: SavedStateRegistryOwner,
    val serviceLocator: ServiceLocator,
    val args: Bundle?,
    val appListener: AppListener,
    val idDocSetType: String,
) : AbstractSavedStateViewModelFactory(owner, args) {
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // The initial state comes from the arguments under the same key that
        // RestrictionsFragment.newInstance writes. It is null when the fragment has no arguments.
        return RestrictionsViewModel(
            initialState = args?.let { BundleCompat.getParcelable(it, "arg_initial_state", Restriction::class.java) },
            countriesRepository = serviceLocator.countriesRepository,
            commonRepository = serviceLocator.commonRepository,
            eventsBus = serviceLocator.eventsBus,
            checkIpRestrictionsUseCase = CheckIpRestrictionsUseCase(serviceLocator.commonRepository),
            actionCallback = appListener.actionCallback,
            metrics = RestrictionsMetrics(idDocSetType),
        ) as T
    }
}
