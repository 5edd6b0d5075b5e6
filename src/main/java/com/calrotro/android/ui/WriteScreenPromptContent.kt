/*
 * Draws a write puzzle's prompt inside a card: the target word in large, bold, widely spaced white
 * letters, a 14 dp gap, then the puzzle's slots through SlotsRow.
 */
package com.calrotro.android.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.calrotro.android.game.WordPuzzle

internal class WriteScreenPromptContent(private val puzzle: WordPuzzle) {
  @Composable
  operator fun invoke(card: ColumnScope) {
    Text(
      text = puzzle.targetWord,
      color = Color.White,
      fontSize = 30.sp,
      fontWeight = FontWeight.Black,
      letterSpacing = 1.2.sp
    )
    Spacer(Modifier.height(14.dp))
    // SlotsRow gets the puzzle's slots unchanged; this class adds only the word heading above
    // them.
    SlotsRow(puzzle.slots)
  }
}
