/*
 * Builds ESignViewModel for a saved-state owner from the args Bundle given to the factory and the
 * service locator's verification repository.
 */
package com.ixrevan.sns.internal.features.presentation.esign

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.ixrevan.sns.internal.core.domain.ServiceLocator

internal class ESignViewModelFactory(owner: SavedStateRegistryOwner, private val serviceLocator: ServiceLocator, private val args: Bundle?) :
    AbstractSavedStateViewModelFactory(owner, args) {
    /**
     * Returns an ESignViewModel for whatever class is asked for, built from args rather than from
     * the SavedStateHandle.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
        ESignViewModel(args, serviceLocator.verificationRepository()) as T
}
