/*
 * Wraps CalroTroState.increaseMathLimit with a fixed step of 5 as a reusable no-argument callback.
 */
package com.calrotro.android.ui

private class IncreaseMathLimitByFive(val state: CalroTroState) : () -> Unit {
    override fun invoke() {
        state.increaseMathLimit(5)
    }
}

internal fun mathLimitIncreaseFast(state: CalroTroState): () -> Unit = IncreaseMathLimitByFive(state)
