package com.calrotro.android.ui

/**
 * Passes value straight through, so any bounds are enforced elsewhere.
 */
private class SetCountLimit(val state: CalroTroState) : (Int) -> Unit {
    override fun invoke(value: Int) {
        state.setCountLimit(value)
    }
}

internal fun countChip(state: CalroTroState): (Int) -> Unit = SetCountLimit(state)
