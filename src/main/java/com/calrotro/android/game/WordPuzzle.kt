/*
 * Immutable spelling-game state. Each tap returns a new copy that either advances the entered
 * prefix and uses up one matching tile, or records the wrong letter with retry feedback. clear
 * resets progress and frees every tile.
 */
package com.calrotro.android.game

data class WordPuzzle(
    val targetWord: String,
    val letterTiles: List<LetterTile>,
    val enteredWord: String = "",
    val feedback: String = "",
    val isPositiveFeedback: Boolean = false,
    val isComplete: Boolean = false,
    val lastWrongLetter: Char? = null,
) {
    /**
     * Shows letters for the entered prefix and underscores elsewhere, e.g. target CAT with entered
     * CA gives C, A, _.
     */
    val slots: List<String>
        get() = targetWord.mapIndexed { index, letter ->
            if (index < enteredWord.length) letter.toString() else "_"
        }

    fun tapLetter(letter: Char): WordPuzzle {
        // This check keeps the index below in range, because a finished word has enteredWord as
        // long as targetWord.
        if (isComplete) {
            return this
        }

        val expected = targetWord[enteredWord.length]
        if (!letter.equals(expected, ignoreCase = true)) {
            return copy(
                feedback = "Try again!",
                isPositiveFeedback = false,
                lastWrongLetter = letter,
            )
        }

        // Appends the target's own letter, so the stored case never depends on the tap.
        val nextEntered = enteredWord + expected
        return copy(
            enteredWord = nextEntered,
            letterTiles = markTileUsed(letter),
            feedback = "",
            isPositiveFeedback = true,
            lastWrongLetter = null,
            isComplete = nextEntered.length == targetWord.length,
        )
    }

    fun clear(): WordPuzzle {
        return copy(
            enteredWord = "",
            letterTiles = letterTiles.map { it.copy(isUsed = false) },
            feedback = "",
            isPositiveFeedback = false,
            lastWrongLetter = null,
            isComplete = false,
        )
    }

    /**
     * Only the first unused tile that matches case-insensitively is marked; with no match the list
     * is returned unchanged.
     */
    private fun markTileUsed(letter: Char): List<LetterTile> {
        val index = letterTiles.indexOfFirst {
            !it.isUsed && it.letter.equals(letter, ignoreCase = true)
        }
        if (index < 0) {
            return letterTiles
        }
        return letterTiles.mapIndexed { tileIndex, tile ->
            if (tileIndex == index) tile.copy(isUsed = true) else tile
        }
    }
}
