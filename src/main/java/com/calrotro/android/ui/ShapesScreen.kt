/*
 * Shows state.shapeQuestion with its title, prompt, feedback and number choices. The prompt
 * builder is called with the card's column scope. Taps go to a ShapesScreenChoiceHandler,
 * remembered for each state and speech pair, so ChoiceButtons gets the same callback on every
 * recomposition.
 */
package com.calrotro.android.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Count the shown shapes and pick the number.
 */
@Composable
internal fun ShapesScreen(state: CalroTroState, speech: SpeechController, onBack: () -> Unit) {
    val question = state.shapeQuestion
    ScreenCard(title = question.title, onBack = onBack) {
        // ShapesScreenPromptContent(question) returns content that is called in the card Column's
        // scope, above the feedback.
        ShapesScreenPromptContent(question)(this)
        FeedbackText(question.feedback)
        Spacer(Modifier.height(12.dp))
        ChoiceButtons(question.choices, remember(state, speech) { ShapesScreenChoiceHandler(state, speech) })
    }
}
