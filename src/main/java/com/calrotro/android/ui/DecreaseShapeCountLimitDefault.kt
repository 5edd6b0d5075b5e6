/*
 * Builds a callback that calls decreaseShapeCountLimit with no argument, so CalroTroState's
 * default decides the step.
 */
package com.calrotro.android.ui

private class DecreaseShapeCountLimitDefault(val state: CalroTroState) : () -> Unit {
    override fun invoke() {
        state.decreaseShapeCountLimit()
    }
}

internal fun shapeLimitDecrease(state: CalroTroState): () -> Unit = DecreaseShapeCountLimitDefault(state)
