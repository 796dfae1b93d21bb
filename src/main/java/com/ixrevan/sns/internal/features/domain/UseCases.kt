/*
 * Holds the domain use cases. SettingsUseCase reads the settings through the service locator's
 * dynamic repository. DocumentUseCase fetches and submits the questionnaire for its document's doc
 * set type.
 */
package com.ixrevan.sns.internal.features.domain

import com.ixrevan.sns.internal.core.domain.ServiceLocator
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRepository
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository

class SettingsUseCase(private val serviceLocator: ServiceLocator) {
    /**
     * The dynamic repository is looked up on the service locator on each call.
     */
    suspend operator fun invoke(): Map<String, String> = serviceLocator.dynamicRepository.getSettings()
}

class BadPhotosUseCase(commonRepository: CommonRepository, dynamicRepository: DynamicRepository)

/** The questionnaire of [document]'s doc set type, and its answers sent back. */
class DocumentUseCase(private val document: Document, private val repository: ApplicantRepository, dynamicRepository: DynamicRepository) {
    /**
     * The doc set type is the type's name, so an IDENTITY document asks for
     * questionnaire/IDENTITY.
     */
    suspend fun getQuestionnaire() = repository.getQuestionnaire(document.type.idDocSetType())

    /**
     * Answers go to the same doc set type's answers path.
     */
    suspend fun submit(answers: Map<String, String>) = repository.submitQuestionnaire(document.type.idDocSetType(), answers)
}
