/*
 * Wraps CalroTroState.decreaseCountLimit with a fixed step of 10 as a reusable no-argument
 * callback.
 */
package com.calrotro.android.ui

private class DecreaseCountLimitByTen(val state: CalroTroState) : () -> Unit {
    override fun invoke() {
        state.decreaseCountLimit(10)
    }
}

internal fun countLimitDecreaseFast(state: CalroTroState): () -> Unit = DecreaseCountLimitByTen(state)
