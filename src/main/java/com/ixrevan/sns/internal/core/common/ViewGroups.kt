package com.ixrevan.sns.internal.core.common

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

/** Each value given is set on every button: its text gravity, its gravity and start and end margins in a LinearLayout. */
fun setButtonsAlignment(gravity: Int?, layoutGravity: Int?, marginStart: Int?, marginEnd: Int?, vararg buttons: TextView?) {
    buttons.filterNotNull().forEach { button ->
        gravity?.let { button.gravity = it }
        (button.layoutParams as? LinearLayout.LayoutParams)?.let { params ->
            layoutGravity?.let { params.gravity = it }
            marginStart?.let { params.marginStart = it }
            marginEnd?.let { params.marginEnd = it }
            button.layoutParams = params
        }
    }
}

/** Drops the views still animating out of the container, which removeAllViews leaves. */
fun ViewGroup.clearContainer() = clearDisappearingChildren()
