/*
 * Draws a count question's prompt inside a card: the subtitle in small muted text, then each of
 * its objects as a text label in a 38 dp circle, wrapped across rows by FlowRow.
 */
package com.calrotro.android.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.calrotro.android.game.CountQuestion

internal class ShapesScreenPromptContent(
  private val question: CountQuestion
) {
  /**
   * The opt-in is for FlowRow, which this code uses under the ExperimentalLayoutApi marking.
   */
  @OptIn(ExperimentalLayoutApi::class)
  @Composable
  operator fun invoke(card: ColumnScope) {
    Text(
      text = question.subtitle,
      color = KidsColorScheme.onSurfaceVariant,
      fontSize = 14.sp
    )
    Spacer(Modifier.height(12.dp))
    // Circles wrap onto a new line when the row runs out of width, with 10 dp between neighbours
    // both across and down.
    FlowRow(
      horizontalArrangement = Arrangement.spacedBy(10.dp),
      verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
      // One circle per entry in objects, in list order; an empty list leaves only the subtitle and
      // the spacer.
      question.objects.forEach {
        Box(
          modifier = Modifier
            .size(38.dp)
            .background(Color(0xFF1C2A43), CircleShape)
            .border(1.dp, AccentPink.copy(alpha = 0.3f), CircleShape),
          contentAlignment = Alignment.Center
        ) {
          Text(
            text = it,
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.Black
          )
        }
      }
    }
  }
}
