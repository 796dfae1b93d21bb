package com.ixrevan.sns.core

import android.util.Log

/** The SDK's log: each line goes to Android's log under the SDK's tag, prefixed by the caller's tag. */
object Logger {
    private const val TAG = "SNS"

    fun debug(tag: String, message: String) {
        Log.d(TAG, "[$tag] $message")
    }

    fun info(tag: String, message: String) {
        Log.i(TAG, "[$tag] $message")
    }

    fun warn(tag: String, message: String, error: Throwable? = null) {
        Log.w(TAG, "[$tag] $message", error)
    }

    fun error(tag: String, message: String, error: Throwable? = null) {
        Log.e(TAG, "[$tag] $message", error)
    }
}
