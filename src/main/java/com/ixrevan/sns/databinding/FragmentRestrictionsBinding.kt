/*
 * Wraps an inflated fragment_restrictions view and looks up its four child views once, when the
 * binding is constructed.
 */
package com.ixrevan.sns.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.ixrevan.sns.R

/** The views of layout fragment_restrictions. */
class FragmentRestrictionsBinding(private val rootView: View) : ViewBinding {
    /**
     * requireViewById throws at once if the layout lacks the id, so a missing view fails at
     * inflation rather than on first use.
     */
    val icon: ImageView = ViewCompat.requireViewById(rootView, R.id.icon)
    val title: TextView = ViewCompat.requireViewById(rootView, R.id.title)
    val description: TextView = ViewCompat.requireViewById(rootView, R.id.description)
    val button: Button = ViewCompat.requireViewById(rootView, R.id.button)

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentRestrictionsBinding(inflater.inflate(R.layout.fragment_restrictions, parent, attachToParent))
    }
}
