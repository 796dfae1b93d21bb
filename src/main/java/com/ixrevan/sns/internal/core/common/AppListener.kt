package com.ixrevan.sns.internal.core.common

import com.ixrevan.sns.internal.core.analytics.Screen

/** Receives the action a screen hands to the app, such as a restriction button's. */
fun interface ActionCallback {
    fun onAction(action: String)
}

/** What the app hosting the SDK's screens offers them; the launcher activity implements it. */
interface AppListener {
    val actionCallback: ActionCallback

    fun showProgress(show: Boolean)

    /** Opens page [index] of a document's [content] for viewing. */
    fun openPreview(content: List<String>, index: Int, idDocSetType: String, screen: Screen, payload: Map<String, Any?>)
}
