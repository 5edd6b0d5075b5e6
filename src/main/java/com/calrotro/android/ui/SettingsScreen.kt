/*
 * Builds the Settings screen and the controls its limit sections use. StepperRow pairs a tap
 * callback and a long-press callback for each direction. QuickLimitChips reports a picked value
 * through onSelect. Every control writes straight to CalroTroState, and the screen holds nothing
 * of its own except remembered handler objects.
 */
package com.calrotro.android.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The limits, the voice prompts switch, the word set and the reset button.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun SettingsScreen(state: CalroTroState, speech: SpeechController, onBack: () -> Unit) {
    ScreenCard(title = "Settings", onBack = onBack) {
        // remember(state) builds the section object once for each state. with makes that object
        // the receiver of the Content() call.
        with(remember(state) { SettingsSectionContent(state) }) { Content() }

        Spacer(Modifier.height(16.dp))
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the label all the leftover width, which pushes the switch to the
            // right edge.
            Text("Voice prompts", color = Color.White, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
            // The switch is controlled: checked always reads state.voiceEnabled, so it only flips
            // if VoiceToggle changes that field.
            Switch(checked = state.voiceEnabled, onCheckedChange = remember(state, speech) { VoiceToggle(state, speech) })
        }

        Spacer(Modifier.height(16.dp))
        Text("Words", color = Color.White, fontWeight = FontWeight.Bold)
        Row(verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(
                value = state.wordDraft,
                onValueChange = { state.wordDraft = it },
                label = { Text("New word") },
                singleLine = true,
                modifier = Modifier.weight(1f),
            )
            Spacer(Modifier.width(8.dp))
            // addWord is passed no text; it takes the word from state.wordDraft.
            Button(onClick = state::addWord) { Text("Add") }
        }
        // A tap makes a word active or not; its close icon removes it.
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Chips come from availableWords, and a chip is selected only if its word is also in
            // activeWords. A word can therefore be listed but inactive.
            state.availableWords.forEach { word ->
                FilterChip(
                    selected = word in state.activeWords,
                    onClick = { state.toggleWord(word) },
                    label = { Text(word) },
                    trailingIcon = {
                        Icon(
                            imageVector = Icons.Filled.Close,
                            contentDescription = "Remove $word",
                            modifier = Modifier.size(18.dp).clickable { state.removeWord(word) },
                        )
                    },
                )
            }
        }

        Spacer(Modifier.height(16.dp))
        // AccentOrange sets this reset apart from the blue Back button that ScreenCard adds below
        // it.
        Button(onClick = state::resetAll, colors = ButtonDefaults.buttonColors(containerColor = AccentOrange)) {
            Text("Reset stars and games")
        }
    }
}

/**
 * The label, then minus and plus controls around the value: a tap steps by one, a long press
 * takes the bigger step. minValue is the smallest quick chip beside it, which the controls do not
 * enforce: the limit's own bounds are CalroTroState's.
 */
@Composable
internal fun StepperRow(
    label: String,
    value: String,
    onDecrease: () -> Unit,
    onIncrease: () -> Unit,
    onLongDecrease: () -> Unit,
    onLongIncrease: () -> Unit,
    minValue: String,
) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(label, color = Color.White, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
        StepperButton("−", onDecrease, onLongDecrease)
        // StepperRowValueContent(value) returns content that is called in this Column's scope,
        // between the minus and plus buttons.
        Column { StepperRowValueContent(value)(this) }
        StepperButton("+", onIncrease, onLongIncrease)
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun StepperButton(label: String, onClick: () -> Unit, onLongClick: () -> Unit) {
    // Material3 Button has no long-press parameter, so each stepper is a Box with a circle
    // background and its own combinedClickable.
    Box(
        modifier = Modifier
            .size(40.dp)
            .background(AccentBlue, CircleShape)
            .combinedClickable(onLongClick = onLongClick, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(label, color = KidsColorScheme.onPrimary, fontSize = 22.sp, fontWeight = FontWeight.Black)
    }
}

/**
 * One chip per option; the chip equal to selected is highlighted, and a tap passes its option on.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun QuickLimitChips(options: List<Int>, selected: Int, onSelect: (Int) -> Unit) {
    FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        options.forEach { option ->
            FilterChip(selected = option == selected, onClick = { onSelect(option) }, label = { Text(option.toString()) })
        }
    }
}
