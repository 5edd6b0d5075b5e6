/*
 * Replaces the state's write puzzle with whatever its clear() returns.
 */
package com.calrotro.android.ui

internal class WriteScreenClearAction(private val state: CalroTroState) : () -> Unit {
  override fun invoke() {
    state.writePuzzle = state.writePuzzle.clear()
  }
}
