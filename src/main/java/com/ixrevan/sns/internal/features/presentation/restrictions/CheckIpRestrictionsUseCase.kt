/*
 * Turns the repository's restriction lookup into a three-way result: a failed call gives
 * UpdateFailed, a null restriction gives Allowed, and any returned restriction is wrapped in
 * Blocked.
 */
package com.ixrevan.sns.internal.features.presentation.restrictions

import com.ixrevan.sns.internal.features.data.model.common.remote.response.Restriction
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository

class CheckIpRestrictionsUseCase(
    val repository: CommonRepository,
) {

    suspend operator fun invoke(): Result {
        val response = repository.getRestriction()
        // Failure is checked first because a failed result's getOrNull is also null and would
        // otherwise read as Allowed.
        return if (response.isFailure) {
            Result.UpdateFailed
        } else {
            toResult(response.getOrNull())
        }
    }

    fun toResult(restriction: Restriction?): Result {
        return if (restriction == null) {
            Result.Allowed
        } else {
            Result.Blocked(restriction)
        }
    }

    sealed interface Result {
        data object Allowed : Result
        data class Blocked(val restriction: Restriction) : Result

        data object UpdateFailed : Result
    }
}
