package com.ixrevan.sns.internal.features.data.repository.common

import server.VerificationServer
import server.sendCode

class OtpRepository(private val server: VerificationServer) {
    /** Asks the server to send the applicant a new one-time code of [length] digits for [key]. */
    suspend fun requestCode(key: String, length: Int) = server.sendCode(key, length)
}
