/*
 * Draws a stepper row's current value as bold white 18 sp text, padded 18 dp left and right and 10
 * dp above and below; the caller formats the value, since this only shows the given string.
 */
package com.calrotro.android.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class StepperRowValueContent(private val value: String) {
  @Composable
  operator fun invoke(card: ColumnScope) {
    Text(
      text = value,
      modifier = Modifier.padding(horizontal = 18.dp, vertical = 10.dp),
      color = Color.White,
      fontSize = 18.sp,
      fontWeight = FontWeight.Black
    )
  }
}
