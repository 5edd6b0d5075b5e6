package com.calrotro.android.ui

/**
 * Forwards p0 unchanged; this class does no range check.
 */
private class SetMathLimit(val state: CalroTroState) : Function1<Int, Unit> {
    override fun invoke(p0: Int) {
        state.setMathLimit(p0)
    }
}

internal fun mathChip(state: CalroTroState): (Int) -> Unit = SetMathLimit(state)
