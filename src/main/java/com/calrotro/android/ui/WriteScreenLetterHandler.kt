/*
 * Passes a tapped letter to state; speaks the returned text unless null.
 */
package com.calrotro.android.ui

internal class WriteScreenLetterHandler(
  private val state: CalroTroState,
  private val speech: SpeechController
) : (Char) -> Unit {
  override fun invoke(letter: Char) {
    state.tapWriteLetter(letter)?.let { speech.speak(it) }
  }
}
