package com.ixrevan.sns.internal.features.data.repository.dynamic

import server.VerificationServer

class DynamicRepository(private val server: VerificationServer) {
    /** The applicant's settings by name. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getSettings(): Map<String, String> = server.get("settings") as Map<String, String>
}
