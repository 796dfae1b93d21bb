/*
 * Fetches the server's countries map, with country names keyed by country code, cast unchecked to
 * strings.
 */
package com.ixrevan.sns.internal.features.data.repository.common

import server.VerificationServer

class CountriesRepository(private val server: VerificationServer) {
    /** Country names by country code. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getCountries(): Map<String, String> = server.get("countries") as Map<String, String>
}
