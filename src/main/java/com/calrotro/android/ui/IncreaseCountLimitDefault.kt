package com.calrotro.android.ui

/**
 * The no-argument call leaves the step size to CalroTroState.
 */
private class IncreaseCountLimitDefault(val state: CalroTroState) : () -> Unit {
    override fun invoke() {
        state.increaseCountLimit()
    }
}

internal fun countLimitIncrease(state: CalroTroState): () -> Unit = IncreaseCountLimitDefault(state)
