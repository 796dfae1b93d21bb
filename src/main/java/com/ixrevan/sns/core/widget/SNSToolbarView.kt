package com.ixrevan.sns.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.core.view.isVisible

/** The SDK's screen toolbar: a bar with a close button that a screen may hide. */
class SNSToolbarView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val closeButton = ImageButton(context).apply { setImageResource(android.R.drawable.ic_menu_close_clear_cancel) }

    init {
        addView(closeButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END))
    }

    fun setCloseButtonVisible(visible: Boolean) {
        closeButton.isVisible = visible
    }
}
