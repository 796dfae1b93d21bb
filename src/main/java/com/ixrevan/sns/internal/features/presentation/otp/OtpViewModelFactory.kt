/*
 * Builds the OTP screen's view model from the fragment's argument bundle, the saved-state handle
 * supplied by the lifecycle library, and the OTP and verification repositories taken from the
 * service locator.
 */
package com.ixrevan.sns.internal.features.presentation.otp

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.ixrevan.sns.internal.core.domain.ServiceLocator

class OtpViewModelFactory(
    owner: SavedStateRegistryOwner,
    val args: Bundle?,
    val serviceLocator: ServiceLocator,
) : AbstractSavedStateViewModelFactory(owner, args) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // Whatever model class is requested, an OtpViewModel is returned and cast to T unchecked.
        return OtpViewModel(
            args,
            handle,
            serviceLocator.otpRepository(),
            serviceLocator.verificationRepository()
        ) as T
    }

}
