/*
 * Runs the word-spelling game from state.writePuzzle. It also holds the pieces shared with the
 * Colours screen: the completion speaker, the slot row and the tile row. Data flows one way: the
 * screen reads the puzzle, and every change goes back through state. The next recomposition then
 * redraws the slots, the feedback and the tiles.
 */
package com.calrotro.android.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calrotro.android.game.LetterTile

/**
 * Spell the shown word with the letter tiles. A finished word is spoken, then the next one follows.
 */
@Composable
internal fun WriteScreen(state: CalroTroState, speech: SpeechController, onBack: () -> Unit) {
    val puzzle = state.writePuzzle
    // writeRound keys the effect for each word, and finishWritePuzzle is only called after
    // targetWord has been spoken.
    SpeakWhenComplete(speech, state.writeRound, puzzle.isComplete, puzzle.targetWord, state::finishWritePuzzle)
    ScreenCard(title = "Write", onBack = onBack) {
        WriteScreenPromptContent(puzzle)(this)
        FeedbackText(puzzle.feedback)
        Spacer(Modifier.height(12.dp))
        // The handler is remembered for each state and speech pair, so LetterTilesRow receives the
        // same callback object on every recomposition.
        LetterTilesRow(puzzle.letterTiles, puzzle.lastWrongLetter, remember(state, speech) { WriteScreenLetterHandler(state, speech) })
        Spacer(Modifier.height(12.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            // Clear and Next word each use a handler object remembered for each state, so the
            // buttons keep the same onClick across recompositions.
            OutlinedButton(onClick = remember(state) { WriteScreenClearAction(state) }) { Text("Clear") }
            OutlinedButton(onClick = remember(state) { WriteScreenNextPuzzleAction(state) }) { Text("Next word") }
        }
    }
}

/**
 * Once a spelling is complete, speaks it after any letter still being said, then calls onFinished.
 * Keyed on the round, so each puzzle is spoken once; with voice off it finishes at once.
 */
@Composable
internal fun SpeakWhenComplete(speech: SpeechController, round: Int, complete: Boolean, text: String, onFinished: () -> Unit) {
    // A change to round or complete cancels the running effect and starts a new one with the new
    // values. When complete is false, the new run does nothing.
    LaunchedEffect(round, complete) {
        if (complete) {
            // speakAndWait suspends this coroutine, and onFinished runs only after it returns, so
            // the finish step follows the spoken word.
            speech.speakAndWait(text, append = true)
            onFinished()
        }
    }
}

/**
 * One box per slot, showing its letter or "_".
 */
@Composable
internal fun SlotsRow(slots: List<String>) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Each slot string is shown as it is. The "_" placeholder comes from the puzzle's slots,
        // not from this row, and the tests count those "_" nodes.
        slots.forEach { slot ->
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .background(Color(0xFF1C2A43), RoundedCornerShape(10.dp))
                    .border(1.dp, CardBorder, RoundedCornerShape(10.dp)),
                contentAlignment = Alignment.Center,
            ) {
                Text(slot, color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Black)
            }
        }
    }
}

/**
 * One button per tile; a used tile cannot be tapped again, and tiles of the last wrong letter are
 * marked in AccentRed.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun LetterTilesRow(tiles: List<LetterTile>, wrongLetter: Char?, onTap: (Char) -> Unit) {
    FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        tiles.forEach { tile ->
            val wrong = wrongLetter != null && tile.letter.equals(wrongLetter, ignoreCase = true)
            Button(
                onClick = { onTap(tile.letter) },
                enabled = !tile.isUsed,
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = if (wrong) AccentRed else AccentPurple),
                border = if (wrong) BorderStroke(2.dp, Color.White) else null,
            ) {
                Text(tile.letter.toString(), fontSize = 20.sp, fontWeight = FontWeight.Black)
            }
        }
    }
}
