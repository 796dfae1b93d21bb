/*
 * Declares the preview use case, built from an Android Context with the dynamic and applicant
 * repositories.
 */
package com.ixrevan.sns.internal.features.domain.preview

import android.content.Context
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository

class PreviewUseCase(context: Context, dynamicRepository: DynamicRepository, repository: ApplicantRepository)
