package com.ixrevan.sns.internal.core.common

/** Receives the action a screen hands to the app, such as a restriction button's. */
fun interface ActionCallback {
    fun onAction(action: String)
}

/** What the app hosting the SDK's screens offers them; the launcher activity implements it. */
interface AppListener {
    val actionCallback: ActionCallback
}
