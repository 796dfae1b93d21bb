/*
 * Logs e-ID messages at info level through AppLogger, under the given tag.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid

import com.ixrevan.sns.internal.log.AppLogger

fun logEid(tag: String, message: String) = AppLogger.i(tag, message)
