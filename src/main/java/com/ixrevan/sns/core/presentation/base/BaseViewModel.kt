/*
 * State lives in a StateFlow, which gives each new collector the latest value; events go through a
 * SharedFlow that replays none.
 */
package com.ixrevan.sns.core.presentation.base

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/** A screen's view model: the state the screen shows and the one-off events it handles. */
abstract class BaseViewModel<S>(initialState: S) : ViewModel() {
    interface Event

    private val mutableState = MutableStateFlow(initialState)
    val state: StateFlow<S> = mutableState
    private val mutableEvents = MutableSharedFlow<Event>(extraBufferCapacity = 16)
    val events: SharedFlow<Event> = mutableEvents

    protected fun setState(state: S) {
        mutableState.value = state
    }

    protected fun sendEvent(event: Event) {
        // tryEmit never suspends, so an event sent while nobody collects is lost, and so is one
        // sent while 16 buffered events are waiting.
        mutableEvents.tryEmit(event)
    }
}
