// Stands in for the verification server's one-time-code endpoints: sending makes a random code of the
// asked length and keeps it under "otp/<key>" (where the applicant's phone would get it); a check
// answers whether a code is the one kept.
package server

import kotlin.random.Random

fun VerificationServer.sendCode(key: String, length: Int) = put("otp/$key", (1..length).joinToString("") { Random.nextInt(10).toString() })

fun VerificationServer.checkCode(key: String, code: String): Boolean = get("otp/$key") == code
