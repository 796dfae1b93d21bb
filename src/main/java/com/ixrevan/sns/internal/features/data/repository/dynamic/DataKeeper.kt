/*
 * Caches one value as a DataState in a StateFlow and reloads it by calling the updater with the
 * caller's params and the previous value. Readers refresh when forced or when the cached state is
 * not usable, then read the flow. Refresh launches a job in the given scope and dispatcher under
 * the mutex, and callers arriving while it runs join that job. Update and clear write the state
 * directly.
 */
package com.ixrevan.sns.internal.features.data.repository.dynamic

import com.ixrevan.sns.core.Logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Keeps the latest [DataState] and reloads it through [updater], running at most one update job at a time.
 */
class DataKeeper<T, P>(private val scope: CoroutineScope, private val dispatcher: CoroutineDispatcher, private val updater: suspend (p: P?, old: T?) -> T, private val tag: String) {
    private var job: Job? = null
    private val mutex = Mutex()

    private val state = MutableStateFlow<DataState<T>>(DataState.Empty())
    val stateFlow: StateFlow<DataState<T>> = state

    suspend fun getAsResult(force: Boolean, params: P? = null): DataState<T> {
        val info = state.value
        // A forced call or an invalid state reloads; after the join, first() returns the flow's
        // current value, which is the job's success or error result.
        return if (force || !info.isValid()) {
            Logger.debug(tag, "DataKeeper $tag getAsResult, need to refresh, force=$force")
            refresh(params)
            state.first()
        } else info
    }

    suspend fun getOrThrow(force: Boolean, params: P? = null): T {
        val info = state.value.getOrNull()
        return if (force || info == null) {
            Logger.debug(tag, "DataKeeper $tag getOrThrow, need to refresh, force=$force")
            refresh(params)
            state.first().getOrThrow()
        } else info
    }

    suspend fun refresh(params: P? = null) {
        mutex.withLock {
            // A new job starts only when none exists or the last one has finished; otherwise this
            // caller shares the running job and its params go unused.
            if ((job == null || !job!!.isActive) && (job == null || job!!.isCompleted)) {
                Logger.debug(tag, "DataKeeper $tag Updating ...")
                job = refreshInternal(params)
            } else {
                Logger.debug(tag, "DataKeeper $tag refresh: waiting for existing update job to finish")
            }
        }
        // Joining outside the lock lets other callers take the lock and join the same job
        // meanwhile.
        job?.join()
    }

    fun update(value: T) {
        Logger.debug(tag, "DataKeeper $tag Update")
        state.value = DataState.success(value)
    }

    private fun refreshInternal(params: P?): Job {
        return scope.launch(dispatcher) {
            // Read before the updater runs, so a failure can keep the previous data in the error
            // state.
            val info = state.value.getOrNull()
            runCatching {
                state.value = DataState.success(updater.invoke(params, info))
                Logger.debug(tag, "DataKeeper $tag Updated")
            }
                .onFailure {
                    // Cancellation is rethrown so a cancelled job ends instead of being stored as
                    // an error.
                    if (it is CancellationException) throw it
                    Logger.warn(tag, "DataKeeper $tag Updating failed: ${it.message}")
                    state.value = DataState.error(info, it)
                }
        }
    }

    suspend fun refreshIfEmpty() {
        if (!state.value.isValid()) {
            Logger.debug(tag, "DataKeeper $tag refreshIfEmpty, refreshing")
            refresh()
        } else {
            Logger.debug(tag, "DataKeeper $tag refreshIfEmpty, no need to refresh")
        }
    }

    fun clear() {
        Logger.debug(tag, "DataKeeper $tag Cleared")
        state.value = DataState.Empty()
    }
}
