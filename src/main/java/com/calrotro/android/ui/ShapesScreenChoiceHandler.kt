/*
 * Stores the question returned by choose for the tapped choice; once it is complete, adds one
 * star, speaks the answer with its object name or "shapes", then advances.
 */
package com.calrotro.android.ui

internal class ShapesScreenChoiceHandler(
  private val state: CalroTroState,
  private val speech: SpeechController
) : (Int) -> Unit {
  override fun invoke(choice: Int) {
    val answeredQuestion = state.shapeQuestion.choose(choice)
    state.shapeQuestion = answeredQuestion
    if (answeredQuestion.isComplete) {
      state.stars += 1
      speech.speak("${answeredQuestion.answer} ${answeredQuestion.spokenObjectName.ifBlank { "shapes" }}")
      state.nextShapesQuestion()
    }
  }
}
