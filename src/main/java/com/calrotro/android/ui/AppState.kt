/*
 * Shared UI constants: a dark Material 3 colour scheme, background tones, card and accent colours,
 * the default spelling words, the home menu entries and per-screen intro text. HomeModules pairs
 * each learning screen with its title, subtitle, badge, icon label and accent. screenIntro maps
 * each Screen value to a heading or null.
 */
package com.calrotro.android.ui

import androidx.compose.material3.darkColorScheme
import androidx.compose.ui.graphics.Color

val KidsColorScheme = darkColorScheme(
    primary = Color(0xFF7FD7FF),
    onPrimary = Color(0xFF06131F),
    secondary = Color(0xFFF4C86A),
    onSecondary = Color(0xFF1D1403),
    tertiary = Color(0xFF8BE1A6),
    onTertiary = Color(0xFF091B12),
    background = Color(0xFF08111F),
    onBackground = Color(0xFFF1F6FF),
    surface = Color(0xFF111B2E),
    onSurface = Color(0xFFF1F6FF),
    surfaceVariant = Color(0xFF18243A),
    onSurfaceVariant = Color(0xFFC6D0E4),
    outline = Color(0xFF314264),
    outlineVariant = Color(0xFF223048),
)

/**
 * Three background tones, ordered from darkest to lightest.
 */
val AppBackgroundColors = listOf(
    Color(0xFF070D18),
    Color(0xFF0C1526),
    Color(0xFF111C31),
)

/**
 * Card fill and border; the accents below tint the home modules.
 */
val CardFill = Color(0xFF121B2F)
val CardBorder = Color(0xFF263654)
val AccentBlue = Color(0xFF4EA1FF)
val AccentAmber = Color(0xFFF4C14F)
val AccentGreen = Color(0xFF65D39E)
val AccentPurple = Color(0xFF8B7DFF)
val AccentPink = Color(0xFFF46ACB)
val AccentOrange = Color(0xFFF68B42)
val AccentRed = Color(0xFFFF6B6B)

/**
 * Every word is uppercase, and WordPuzzle's case-insensitive matching accepts taps in either case.
 */
val DefaultWordBank = listOf(
    "MOM", "DAD", "BOOK", "PLAY",
    "BALL", "HELP", "WATER", "STAR", "TREE", "CAT", "DOG", "SUN",
)

/**
 * Six entries; Home and Settings have none here.
 */
val HomeModules = listOf(
    HomeModule(Screen.Count, "Count", "Use minus and plus to count from zero.", "READY", "123", AccentBlue),
    HomeModule(Screen.Add, "Add", "Solve a friendly addition question.", "READY", "+", AccentGreen),
    HomeModule(Screen.Subtract, "Subtract", "Choose the answer to the minus problem.", "READY", "−", AccentOrange),
    HomeModule(Screen.Write, "Write", "Tap letters to spell the word.", "READY", "Aa", AccentPurple),
    HomeModule(Screen.Shapes, "Count Shapes", "Count shapes and choose the answer.", "READY", "⬟", AccentPink),
    HomeModule(Screen.Colours, "Colours", "Spell the colour using the letter tiles.", "READY", "RGB", AccentAmber),
)

/**
 * Returns null for Write and Settings, so callers must handle a missing intro.
 */
fun screenIntro(screen: Screen): String? {
    return when (screen) {
        Screen.Home -> "Kids learning time"
        Screen.Count -> "Use minus and plus to count from zero"
        Screen.Add -> "Tap the answer to the addition problem"
        Screen.Subtract -> "Tap the answer to the subtraction problem"
        Screen.Write -> null
        Screen.Shapes -> "Count the shapes and choose the number"
        Screen.Colours -> "Tap the letters to spell the colour"
        Screen.Settings -> null
    }
}
