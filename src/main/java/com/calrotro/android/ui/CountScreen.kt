/*
 * Shows state.countPractice.current in large type, with two buttons that pass a delta of -1 or +1
 * to state.changeCount. Each button speaks the string that changeCount returns, and the number
 * redraws from state.
 */
package com.calrotro.android.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The practice number, with minus and plus buttons that change it and speak the new number.
 */
@Composable
internal fun CountScreen(state: CalroTroState, speech: SpeechController, onBack: () -> Unit) {
    ScreenCard(title = "Count", onBack = onBack) {
        Text(
            text = state.countPractice.current.toString(),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = Color.White,
            fontSize = 72.sp,
            fontWeight = FontWeight.Black,
        )
        Row(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Each pair holds a delta and its label. The minus label is the Unicode minus sign,
            // not a hyphen, and the tests look it up by that exact text.
            listOf(-1 to "−", 1 to "+").forEach { (delta, label) ->
                Button(onClick = { speech.speak(state.changeCount(delta)) }) {
                    Text(label, fontSize = 28.sp, fontWeight = FontWeight.Black)
                }
            }
        }
    }
}
