/*
 * Wraps state.setShapeCountLimit as an (Int) -> Unit callback that passes each chosen value on;
 * shapeChip builds one for a given state.
 */
package com.calrotro.android.ui

/**
 * Forwards value unchanged; setShapeCountLimit keeps it within bounds.
 */
private class SetShapeCountLimit(val state: CalroTroState) : (Int) -> Unit {
    override fun invoke(value: Int) {
        state.setShapeCountLimit(value)
    }
}

internal fun shapeChip(state: CalroTroState): (Int) -> Unit = SetShapeCountLimit(state)
