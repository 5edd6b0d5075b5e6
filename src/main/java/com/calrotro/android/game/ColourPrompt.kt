/*
 * Pairs a colour name with its packed ARGB colour value.
 */
package com.calrotro.android.game

data class ColourPrompt(
    val name: String,
    val colorArgb: Int,
)
