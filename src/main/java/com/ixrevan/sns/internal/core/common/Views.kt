package com.ixrevan.sns.internal.core.common

import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

/** A fragment's view with this id, looked up on each read; null while the fragment has no view. */
fun <V : View> Fragment.bindView(id: Int) = ReadOnlyProperty<Fragment, V?> { fragment, _ -> fragment.view?.findViewById(id) }

fun <V : View> Fragment.viewById(id: Int) = bindView<V>(id)

fun TextView.setTextOrHide(value: CharSequence?) {
    text = value
    isVisible = !value.isNullOrEmpty()
}

@JvmName("setTextOrHideOn")
fun setTextOrHide(view: TextView, value: CharSequence?) = view.setTextOrHide(value)

fun hideKeyboard(view: View) {
    view.context.getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(view.windowToken, 0)
}
