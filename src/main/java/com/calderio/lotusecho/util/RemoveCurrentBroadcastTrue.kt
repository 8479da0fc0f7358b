/*
 * Wraps a callback as a no-argument function that always reports true.
 */
package com.calderio.lotusecho.util

internal class RemoveCurrentBroadcastTrue(private val complete: (result: Boolean) -> Unit): Function0<Unit> {

    override operator fun invoke() {
        complete(true)
    }
}
