/*
 * Forwards v messages to Logger.debug and i messages to Logger.info.
 */
package com.ixrevan.sns.internal.log

import com.ixrevan.sns.core.Logger

object SNSLog {
    fun v(tag: String, message: String) = Logger.debug(tag, message)
}

object AppLogger {
    fun i(tag: String, message: String) = Logger.info(tag, message)
}
