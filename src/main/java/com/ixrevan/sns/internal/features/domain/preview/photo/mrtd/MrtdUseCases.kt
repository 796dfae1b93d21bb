/*
 * Declares the chip-reading use cases behind MrtdUseCase: one for passports and one for ID cards.
 * Each is built from the applicant and common repositories and the matching document data.
 */
package com.ixrevan.sns.internal.features.domain.preview.photo.mrtd

import com.ixrevan.sns.internal.features.data.model.common.IdCardData
import com.ixrevan.sns.internal.features.data.model.common.PassportData
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRepository
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository

/** Reads a document's chip. */
interface MrtdUseCase

class PassportMrtdUseCase(repository: ApplicantRepository, commonRepository: CommonRepository, passport: PassportData) : MrtdUseCase

class IdCardMrtdUseCase(repository: ApplicantRepository, commonRepository: CommonRepository, idCard: IdCardData) : MrtdUseCase
