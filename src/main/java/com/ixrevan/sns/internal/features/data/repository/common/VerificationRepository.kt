package com.ixrevan.sns.internal.features.data.repository.common

import server.VerificationServer
import server.checkCode

class VerificationRepository(private val server: VerificationServer) {
    /** Whether [code] is the last one-time code the server sent for [key]. */
    suspend fun confirmCode(key: String, code: String): Boolean = server.checkCode(key, code)

    suspend fun sendESignForm(docType: String, answers: Map<String, String?>) = server.put("esign/$docType/form", answers)

    /** Signs the document of [docType] with a confirmed code; the server answers with the signed document's pages. */
    @Suppress("UNCHECKED_CAST")
    suspend fun signDocument(docType: String, code: String): List<String> {
        server.put("esign/$docType/signature", code)
        return server.get("esign/$docType/document") as List<String>
    }
}
