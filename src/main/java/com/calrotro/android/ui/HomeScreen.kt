/*
 * Lays out the Home menu as an adaptive grid. Each HomeModule becomes a card tinted by its accent
 * colour, and one last item holds Settings. The screen keeps no navigation state of its own; a tap
 * is only reported through the caller's onOpen.
 */
package com.calrotro.android.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A card per entry of HomeModules, then the Settings card across the whole row. Every card
 * passes its screen to onOpen.
 */
@Composable
internal fun HomeScreen(onOpen: (Screen) -> Unit) {
    LazyVerticalGrid(
        columns = GridCells.Adaptive(minSize = 128.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        items(HomeModules) { module -> HomeModuleCard(module, onOpen) }
        // HomeGridFullSpanFirst sets this item's span. SettingsGridItem(onOpen) returns a content
        // lambda, which is called here with the grid item scope as its receiver.
        item(span = HomeGridFullSpanFirst) { SettingsGridItem(onOpen)(this) }
    }
}

@Composable
private fun HomeModuleCard(module: HomeModule, onOpen: (Screen) -> Unit) {
    Card(
        onClick = remember(module, onOpen) { HomeModuleOpenAction(onOpen, module) },
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(24.dp),
        colors = CardDefaults.cardColors(containerColor = CardFill),
        border = BorderStroke(1.dp, module.accent.copy(alpha = 0.4f)),
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(module.iconLabel, color = module.accent, fontSize = 28.sp, fontWeight = FontWeight.Black)
            Spacer(Modifier.height(8.dp))
            Text(module.title, color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Black)
            Text(module.subtitle, color = KidsColorScheme.onSurfaceVariant, fontSize = 13.sp)
            // HomeModuleBadge(module) returns content that is called in this Column's scope, so
            // the badge sits below the subtitle.
            HomeModuleBadge(module)(this)
        }
    }
}
