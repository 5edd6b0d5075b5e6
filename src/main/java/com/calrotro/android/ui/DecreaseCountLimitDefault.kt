/*
 * Wraps state.decreaseCountLimit, with its default step, as a plain () -> Unit callback that
 * countLimitDecrease builds for one state.
 */
package com.calrotro.android.ui

/**
 * The step comes from decreaseCountLimit's default, not from here.
 */
private class DecreaseCountLimitDefault(val state: CalroTroState) : () -> Unit {
    override fun invoke() {
        state.decreaseCountLimit()
    }
}

internal fun countLimitDecrease(state: CalroTroState): () -> Unit = DecreaseCountLimitDefault(state)
