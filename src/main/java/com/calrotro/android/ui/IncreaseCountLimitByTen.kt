/*
 * Wraps CalroTroState.increaseCountLimit with a fixed step of 10 as a reusable no-argument
 * callback.
 */
package com.calrotro.android.ui

private class IncreaseCountLimitByTen(val state: CalroTroState) : () -> Unit {
    override fun invoke() {
        state.increaseCountLimit(10)
    }
}

internal fun countLimitIncreaseFast(state: CalroTroState): () -> Unit = IncreaseCountLimitByTen(state)
