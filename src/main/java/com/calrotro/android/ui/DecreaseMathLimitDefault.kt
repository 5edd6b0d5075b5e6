/*
 * Wraps state.decreaseMathLimit, with its default step, as a plain () -> Unit callback that
 * mathLimitDecrease builds for one state.
 */
package com.calrotro.android.ui

/**
 * The step comes from decreaseMathLimit's default, not from here.
 */
private class DecreaseMathLimitDefault(val state: CalroTroState) : () -> Unit {
    override fun invoke() {
        state.decreaseMathLimit()
    }
}

internal fun mathLimitDecrease(state: CalroTroState): () -> Unit = DecreaseMathLimitDefault(state)
