/*
 * Runs the proof-of-address preview. On creation it loads the settings, then the questionnaire,
 * publishes the questions as formItems and asks the screen to show the form. Answers arrive
 * through onFormValue and are submitted on continue, after which ClosePreviewEvent closes the
 * preview.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.poa

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.presentation.base.BaseViewModel
import com.ixrevan.sns.internal.core.common.SdkConfig
import com.ixrevan.sns.internal.core.presentation.form.FormItem
import com.ixrevan.sns.internal.core.presentation.form.FormViewModel
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.data.repository.extensions.ExtensionsRepository
import com.ixrevan.sns.internal.features.domain.BadPhotosUseCase
import com.ixrevan.sns.internal.features.domain.DocumentUseCase
import com.ixrevan.sns.internal.features.domain.SettingsUseCase
import com.ixrevan.sns.internal.features.domain.geo.GeoSettingsUseCase
import com.ixrevan.sns.internal.features.domain.geo.GeoUseCase
import com.ixrevan.sns.internal.features.domain.preview.PreviewUseCase
import com.ixrevan.sns.internal.features.presentation.preview.photo.ClosePreviewEvent
import com.ixrevan.sns.internal.ml.badphotos.BadPhotos
import kotlinx.coroutines.launch

/** Loads the settings and the document's questionnaire, has the screen show it as a form, and sends the answers on continue. */
class ProofOfAddressViewModel(
    document: Document,
    handle: SavedStateHandle,
    settingsUseCase: SettingsUseCase,
    commonRepository: CommonRepository,
    dynamicRepository: DynamicRepository,
    extensionsRepository: ExtensionsRepository,
    config: SdkConfig,
    badPhotosModel: BadPhotos.Model?,
    badPhotosUseCase: BadPhotosUseCase,
    previewUseCase: PreviewUseCase,
    geoUseCase: GeoUseCase,
    geoSettingsUseCase: GeoSettingsUseCase,
    private val documentUseCase: DocumentUseCase,
) : BaseViewModel<Unit>(Unit), FormViewModel {
    /**
     * Carries the poaButtonTitle setting as the button text; it is null when that setting is
     * absent.
     */
    class ShowFormEvent(val buttonTitle: String?) : Event

    /**
     * Empty until the questionnaire arrives, so the form is built after ShowFormEvent.
     */
    override var formItems: List<FormItem> = emptyList()
        private set
    /**
     * Empty until the settings return, so shouldHideLogo gives false before that.
     */
    private var settings: Map<String, String> = emptyMap()
    private val answers = HashMap<String, String>()

    init {
        // Settings are loaded before the questionnaire, and ShowFormEvent is sent only after both
        // calls return.
        viewModelScope.launch {
            settings = settingsUseCase()
            formItems = documentUseCase.getQuestionnaire()
            sendEvent(ShowFormEvent(settings["poaButtonTitle"]))
        }
    }

    /**
     * Only the exact string "true" hides the logo.
     */
    fun shouldHideLogo(): Boolean = settings["hideLogo"] == "true"

    override fun onFormValue(id: String, value: String?) {
        // An unticked box sends null and removes its answer, so only given answers are submitted.
        if (value == null) answers.remove(id) else answers[id] = value
    }

    fun onContinue() {
        viewModelScope.launch {
            // Submits a copy of the answers, then closes the preview once the call returns.
            documentUseCase.submit(answers.toMap())
            sendEvent(ClosePreviewEvent)
        }
    }
}
