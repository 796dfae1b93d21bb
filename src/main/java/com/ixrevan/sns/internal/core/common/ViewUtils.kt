/*
 * Small view helpers for Java callers; the keyboard helpers fetch the input method manager from
 * the view's context on each call.
 */
package com.ixrevan.sns.internal.core.common

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.text.HtmlCompat

object ViewUtils {
    fun setText(view: TextView, text: CharSequence?) = view.setTextOrHide(text)

    /** The text with its HTML markup (such as <b>) turned into styles. */
    fun toSpanned(text: String, context: Context): CharSequence = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)

    fun showKeyboard(view: View) {
        // The view takes focus first, because the input method is shown for the focused view.
        view.requestFocus()
        inputMethods(view)?.showSoftInput(view, 0)
    }

    fun hideKeyboard(view: View) {
        inputMethods(view)?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun inputMethods(view: View) = view.context.getSystemService(InputMethodManager::class.java)
}
