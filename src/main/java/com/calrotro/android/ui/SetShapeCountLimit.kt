package com.calrotro.android.ui

/**
 * Forwards p0 unchanged; setShapeCountLimit keeps it within bounds.
 */
private class SetShapeCountLimit(val state: CalroTroState) : Function1<Int, Unit> {
    override fun invoke(p0: Int) {
        state.setShapeCountLimit(p0)
    }
}

internal fun shapeChip(state: CalroTroState): (Int) -> Unit = SetShapeCountLimit(state)
