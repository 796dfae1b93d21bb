package com.ixrevan.sns.core.presentation.base

import android.os.Bundle

/** The keys and codes of a fragment's result bundle. */
object ResultCodes {
    const val KEY_CODE = "result_code"
    const val KEY_REQUEST = "arg_result_request"
    const val CODE_ENTERED = 10

    fun resultType(bundle: Bundle): Int = bundle.getInt("result_type")
}

/** Hands [result] to the listener of the key the fragment was given by forResult. */
class ResultEvent(val result: Bundle) : BaseViewModel.Event
