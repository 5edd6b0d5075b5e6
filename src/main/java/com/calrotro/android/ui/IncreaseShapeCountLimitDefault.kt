/*
 * Builds a callback that calls increaseShapeCountLimit with no argument, so CalroTroState's
 * default decides the step.
 */
package com.calrotro.android.ui

private class IncreaseShapeCountLimitDefault(val state: CalroTroState) : () -> Unit {
    override fun invoke() {
        state.increaseShapeCountLimit()
    }
}

internal fun shapeLimitIncrease(state: CalroTroState): () -> Unit = IncreaseShapeCountLimitDefault(state)
