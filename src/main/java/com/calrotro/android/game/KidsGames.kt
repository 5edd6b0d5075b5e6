/*
 * Generates randomized children's puzzles and questions: spelling a word from shuffled letter
 * tiles, counting dots or shapes, addition and subtraction, and spelling a colour name. Every
 * random choice goes through the one Random passed in, so a seeded instance repeats the same
 * sequence of puzzles. The numeric questions all get their multiple-choice options from
 * buildChoices, and the word puzzle gets its extra tiles from randomLetters.
 */
package com.calrotro.android.game

import kotlin.random.Random

class KidsGames(
    private val random: Random = Random.Default
) {
    fun newWordPuzzle(words: List<String> = DefaultWords): WordPuzzle {
        // Blank entries are dropped, and if nothing remains the defaults are used, so random()
        // never sees an empty list; for example listOf("", " ") falls back to DefaultWords.
        val usableWords = words.filter { it.isNotBlank() }.ifEmpty { DefaultWords }
        // Upper-casing lets the target's letters match the 'A'..'Z' pool that randomLetters
        // filters against.
        val target = usableWords.random(random).trim().uppercase()
        // For "BALL" this adds 4 + 8 = 12 extra letters, for 16 tiles in total. None of the extras
        // can repeat a letter of the target.
        val distractors = randomLetters(
            count = target.length + 8,
            exclude = target.toSet()
        )
        return WordPuzzle(
            targetWord = target,
            letterTiles = (target.toList() + distractors)
                .shuffled(random)
                .map(::LetterTile)
        )
    }

    fun newCountPractice(maximumValue: Int = 20): CountPractice =
        CountPractice(maximumValue = maximumValue.coerceAtLeast(1))

    fun newCountQuestion(maximumValue: Int = 20): CountQuestion {
        // The upper bound of nextInt is exclusive, so the answer lies in 1..maximumValue. A
        // maximum of zero or less gives 1.
        val answer = random.nextInt(1, maximumValue.coerceAtLeast(1) + 1)
        return CountQuestion(
            title = "Count",
            subtitle = "How many do you see?",
            objects = List(answer) { "●" },
            answer = answer,
            choices = buildChoices(
                answer = answer,
                maximumValue = maximumValue
            )
        )
    }

    fun newShapeCountQuestion(maximumValue: Int = 10): CountQuestion {
        val answer = random.nextInt(1, maximumValue.coerceAtLeast(1) + 1)
        // One shape is picked per question, and its glyph is repeated answer times.
        val shape = listOf(
            ShapePrompt("▲", "triangles"),
            ShapePrompt("●", "circles"),
            ShapePrompt("■", "squares"),
            ShapePrompt("◆", "diamonds"),
            ShapePrompt("★", "stars"),
            ShapePrompt("⬟", "pentagons")
        ).random(random)
        return CountQuestion(
            title = "Count Shapes",
            subtitle = "How many shapes do you see?",
            objects = List(answer) { shape.glyph },
            answer = answer,
            choices = buildChoices(
                answer = answer,
                maximumValue = maximumValue
            ),
            spokenObjectName = shape.spokenName
        )
    }

    fun newMathQuestion(
        operation: MathOperation,
        maximumValue: Int = 10
    ): MathQuestion {
        val maximum = maximumValue.coerceAtLeast(1)
        val left = random.nextInt(1, maximum + 1)
        val right = when (operation) {
            MathOperation.ADDITION -> random.nextInt(1, maximum + 1)
            // Right is drawn from 0..left, so a subtraction answer is never negative.
            MathOperation.SUBTRACTION -> random.nextInt(0, left + 1)
        }
        val answer = when (operation) {
            MathOperation.ADDITION -> left + right
            MathOperation.SUBTRACTION -> left - right
        }
        // Addition can reach twice the maximum; with maximum 10 the answer 10 + 10 = 20 must fit
        // in the range.
        val upperBound = when (operation) {
            MathOperation.ADDITION -> maximum * 2
            MathOperation.SUBTRACTION -> maximum
        }

        return MathQuestion(
            operation = operation,
            left = left,
            right = right,
            answer = answer,
            choices = buildChoices(
                answer = answer,
                minimumValue = if (operation == MathOperation.SUBTRACTION) 0 else 1,
                maximumValue = upperBound
            )
        )
    }

    fun newColourPuzzle(): ColourPuzzle {
        // The hex literals are Long values above Int.MAX_VALUE, so toInt() stores them as signed
        // ARGB Ints.
        val prompt = listOf(
            ColourPrompt("RED", 0xFFE53935.toInt()),
            ColourPrompt("BLUE", 0xFF1976D2.toInt()),
            ColourPrompt("GREEN", 0xFF43A047.toInt()),
            ColourPrompt("YELLOW", 0xFFFDD835.toInt()),
            ColourPrompt("ORANGE", 0xFFFB8C00.toInt()),
            ColourPrompt("PINK", 0xFFD81B60.toInt()),
            ColourPrompt("PURPLE", 0xFF8E24AA.toInt())
        ).random(random)
        return ColourPuzzle(
            targetName = prompt.name,
            colorArgb = prompt.colorArgb,
            letterTiles = prompt.name.toList()
                .shuffled(random)
                .map(::LetterTile)
        )
    }

    // The answer plus up to choiceCount - 1 distinct wrong values from the range, in random order.
    private fun buildChoices(
        answer: Int,
        maximumValue: Int,
        minimumValue: Int = 1,
        choiceCount: Int = 4
    ): List<Int> {
        // The range is stretched to include the answer even when it falls outside the given
        // bounds.
        val lowest = minimumValue.coerceAtMost(answer)
        val highest = maximumValue.coerceAtLeast(answer)
        val distractors = (lowest..highest)
            .filter { it != answer }
            .shuffled(random)

        // The count is capped at the number of other values in the range. With answer 0 in 0..2,
        // min(3, 2) gives 2 wrong values, for 3 choices.
        val neededDistractors = (choiceCount - 1)
            .coerceAtMost(highest - lowest)

        // The answer is put in first, so it can never be cut by take(); the shuffle then
        // randomizes its position.
        return listOf(answer)
            .plus(distractors.take(neededDistractors))
            .shuffled(random)
    }

    private fun randomLetters(
        count: Int,
        exclude: Set<Char> = emptySet()
    ): List<Char> {
        val letters = ('A'..'Z').filterNot(exclude::contains)
        // An empty pool would make nextInt(0) throw, so an empty list is returned instead.
        if (letters.isEmpty()) return emptyList()

        // Letters are drawn with replacement, so distractors can repeat.
        return List(count) {
            letters[random.nextInt(letters.size)]
        }
    }
}

/**
 * Pairs the glyph that is drawn with the plural name used as spokenObjectName.
 */
private data class ShapePrompt(
    val glyph: String,
    val spokenName: String
)

/**
 * These are already upper case and used when the caller gives no usable word.
 */
private val DefaultWords = listOf(
    "MOM",
    "DAD",
    "WATER",
    "HELP",
    "BOOK",
    "PLAY",
    "BALL"
)
