package com.calrotro.android.ui

/**
 * Forwards value unchanged; this class does no range check.
 */
private class SetMathLimit(val state: CalroTroState) : (Int) -> Unit {
    override fun invoke(value: Int) {
        state.setMathLimit(value)
    }
}

internal fun mathChip(state: CalroTroState): (Int) -> Unit = SetMathLimit(state)
