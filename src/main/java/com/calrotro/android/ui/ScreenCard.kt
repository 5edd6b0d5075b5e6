/*
 * Holds the frame and controls shared by the game screens. ScreenCard wraps a screen's content
 * between a title and Back. FeedbackText and ChoiceButtons show a question's message and its
 * number choices. These composables read no app state; every tap is passed up through a callback
 * the screen supplies.
 */
package com.calrotro.android.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The card every screen but Home is drawn in: the title, the screen's content, then a Back button
 * that calls onBack. It scrolls, so tall screens still fit small displays.
 */
@Composable
internal fun ScreenCard(
    title: String,
    onBack: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(24.dp),
        colors = CardDefaults.cardColors(containerColor = CardFill),
        border = BorderStroke(1.dp, CardBorder),
    ) {
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(18.dp),
        ) {
            Text(text = title, color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.Black)
            Spacer(Modifier.height(12.dp))
            // content runs in this Column's scope, so callers can use ColumnScope modifiers such
            // as align, as CountScreen does for its number.
            content()
            Spacer(Modifier.height(16.dp))
            Button(
                onClick = onBack,
                shape = RoundedCornerShape(999.dp),
                colors = ButtonDefaults.buttonColors(containerColor = AccentBlue),
            ) {
                Text("Back")
            }
        }
    }
}

/**
 * A wrong pick's feedback, such as "Try again!", in AccentRed. Blank feedback shows nothing.
 */
@Composable
internal fun FeedbackText(feedback: String) {
    // Whitespace-only feedback counts as none, so no empty Text is laid out.
    if (feedback.isNotBlank()) {
        Text(text = feedback, color = AccentRed, fontSize = 18.sp, fontWeight = FontWeight.Bold)
    }
}

/**
 * One button per choice of a question; a tap passes its number to onChoose.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun ChoiceButtons(choices: List<Int>, onChoose: (Int) -> Unit) {
    // FlowRow wraps the buttons onto new lines when they don't fit across, with 10dp between them.
    FlowRow(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
        choices.forEach { choice ->
            Button(
                onClick = { onChoose(choice) },
                shape = RoundedCornerShape(18.dp),
                colors = ButtonDefaults.buttonColors(containerColor = AccentGreen),
            ) {
                Text(choice.toString(), fontSize = 22.sp, fontWeight = FontWeight.Black)
            }
        }
    }
}
