package com.ixrevan.sns.core.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.ixrevan.sns.internal.core.presentation.widget.SNSStepState

/** The SDK's image view, tinted in the colour of a step state. */
class SNSImageView(context: Context, attrs: AttributeSet?) : ImageView(context, attrs) {
    fun setSNSStepState(state: SNSStepState) = setSnsStepState(state)
}
