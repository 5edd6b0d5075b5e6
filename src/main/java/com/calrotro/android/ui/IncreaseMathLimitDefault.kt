/*
 * Wraps state.increaseMathLimit, with its default step, as a plain () -> Unit callback that
 * mathLimitIncrease builds for one state.
 */
package com.calrotro.android.ui

/**
 * The step comes from increaseMathLimit's default, not from here.
 */
private class IncreaseMathLimitDefault(val state: CalroTroState) : () -> Unit {
    override fun invoke() {
        state.increaseMathLimit()
    }
}

internal fun mathLimitIncrease(state: CalroTroState): () -> Unit = IncreaseMathLimitDefault(state)
