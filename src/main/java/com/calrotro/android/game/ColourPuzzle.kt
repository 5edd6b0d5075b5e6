/*
 * Models a spell-the-colour-name puzzle as an immutable value, so every action returns a new copy.
 * tapLetter accepts only the next expected letter of targetName, ignoring case, and marks one
 * matching tile used. clear resets the tiles and all progress.
 */
package com.calrotro.android.game

data class ColourPuzzle(
    val targetName: String,
    val colorArgb: Int,
    val letterTiles: List<LetterTile>,
    val enteredText: String = "",
    val feedback: String = "",
    val isPositiveFeedback: Boolean = false,
    val isComplete: Boolean = false,
    val lastWrongLetter: Char? = null,
) {
    val letterBank: List<LetterTile>
        get() = letterTiles

    /**
     * Has one entry per target letter: typed positions show the target's letter and the rest show
     * an underscore, so target RED with R entered gives R, _, _.
     */
    val slots: List<String>
        get() = targetName.mapIndexed { index, letter ->
            if (index < enteredText.length) letter.toString() else "_"
        }

    fun tapLetter(letter: Char): ColourPuzzle {
        if (isComplete) return this

        val expected = targetName[enteredText.length]
        if (!letter.equals(expected, ignoreCase = true)) {
            return copy(
                feedback = "Try again!",
                isPositiveFeedback = false,
                lastWrongLetter = letter,
            )
        }

        // Appends the target's own character, so the casing follows targetName whatever case was
        // tapped.
        val nextEntered = enteredText + expected
        val updatedTiles = markTileUsed(letter)
        // The puzzle completes when the entered text reaches the full length of the name.
        val complete = nextEntered.length == targetName.length
        return copy(
            letterTiles = updatedTiles,
            enteredText = nextEntered,
            feedback = "",
            isPositiveFeedback = true,
            isComplete = complete,
            lastWrongLetter = null,
        )
    }

    fun clear(): ColourPuzzle {
        val clearedTiles = letterTiles.map { tile ->
            tile.copy(isUsed = false)
        }
        return copy(
            letterTiles = clearedTiles,
            enteredText = "",
            feedback = "",
            isPositiveFeedback = false,
            isComplete = false,
            lastWrongLetter = null,
        )
    }

    private fun markTileUsed(letter: Char): List<LetterTile> {
        // Only the first unused matching tile is marked, so repeated letters use up one tile per
        // tap; if none matches, the tiles stay unchanged.
        val index = letterTiles.indexOfFirst { !it.isUsed && it.letter.equals(letter, ignoreCase = true) }
        if (index < 0) return letterTiles

        return letterTiles.mapIndexed { tileIndex, tile ->
            if (tileIndex == index) tile.copy(isUsed = true) else tile
        }
    }
}
