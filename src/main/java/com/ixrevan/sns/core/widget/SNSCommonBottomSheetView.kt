package com.ixrevan.sns.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

/** A sheet at the bottom of a screen with content of its own; a tap on it outside its controls collapses it. */
class SNSCommonBottomSheetView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var expanded = false
    private var stateCallback: ((Boolean) -> Unit)? = null

    init {
        setOnClickListener { hide() }
    }

    /** Puts the layout [layoutId] in the sheet in place of its content, and gives it back. */
    fun inflate(layoutId: Int): View {
        removeAllViews()
        return LayoutInflater.from(context).inflate(layoutId, this, false).also { addView(it) }
    }

    /** [callback] gets true when the sheet expands, false when it collapses. */
    fun setStateCallback(callback: ((Boolean) -> Unit)?) {
        stateCallback = callback
    }

    fun show() = setExpanded(true)

    fun hide() = setExpanded(false)

    private fun setExpanded(value: Boolean) {
        if (expanded == value) return
        expanded = value
        stateCallback?.invoke(value)
    }
}
