/*
 * Describes one home-menu entry: the screen it opens and its display styling.
 */
package com.calrotro.android.ui

import androidx.compose.ui.graphics.Color

data class HomeModule(
    val screen: Screen,
    val title: String,
    val subtitle: String,
    val badge: String,
    val iconLabel: String,
    val accent: Color,
)
