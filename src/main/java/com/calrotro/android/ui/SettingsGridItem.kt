/*
 * Wraps the settings card body in a full-width, dark, rounded Card with a 1 dp border, shaped to
 * sit as one item of a lazy grid. Each composition builds a SettingsCardContent from the same
 * onOpen and runs it inside the card.
 */
package com.calrotro.android.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal class SettingsGridItem(
    private val onOpen: (Screen) -> Unit,
) {
    @Composable
    operator fun invoke(
        item: LazyGridItemScope,
    ) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(containerColor = Color(0xFF10192B)),
            shape = RoundedCornerShape(24.dp),
            border = BorderStroke(1.dp, CardBorder),
        ) {
            // Here this is the Card's ColumnScope, passed as the content's card argument.
            SettingsCardContent(onOpen)(this)
        }
    }
}
