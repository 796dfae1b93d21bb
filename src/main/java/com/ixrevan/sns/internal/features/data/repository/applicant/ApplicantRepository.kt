package com.ixrevan.sns.internal.features.data.repository.applicant

import com.ixrevan.sns.internal.core.presentation.form.FormItem
import server.VerificationServer

class ApplicantRepository(private val server: VerificationServer) {
    /** The questions asked for a doc set type; an item of type "checkbox" is a box to tick. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getQuestionnaire(idDocSetType: String): List<FormItem> =
        (server.get("questionnaire/$idDocSetType") as List<Map<String, String>>).map { FormItem(it.getValue("id"), it.getValue("title"), it["type"] == "checkbox") }

    suspend fun submitQuestionnaire(idDocSetType: String, answers: Map<String, String>) = server.put("questionnaire/$idDocSetType/answers", answers)
}
