/*
 * Composes the settings card body: a bold white title, a one-line description and a pill-shaped
 * button whose click hands Screen.Settings to onOpen through OpenSettingsAction. The layout builds
 * its own padded Column inside whatever card calls it.
 */
package com.calrotro.android.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class SettingsCardContent(
    private val onOpen: (Screen) -> Unit,
) {
    @Composable
    operator fun invoke(
        card: ColumnScope,
    ) {
        Column(modifier = Modifier.padding(18.dp)) {
            Text(
                text = "Settings",
                color = Color.White,
                fontSize = 22.sp,
                fontWeight = FontWeight.Black,
            )
            // 4 dp separates the title from the description, and 12 dp below sets the button
            // apart.
            Spacer(Modifier.height(4.dp))
            Text("Adjust numbers, voice prompts, and the active word set.", color = KidsColorScheme.onSurfaceVariant)
            Spacer(Modifier.height(12.dp))
            // remember keyed on onOpen keeps one OpenSettingsAction across recompositions and
            // builds a new one only when a different onOpen arrives, so onClick stays the same
            // object; the 999 dp corner radius exceeds the button height, so the ends round fully.
            Button(
                onClick = remember(onOpen) { OpenSettingsAction(onOpen) },
                shape = RoundedCornerShape(999.dp),
                colors = ButtonDefaults.buttonColors(containerColor = AccentBlue),
            ) {
                Text("Settings")
            }
        }
    }
}
