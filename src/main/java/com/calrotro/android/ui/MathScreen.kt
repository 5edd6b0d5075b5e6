/*
 * Runs the addition and subtraction quiz on one screen, with operation choosing which of state's
 * two question fields is read, titled and updated. Both `when` expressions cover every
 * MathOperation. Adding a new operation therefore fails to compile until each branch here and in
 * chooseMathAnswer handles it.
 */
package com.calrotro.android.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calrotro.android.game.MathOperation

/**
 * The addition or subtraction question with its choices.
 */
@Composable
internal fun MathScreen(
    state: CalroTroState,
    speech: SpeechController,
    operation: MathOperation,
    onBack: () -> Unit,
) {
    val question = when (operation) {
        MathOperation.ADDITION -> state.addQuestion
        MathOperation.SUBTRACTION -> state.subtractQuestion
    }
    val title = when (operation) {
        MathOperation.ADDITION -> "Add"
        MathOperation.SUBTRACTION -> "Subtract"
    }
    ScreenCard(title = title, onBack = onBack) {
        Text(question.equationText, color = Color.White, fontSize = 36.sp, fontWeight = FontWeight.Black)
        FeedbackText(question.feedback)
        Spacer(Modifier.height(12.dp))
        // The handler reads the question from state afresh on each tap, not the question value
        // captured above for drawing.
        ChoiceButtons(question.choices) { choice -> chooseMathAnswer(state, speech, operation, choice) }
    }
}

// As ShapesScreenChoiceHandler: the answered question is stored back, and a right pick earns a
// star, is spoken and brings the next question.
private fun chooseMathAnswer(state: CalroTroState, speech: SpeechController, operation: MathOperation, choice: Int) {
    val answered = when (operation) {
        // choose returns the updated question, and also stores it in state before the completion
        // check, so a wrong pick's feedback is shown on the next recomposition.
        MathOperation.ADDITION -> state.addQuestion.choose(choice).also { state.addQuestion = it }
        MathOperation.SUBTRACTION -> state.subtractQuestion.choose(choice).also { state.subtractQuestion = it }
    }
    if (answered.isComplete) {
        state.stars += 1
        speech.speak(answered.answer.toString())
        // The answer is spoken before the next question replaces the completed one.
        // GameScreensTest expects the last spoken text to be that answer.
        when (operation) {
            MathOperation.ADDITION -> state.nextAdditionQuestion()
            MathOperation.SUBTRACTION -> state.nextSubtractionQuestion()
        }
    }
}
