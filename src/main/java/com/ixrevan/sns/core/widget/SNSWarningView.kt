/*
 * The subtitle is the view's own text, and the icon is its start compound drawable.
 */
package com.ixrevan.sns.core.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.TextView

/** A warning's text with its icon at the start. */
class SNSWarningView(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    var subtitle: CharSequence?
        get() = text
        set(value) {
            text = value
        }

    /**
     * Index 0 of the relative drawables is the start slot; the setter clears the top, end and
     * bottom drawables.
     */
    var iconStart: Drawable?
        get() = compoundDrawablesRelative[0]
        set(value) = setCompoundDrawablesRelativeWithIntrinsicBounds(value, null, null, null)
}
