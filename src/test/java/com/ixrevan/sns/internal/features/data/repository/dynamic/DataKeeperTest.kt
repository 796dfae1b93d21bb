/*
 * Coroutine tests of DataKeeper, which loads a value through a lambda given the params and the
 * previous value, and keeps it in stateFlow. The tests count loader calls to show which operations
 * load and which reuse the held value. They also cover concurrent callers, failed refreshes,
 * direct updates, clearing and refresh-if-empty.
 */
package com.ixrevan.sns.internal.features.data.repository.dynamic

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataKeeperTest {

    @Test
    fun concurrentRefreshesShareOneJobAndFailureKeepsOldValue() = runBlocking {
        var calls = 0
        val gate = CompletableDeferred<Unit>()
        var fail = false
        // The loader counts each call and waits on gate, so both callers are in flight before it
        // finishes. It throws when fail is set, and otherwise returns "v<params> after <old>".
        val keeper = DataKeeper<String, Int>(this, Dispatchers.Default, { p, old ->
            calls++
            gate.await()
            if (fail) throw IllegalStateException("down")
            "v$p after $old"
        }, "test")

        coroutineScope {
            val first = async { keeper.getAsResult(force = false, params = 1) }
            val second = async { keeper.getAsResult(force = false, params = 2) }
            yield() // both callers wait on the update before it may finish
            gate.complete(Unit)
            assertEquals("v1 after null", first.await().getOrNull())
            // Both callers get the params-1 result, so the second call joined the running load and
            // params 2 was never loaded.
            assertEquals("v1 after null", second.await().getOrNull())
        }
        assertEquals(1, calls)

        fail = true
        // A forced refresh that throws gives an Error state. That state is not valid, still
        // returns the last good value and carries the thrown message.
        val failed = keeper.getAsResult(force = true)
        assertFalse(failed.isValid())
        assertEquals("v1 after null", failed.getOrNull())
        assertEquals("down", (failed as DataState.Error).error.message)

        // getOrThrow holds on to the old value of an invalid state; getAsResult refreshes it.
        assertEquals("v1 after null", keeper.getOrThrow(force = false))
        // getOrThrow returned the held value without loading, so calls stays at 2.
        assertEquals(2, calls)
        keeper.getAsResult(force = false)
        // getAsResult on the invalid state loads again.
        assertEquals(3, calls)
    }

    @Test
    fun updateClearAndRefreshIfEmpty() = runBlocking {
        var calls = 0
        val keeper = DataKeeper<String, Unit>(this, Dispatchers.Default, { _, _ -> calls++; "loaded" }, "test")
        keeper.update("given")
        // The value set by update makes refreshIfEmpty skip loading.
        keeper.refreshIfEmpty()
        assertEquals(0, calls)
        assertEquals("given", keeper.getOrThrow(force = false))

        keeper.clear()
        // After clear the state holds no value.
        assertNull(keeper.stateFlow.value.getOrNull())
        keeper.refreshIfEmpty()
        assertEquals(1, calls)
        assertTrue(keeper.stateFlow.value.isValid())
        assertEquals("loaded", keeper.getOrThrow(force = false))
    }
}
