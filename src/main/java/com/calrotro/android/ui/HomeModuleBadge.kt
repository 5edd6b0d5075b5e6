/*
 * Draws a module's badge label as small, extra-bold text tinted with that module's accent colour;
 * one instance is built per HomeModule and called from inside a card's column.
 */
package com.calrotro.android.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class HomeModuleBadge(
    private val module: HomeModule,
) {
    @Composable
    operator fun invoke(
        card: ColumnScope,
    ) {
        // 12 dp at the sides and 6 dp above and below keep the label off the card edges.
        Text(
            text = module.badge,
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
            color = module.accent,
            fontSize = 12.sp,
            fontWeight = FontWeight.Black,
        )
    }
}
