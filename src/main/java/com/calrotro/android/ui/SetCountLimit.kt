package com.calrotro.android.ui

/**
 * Passes p0 straight through, so any bounds are enforced elsewhere.
 */
private class SetCountLimit(val state: CalroTroState) : Function1<Int, Unit> {
    override fun invoke(p0: Int) {
        state.setCountLimit(p0)
    }
}

internal fun countChip(state: CalroTroState): (Int) -> Unit = SetCountLimit(state)
