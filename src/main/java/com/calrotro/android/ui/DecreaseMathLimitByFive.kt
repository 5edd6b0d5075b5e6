/*
 * Wraps state.decreaseMathLimit(5) as a plain () -> Unit callback that mathLimitDecreaseFast
 * builds for one given state.
 */
package com.calrotro.android.ui

/**
 * Mirrors IncreaseMathLimitByFive, so the two stay symmetric at 5.
 */
private class DecreaseMathLimitByFive(val state: CalroTroState) : () -> Unit {
    override fun invoke() {
        state.decreaseMathLimit(5)
    }
}

internal fun mathLimitDecreaseFast(state: CalroTroState): () -> Unit = DecreaseMathLimitByFive(state)
