package com.ixrevan.sns.core.widget.pincode

import android.content.Context
import android.graphics.Color
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged

/** A field for a code of [setItemCount] digits; a full code goes to the completion listener. */
class SNSPinView(context: Context, attrs: AttributeSet? = null) : EditText(context, attrs) {
    private var itemCount = 0
    private var onTextComplete: ((String) -> Boolean)? = null

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        doAfterTextChanged { if (it?.length == itemCount) onTextComplete?.invoke(it.toString()) }
    }

    fun setItemCount(count: Int) {
        itemCount = count
        filters = arrayOf(InputFilter.LengthFilter(count))
    }

    fun setOnTextCompleteListener(listener: (String) -> Boolean) {
        onTextComplete = listener
    }

    /** Shows the digits in red while [error] is set. */
    fun setError(error: Boolean) = setTextColor(if (error) Color.RED else Color.BLACK)
}
