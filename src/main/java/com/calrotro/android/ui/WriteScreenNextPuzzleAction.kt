/*
 * Action that moves the state on to the next write puzzle.
 */
package com.calrotro.android.ui

internal class WriteScreenNextPuzzleAction(private val state: CalroTroState) : () -> Unit {
  override fun invoke() {
    state.nextWritePuzzle()
  }
}
