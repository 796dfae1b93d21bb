package com.ixrevan.sns.internal.features.data.repository.dynamic

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import server.VerificationServer

class DynamicRepository(private val server: VerificationServer, scope: CoroutineScope, dispatcher: CoroutineDispatcher) {
    @Suppress("UNCHECKED_CAST")
    private val settings = DataKeeper<Map<String, String>, Unit>(scope, dispatcher, { _, _ -> server.get("settings") as Map<String, String> }, "settings")

    /** The applicant's settings by name, loaded once and kept for every screen. */
    suspend fun getSettings(): Map<String, String> = settings.getOrThrow(false)
}
