package com.ixrevan.sns.core.widget

import android.content.res.ColorStateList
import android.widget.ImageView
import com.ixrevan.sns.internal.core.presentation.widget.SNSStepState

/** Tints the image in the colour of the step state. */
fun ImageView.setSnsStepState(state: SNSStepState) {
    imageTintList = ColorStateList.valueOf(state.color)
}
