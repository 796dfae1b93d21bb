/*
 * Declares the geolocation use cases. Both take the applicant, common and dynamic repositories,
 * and GeoUseCase also takes a LocationManager, which may be null.
 */
package com.ixrevan.sns.internal.features.domain.geo

import android.location.LocationManager
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRepository
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository

class GeoUseCase(repository: ApplicantRepository, commonRepository: CommonRepository, dynamicRepository: DynamicRepository, locationProvider: LocationManager?)

class GeoSettingsUseCase(repository: ApplicantRepository, commonRepository: CommonRepository, dynamicRepository: DynamicRepository)
