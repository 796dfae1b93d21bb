/*
 * Creates the proof-of-address view model and wires its collaborators from the shared
 * ServiceLocator. The document given by the fragment is used three times: as the view model's own
 * document, as docType for the bad-photos model, and inside DocumentUseCase. The arguments bundle
 * only reaches the parent factory, which uses it for the saved-state handle.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.poa

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.ixrevan.sns.internal.core.domain.ServiceLocator
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.domain.DocumentUseCase
import com.ixrevan.sns.internal.features.domain.SettingsUseCase
import com.ixrevan.sns.internal.features.domain.BadPhotosUseCase
import com.ixrevan.sns.internal.features.domain.geo.GeoSettingsUseCase
import com.ixrevan.sns.internal.features.domain.geo.GeoUseCase
import com.ixrevan.sns.internal.features.domain.preview.PreviewUseCase
import com.ixrevan.sns.internal.ff.FeatureFlags
import com.ixrevan.sns.internal.ml.badphotos.BadPhotos

/**
 * The document is taken as a separate parameter so the factory does no bundle parsing; the
 * fragment passes the instance it has already read.
 */
internal class PoaViewModelFactory(
    private val document: Document,
    owner: SavedStateRegistryOwner,
    private val serviceLocator: ServiceLocator,
    args: Bundle?
) : AbstractSavedStateViewModelFactory(owner, args) {

    /**
     * key and modelClass are not consulted. Every call builds a new ProofOfAddressViewModel and
     * casts it to T, so this factory serves only that view model type.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // Each call creates fresh use case instances, while the repositories, config, context and
        // location provider are the locator's shared ones. The feature-flag check for the
        // bad-photos model is evaluated once at this point. A later change to the flag therefore
        // does not reach a view model that already exists.
        return (ProofOfAddressViewModel(
            document = document,
            handle = handle,
            settingsUseCase = SettingsUseCase(serviceLocator),
            commonRepository = serviceLocator.commonRepository,
            dynamicRepository = serviceLocator.dynamicRepository,
            extensionsRepository = serviceLocator.extensionsRepository,
            config = serviceLocator.sdkConfig,
            badPhotosModel = BadPhotos.createModel(
                appContext = serviceLocator.context,
                locale = serviceLocator.locale,
                appUrlSpecifics = serviceLocator.apiUrls.url,
                isMlEnabledWithFFlight = FeatureFlags.featureFlags().isEnabled(),
                docType = document.type,
            ),
            badPhotosUseCase = BadPhotosUseCase(
                commonRepository = serviceLocator.commonRepository,
                dynamicRepository = serviceLocator.dynamicRepository,
            ),
            previewUseCase = PreviewUseCase(
                context = serviceLocator.context,
                dynamicRepository = serviceLocator.dynamicRepository,
                repository = serviceLocator.applicantRepository,
            ),
            geoUseCase = GeoUseCase(
                repository = serviceLocator.applicantRepository,
                commonRepository = serviceLocator.commonRepository,
                dynamicRepository = serviceLocator.dynamicRepository,
                locationProvider = serviceLocator.locationProvider,
            ),
            geoSettingsUseCase = GeoSettingsUseCase(
                repository = serviceLocator.applicantRepository,
                commonRepository = serviceLocator.commonRepository,
                dynamicRepository = serviceLocator.dynamicRepository,
            ),
            documentUseCase = DocumentUseCase(
                document = document,
                repository = serviceLocator.applicantRepository,
                dynamicRepository = serviceLocator.dynamicRepository
            )
        ) as T)
    }
}
