/*
 * Wraps CalroTroState.increaseShapeCountLimit with a fixed step of 5 as a no-argument callback for
 * one state.
 */
package com.calrotro.android.ui

private class IncreaseShapeCountLimitByFive(val state: CalroTroState) : () -> Unit {
    override fun invoke() {
        state.increaseShapeCountLimit(5)
    }
}

internal fun shapeLimitIncreaseFast(state: CalroTroState): () -> Unit = IncreaseShapeCountLimitByFive(state)
