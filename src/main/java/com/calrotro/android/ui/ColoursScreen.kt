/*
 * Runs the colour-spelling game from state.colourPuzzle. It shows a swatch filled with the
 * puzzle's colour, then the slots, the feedback and the letter bank, and sends every tap back
 * through state. SpeakWhenComplete watches colourRound and isComplete. When a puzzle is finished
 * it speaks targetName and then calls finishColourPuzzle.
 */
package com.calrotro.android.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A swatch of the colour; spell its name with the letter tiles, as on the Write screen.
 */
@Composable
internal fun ColoursScreen(state: CalroTroState, speech: SpeechController, onBack: () -> Unit) {
    val puzzle = state.colourPuzzle
    // The effect is keyed on colourRound as well as isComplete, so the name is spoken and
    // finishColourPuzzle runs once for each completed round.
    SpeakWhenComplete(speech, state.colourRound, puzzle.isComplete, puzzle.targetName, state::finishColourPuzzle)
    ScreenCard(title = "Colours", onBack = onBack) {
        // Color(Int) reads colorArgb as packed ARGB, so the swatch takes its alpha from the top
        // byte.
        Box(modifier = Modifier.size(96.dp).background(Color(puzzle.colorArgb), RoundedCornerShape(24.dp)))
        Spacer(Modifier.height(12.dp))
        SlotsRow(puzzle.slots)
        FeedbackText(puzzle.feedback)
        Spacer(Modifier.height(12.dp))
        // tapColourLetter returns the text to speak, or null; only a non-null result is spoken.
        LetterTilesRow(puzzle.letterBank, puzzle.lastWrongLetter) { letter ->
            state.tapColourLetter(letter)?.let { speech.speak(it) }
        }
        Spacer(Modifier.height(12.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            // Clear stores the puzzle's cleared copy straight into state and leaves colourRound as
            // it is, so SpeakWhenComplete does not restart.
            OutlinedButton(onClick = { state.colourPuzzle = state.colourPuzzle.clear() }) { Text("Clear") }
            OutlinedButton(onClick = state::nextColourPuzzle) { Text("Next colour") }
        }
    }
}
