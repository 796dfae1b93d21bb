package com.ixrevan.sns.internal.features.data.repository.common

import com.ixrevan.sns.internal.features.data.model.common.remote.response.Restriction
import server.VerificationServer

class CommonRepository(private val server: VerificationServer) {
    /** The restriction the server reports: null when there is none, a failure when the call fails. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getRestriction(): Result<Restriction?> = runCatching {
        (server.get("restriction") as Map<String, String>?)?.let {
            Restriction(it.getValue("title"), it.getValue("description"), it.getValue("image"), it["country"], it["button"], it["action"])
        }
    }
}
