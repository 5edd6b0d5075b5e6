/*
 * One letter tile in a puzzle; new tiles start unused.
 */
package com.calrotro.android.game

data class LetterTile(
    val letter: Char,
    val isUsed: Boolean = false
)
