/*
 * Builds the MRTD read view model from the saved-state handle and the launch arguments. The
 * document stored under ARGS_MRTD_DOCUMENT decides which MRTD use case goes with it: passport data
 * gets PassportMrtdUseCase and ID card data gets IdCardMrtdUseCase. Every repository and the
 * context come from the shared ServiceLocator.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.ixrevan.sns.internal.core.domain.ServiceLocator
import com.ixrevan.sns.internal.features.data.model.common.IdCardData
import com.ixrevan.sns.internal.features.data.model.common.DocumentData
import com.ixrevan.sns.internal.features.data.model.common.PassportData
import com.ixrevan.sns.internal.features.domain.preview.PreviewUseCase
import com.ixrevan.sns.internal.features.domain.preview.photo.mrtd.IdCardMrtdUseCase
import com.ixrevan.sns.internal.features.domain.preview.photo.mrtd.PassportMrtdUseCase

internal class MrtdReadViewModelFactory(
    owner: SavedStateRegistryOwner,
    private val serviceLocator: ServiceLocator,
    private val args: Bundle?
) : AbstractSavedStateViewModelFactory(owner, args) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // This is null when args is null. A null document, or any other document type, reaches the
        // else branch, and create throws NoWhenBranchMatchedException. The launcher must therefore
        // always store PassportData or IdCardData under this key.
        val docData = args?.let { androidx.core.os.BundleCompat.getParcelable(it, "ARGS_MRTD_DOCUMENT", DocumentData::class.java) }
        val mrtdUseCase = when (docData) {
            is PassportData -> PassportMrtdUseCase(
                repository = serviceLocator.applicantRepository,
                commonRepository = serviceLocator.commonRepository,
                passport = docData
            )
            is IdCardData -> IdCardMrtdUseCase(
                repository = serviceLocator.applicantRepository,
                commonRepository = serviceLocator.commonRepository,
                idCard = docData
            )
            else -> throw NoWhenBranchMatchedException()
        }
        // The same docData instance goes to both the use case and the view model. key and
        // modelClass are not consulted, so whatever type is requested receives this view model
        // cast to T.
        return (SNSMRTDReadViewModel(
            handle = handle,
            mrtdDocument = docData,
            mrtdUseCase = mrtdUseCase,
            previewUseCase = PreviewUseCase(serviceLocator.context, serviceLocator.dynamicRepository, serviceLocator.applicantRepository),
            commonRepository = serviceLocator.commonRepository,
            dynamicRepository = serviceLocator.dynamicRepository,
        ) as T)
    }
}
