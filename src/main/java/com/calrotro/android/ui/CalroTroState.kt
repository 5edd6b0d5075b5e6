/*
 * Holds the observable state behind every game screen: the current screen, the star total, the
 * per-game limits, the word lists, and one live question or puzzle per game. All of it sits in
 * Compose state, so reads trigger recomposition. UI events call the limit, word and tap methods,
 * which update these fields and then ask KidsGames for a fresh round. Each "next" method goes
 * through regenerateUntil, so a new round usually differs from the one on screen. Stars rise only
 * when a tap completes a write or colour puzzle.
 */
package com.calrotro.android.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.calrotro.android.game.ColourPuzzle
import com.calrotro.android.game.CountPractice
import com.calrotro.android.game.CountQuestion
import com.calrotro.android.game.KidsGames
import com.calrotro.android.game.MathOperation
import com.calrotro.android.game.MathQuestion
import com.calrotro.android.game.WordPuzzle
import java.util.Locale
import kotlin.random.Random

internal class CalroTroState(
    private val random: Random = Random.Default,
) {
    /**
     * KidsGames receives the same injected Random, so every generated question draws from it.
     */
    private val games = KidsGames(random)
    private val baseWords = DefaultWordBank

    var screen by mutableStateOf(Screen.Home)
    var stars by mutableIntStateOf(0)
    var maxCount by mutableIntStateOf(100)
    var maxShapeCount by mutableIntStateOf(10)
    var maxMath by mutableIntStateOf(10)
    var voiceEnabled by mutableStateOf(true)
    var wordDraft by mutableStateOf("")
    var customWords by mutableStateOf(listOf<String>())
    var removedWords by mutableStateOf(setOf<String>())
    /**
     * activeWords starts as the first six base words and is the pool puzzles draw from;
     * availableWords is the wider list the user picks from.
     */
    var activeWords by mutableStateOf(baseWords.take(6))
    var writeRound by mutableIntStateOf(0)
    var colourRound by mutableIntStateOf(0)

    /**
     * Every game gets a question at construction from the default limits, so a screen never opens
     * with an empty round.
     */
    var countPractice by mutableStateOf(games.newCountPractice(maxCount))
    var addQuestion by mutableStateOf(games.newMathQuestion(MathOperation.ADDITION, maxMath))
    var subtractQuestion by mutableStateOf(games.newMathQuestion(MathOperation.SUBTRACTION, maxMath))
    var writePuzzle by mutableStateOf(games.newWordPuzzle(activeWords))
    var shapeQuestion by mutableStateOf(games.newShapeCountQuestion(maxShapeCount))
    var colourPuzzle by mutableStateOf(games.newColourPuzzle())

    /**
     * Base words come first, then custom ones; distinct keeps the first copy, and then anything in
     * removedWords is hidden. For example, base [CAT, DOG], custom [DOG, SUN] and removed {CAT}
     * give [DOG, SUN].
     */
    val availableWords: List<String>
        get() = (baseWords + customWords).distinct().filterNot(removedWords::contains)

    /**
     * A step below 1 is treated as 1, so an increase can never lower the limit. The running
     * practice is updated with withMaximum rather than replaced, unlike the shape limits, which
     * draw a new question.
     */
    fun increaseCountLimit(step: Int = 1) {
        maxCount = (maxCount + step.coerceAtLeast(1)).coerceAtMost(100)
        countPractice = countPractice.withMaximum(maxCount)
    }

    fun decreaseCountLimit(step: Int = 1) {
        maxCount = (maxCount - step.coerceAtLeast(1)).coerceAtLeast(1)
        countPractice = countPractice.withMaximum(maxCount)
    }

    /**
     * The shape limit caps at 20, so 19 with step 5 gives 20. Any change discards the current
     * shape question.
     */
    fun increaseShapeCountLimit(step: Int = 1) {
        maxShapeCount = (maxShapeCount + step.coerceAtLeast(1)).coerceAtMost(20)
        nextShapesQuestion()
    }

    fun decreaseShapeCountLimit(step: Int = 1) {
        maxShapeCount = (maxShapeCount - step.coerceAtLeast(1)).coerceAtLeast(1)
        nextShapesQuestion()
    }

    /**
     * Math limit changes do not regenerate anything; the new maximum applies from the next
     * addition or subtraction question.
     */
    fun increaseMathLimit(step: Int = 1) {
        maxMath = (maxMath + step.coerceAtLeast(1)).coerceAtMost(50)
    }

    fun decreaseMathLimit(step: Int = 1) {
        maxMath = (maxMath - step.coerceAtLeast(1)).coerceAtLeast(1)
    }

    /**
     * coerceIn clamps out-of-range input, so 0 becomes 1 and 250 becomes 100.
     */
    fun setCountLimit(value: Int) {
        maxCount = value.coerceIn(1, 100)
        countPractice = countPractice.withMaximum(maxCount)
    }

    fun setShapeCountLimit(value: Int) {
        maxShapeCount = value.coerceIn(1, 20)
        nextShapesQuestion()
    }

    fun setMathLimit(value: Int) {
        maxMath = value.coerceIn(1, 50)
    }

    /**
     * The last active word cannot be switched off, which keeps activeWords non-empty. The current
     * write puzzle is not regenerated, so it may still use a word that was just deactivated.
     */
    fun toggleWord(word: String) {
        val normalized = normalizeWord(word)
        if (normalized.isBlank()) return
        activeWords =
            if (normalized in activeWords) {
                if (activeWords.size == 1) activeWords else activeWords.filterNot { it == normalized }
            } else {
                activeWords + normalized
            }
    }

    /**
     * Drafts shorter than two letters after normalizing are dropped and the field is cleared. A
     * previously removed base word is restored by leaving removedWords rather than being copied
     * into customWords.
     */
    fun addWord() {
        val normalized = normalizeWord(wordDraft)
        if (normalized.length < 2) {
            wordDraft = ""
            return
        }
        if (normalized in removedWords) {
            removedWords = removedWords - normalized
        } else if (normalized !in baseWords && normalized !in customWords) {
            customWords = customWords + normalized
        }
        if (normalized !in activeWords) {
            activeWords = activeWords + normalized
        }
        wordDraft = ""
        nextWritePuzzle()
    }

    /**
     * Removing the last available word is refused. Custom words are deleted outright, while base
     * words are only hidden through removedWords. If active was [CAT] and CAT is removed, active
     * refills with the first six remaining words.
     */
    fun removeWord(word: String) {
        val normalized = normalizeWord(word)
        if (normalized.isBlank()) return
        val remainingWords = availableWords.filterNot { it == normalized }
        if (remainingWords.isEmpty()) return
        if (normalized in customWords) {
            customWords = customWords.filterNot { it == normalized }
        } else {
            removedWords = removedWords + normalized
        }
        activeWords = activeWords.filterNot { it == normalized }
        if (activeWords.isEmpty()) activeWords = remainingWords.take(6)
        nextWritePuzzle()
    }

    /**
     * Home and Settings switch directly; a game screen first gets a fresh round so it never
     * reopens on the previous question. The requested screen is echoed back.
     */
    fun openGame(requested: Screen): Screen {
        when (requested) {
            Screen.Home, Screen.Settings -> screen = requested
            Screen.Count,
            Screen.Add,
            Screen.Subtract,
            Screen.Write,
            Screen.Shapes,
            Screen.Colours,
            -> {
                refreshGame(requested)
                screen = requested
            }
        }
        return requested
    }

    fun resetCountPractice() {
        countPractice = games.newCountPractice(maxCount)
    }

    /**
     * A candidate counts as new if either operand or the operation differs from the question on
     * screen.
     */
    fun nextAdditionQuestion() {
        val current = addQuestion
        addQuestion =
            regenerateUntil(
                factory = { games.newMathQuestion(MathOperation.ADDITION, maxMath) },
                isDifferent = { next ->
                    next.left != current.left ||
                        next.right != current.right ||
                        next.operation != current.operation
                },
            )
    }

    fun nextSubtractionQuestion() {
        val current = subtractQuestion
        subtractQuestion =
            regenerateUntil(
                factory = { games.newMathQuestion(MathOperation.SUBTRACTION, maxMath) },
                isDifferent = { next ->
                    next.left != current.left ||
                        next.right != current.right ||
                        next.operation != current.operation
                },
            )
    }

    /**
     * writeRound increments even when the same word comes back. Words fall back from activeWords
     * to availableWords to the full base bank.
     */
    fun nextWritePuzzle() {
        writeRound += 1
        val current = writePuzzle
        writePuzzle =
            regenerateUntil(
                factory = {
                    val words = activeWords.ifEmpty { availableWords.ifEmpty(baseWords::toList) }
                    games.newWordPuzzle(words)
                },
                isDifferent = { next -> next.targetWord != current.targetWord },
            )
    }

    /**
     * A candidate counts as new if the answer or the first object differs.
     */
    fun nextShapesQuestion() {
        val current = shapeQuestion
        shapeQuestion =
            regenerateUntil(
                factory = { games.newShapeCountQuestion(maxShapeCount) },
                isDifferent = { next ->
                    next.answer != current.answer ||
                        next.objects.firstOrNull() != current.objects.firstOrNull()
                },
            )
    }

    /**
     * colourRound advances on every call, whether or not the target colour changes.
     */
    fun nextColourPuzzle() {
        colourRound += 1
        val current = colourPuzzle
        colourPuzzle =
            regenerateUntil(
                factory = games::newColourPuzzle,
                isDifferent = { next -> next.targetName != current.targetName },
            )
    }

    /**
     * Returns the new current value as text after adjust applies the delta.
     */
    fun changeCount(delta: Int): String {
        countPractice = countPractice.adjust(delta)
        return countPractice.current.toString()
    }

    /**
     * If the tap did not lengthen enteredWord, the returned state is still stored and null is
     * returned. Otherwise the newly entered last letter is returned, and a star is added if this
     * tap completed the word.
     */
    fun tapWriteLetter(letter: Char): String? {
        val before = writePuzzle
        val next = before.tapLetter(letter)
        if (next.enteredWord.length <= before.enteredWord.length) {
            writePuzzle = next
            return null
        }
        val typed = next.enteredWord.last().toString()
        writePuzzle = next
        if (next.isComplete) {
            stars += 1
        }
        return typed
    }

    /**
     * Moves on only after completion; calls on an unfinished puzzle do nothing.
     */
    fun finishWritePuzzle() {
        if (writePuzzle.isComplete) {
            nextWritePuzzle()
        }
    }

    fun tapColourLetter(letter: Char): String? {
        val before = colourPuzzle
        val next = before.tapLetter(letter)
        if (next.enteredText.length <= before.enteredText.length) {
            colourPuzzle = next
            return null
        }
        val typed = next.enteredText.last().toString()
        colourPuzzle = next
        if (next.isComplete) {
            stars += 1
        }
        return typed
    }

    /**
     * Like finishWritePuzzle: an incomplete colour puzzle stays on screen.
     */
    fun finishColourPuzzle() {
        if (colourPuzzle.isComplete) {
            nextColourPuzzle()
        }
    }

    /**
     * Refills activeWords first so the write puzzle always has a word pool, then regenerates all
     * six games in turn.
     */
    fun refreshAllChallenges() {
        if (activeWords.isEmpty()) {
            activeWords = availableWords.ifEmpty(baseWords::toList).take(6)
        }
        resetCountPractice()
        nextAdditionQuestion()
        nextSubtractionQuestion()
        nextWritePuzzle()
        nextShapesQuestion()
        nextColourPuzzle()
    }

    /**
     * Clears stars but keeps limits and word lists.
     */
    fun resetAll() {
        stars = 0
        refreshAllChallenges()
    }

    /**
     * Maps each game screen to its regenerator; Home and Settings have nothing to refresh.
     */
    private fun refreshGame(requested: Screen) {
        when (requested) {
            Screen.Count -> resetCountPractice()
            Screen.Add -> nextAdditionQuestion()
            Screen.Subtract -> nextSubtractionQuestion()
            Screen.Write -> nextWritePuzzle()
            Screen.Shapes -> nextShapesQuestion()
            Screen.Colours -> nextColourPuzzle()
            Screen.Home,
            Screen.Settings,
            -> Unit
        }
    }

    // Tries a few times to get a value that differs from the current one.
    private fun <T> regenerateUntil(
        factory: () -> T,
        isDifferent: (T) -> Boolean,
    ): T {
        // Up to eight candidates are checked. A ninth is returned unchecked, so the result may
        // equal the current round, but the loop always ends.
        repeat(8) {
            val next = factory()
            if (isDifferent(next)) return next
        }
        return factory()
    }

    /**
     * Trims, uppercases with a fixed locale so results do not depend on device language, then
     * keeps only letters, so " ice-cream2 " becomes "ICECREAM".
     */
    private fun normalizeWord(word: String): String {
        return word.trim().uppercase(Locale.UK).filter(Char::isLetter)
    }
}
