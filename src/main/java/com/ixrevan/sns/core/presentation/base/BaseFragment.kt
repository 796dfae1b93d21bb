/*
 * Base classes for the SDK's fragments. The view's lifecycle scope runs two collectors: one passes
 * the view model's state to handleState and the other passes events to handleEvent, and both end
 * when the view is destroyed. A result event goes to the parent fragment manager under the request
 * key that forResult stored in the arguments. The screen subclass logs an open to analytics on
 * each start and a close on each stop, so a screen that goes to the background and comes back is
 * counted again.
 */
package com.ixrevan.sns.core.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.ixrevan.sns.core.Logger
import com.ixrevan.sns.internal.core.analytics.AnalyticsDelegate
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.core.common.AppListener
import com.ixrevan.sns.internal.core.common.FinishReason
import com.ixrevan.sns.internal.core.domain.ServiceLocator
import kotlinx.coroutines.launch

/** An SDK fragment: inflates [layoutId] and hands each state and event of its view model to [handleState] and [handleEvent]. */
abstract class BaseFragment<S, VM : BaseViewModel<S>> : Fragment() {
    abstract val viewModel: VM
    abstract val idDocSetType: String
    open val screen: Screen get() = Screen.Other
    open val logTag: String get() = javaClass.simpleName
    open val layoutId: Int get() = 0
    open val poweredByText: TextView? get() = null
    open val openPayload: Map<String, Any?> get() = emptyMap()
    open val closePayload: Map<String, Any?> get() = emptyMap()
    /**
     * Looked up on each read through the application-wide locator, so it needs the fragment
     * attached; requireContext throws otherwise.
     */
    val serviceLocator: ServiceLocator get() = ServiceLocator.get(requireContext())
    /**
     * The hosting activity must implement AppListener; the cast throws on any other host.
     */
    val appListener: AppListener get() = requireActivity() as AppListener
    /**
     * Created on first use and holding this fragment, so onScreenChanged can read its screen, doc
     * set type and open payload.
     */
    val analyticsDelegate by lazy { AnalyticsDelegate(this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // The state collector runs in a child coroutine because collecting a StateFlow never
            // returns; without launch the events collector below would never start. Each new view
            // gets the current state at once, since a StateFlow gives its latest value to each new
            // collector.
            launch { viewModel.state.collect { handleState(it, savedInstanceState) } }
            viewModel.events.collect { handleEvent(it) }
        }
    }

    abstract fun handleState(state: S, savedInstanceState: Bundle?)

    open fun handleEvent(event: BaseViewModel.Event) {
        // The key comes from the arguments that forResult set; without one, orEmpty supplies an
        // empty key instead of null, and a result event is never logged as unhandled.
        if (event is ResultEvent) return parentFragmentManager.setFragmentResult(arguments?.getString(ResultCodes.KEY_REQUEST).orEmpty(), event.result)
        Logger.debug(logTag, "Unhandled event $event")
    }

    fun updatePoweredByVisibility(hide: Boolean) {
        poweredByText?.isVisible = !hide
    }

    /** Whether the screen may close for [finishReason]; false keeps it open. */
    open fun onFinishCalled(finishReason: FinishReason): Boolean = true

    /** Sends this fragment's result to the listener of [requestKey]. */
    fun forResult(requestKey: String) = apply { arguments = (arguments ?: Bundle()).apply { putString(ResultCodes.KEY_REQUEST, requestKey) } }

    companion object {
        /**
         * Reads the code stored under KEY_CODE; a bundle without it gives 0.
         */
        fun getResultCode(bundle: Bundle): Int = bundle.getInt(ResultCodes.KEY_CODE)
    }
}

/** A fragment that is a whole screen: its opening and closing go to analytics. */
abstract class BaseScreenFragment<S, VM : BaseViewModel<S>> : BaseFragment<S, VM>() {
    override fun onStart() {
        super.onStart()
        analyticsDelegate.onScreenChanged()
    }

    override fun onStop() {
        super.onStop()
        // closePayload is read at each stop, so a subclass can return values gathered while the
        // screen was shown.
        analyticsDelegate.trackScreenClose(screen, idDocSetType, closePayload)
    }
}
