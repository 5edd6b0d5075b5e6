/*
 * Wraps CalroTroState.decreaseShapeCountLimit with a fixed step of 5 as a no-argument callback for
 * one state.
 */
package com.calrotro.android.ui

private class DecreaseShapeCountLimitByFive(val state: CalroTroState) : () -> Unit {
    override fun invoke() {
        state.decreaseShapeCountLimit(5)
    }
}

internal fun shapeLimitDecreaseFast(state: CalroTroState): () -> Unit = DecreaseShapeCountLimitByFive(state)
