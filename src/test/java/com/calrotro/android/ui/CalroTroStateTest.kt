/*
 * Checks CalroTroState with a seeded Random: limits clamp to fixed bounds, new limits reach the
 * questions already in play, word edits keep at least one active and one available word, and reset
 * clears progress but keeps settings.
 */
package com.calrotro.android.ui

import kotlin.random.Random
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The limit and word rules that the Settings screen rests on. */
class CalroTroStateTest {
    /**
     * JUnit builds a new instance for each test, so every test starts from fresh state.
     */
    private val state = CalroTroState(Random(7))

    @Test
    fun limitsStayWithinTheirBounds() {
        state.increaseCountLimit(10)
        state.increaseShapeCountLimit(50)
        state.increaseMathLimit(60)
        // Oversized steps stop at 100, 20 and 50.
        assertEquals(listOf(100, 20, 50), listOf(state.maxCount, state.maxShapeCount, state.maxMath))

        state.decreaseCountLimit(500)
        state.decreaseShapeCountLimit(50)
        state.decreaseMathLimit(60)
        assertEquals(listOf(1, 1, 1), listOf(state.maxCount, state.maxShapeCount, state.maxMath))

        // A step of 0 still moves the math limit from 1 to 2, while setting 0 or 99 clamps to 1
        // and 20.
        state.increaseMathLimit(0)
        state.setCountLimit(0)
        state.setShapeCountLimit(99)
        assertEquals(listOf(1, 20, 2), listOf(state.maxCount, state.maxShapeCount, state.maxMath))
    }

    @Test
    fun newLimitsReachTheRunningGames() {
        state.changeCount(40)
        state.setCountLimit(25)
        // The count of 40 was pulled down to the new limit of 25, and adding 5 stays at 25.
        assertEquals("25", state.changeCount(5))
        state.setShapeCountLimit(3)
        assertTrue(state.shapeQuestion.answer in 1..3)
        state.setMathLimit(2)
        state.nextSubtractionQuestion()
        assertTrue(state.subtractQuestion.left <= 2)
    }

    @Test
    fun wordRulesKeepAnActiveAndAnAvailableWord() {
        // The spaces and hyphen are removed, the letters uppercased, and the draft is emptied.
        state.wordDraft = " z-e bra "
        state.addWord()
        assertEquals("", state.wordDraft)
        assertTrue("ZEBRA" in state.activeWords && "ZEBRA" in state.availableWords)
        state.wordDraft = "a"
        state.addWord()
        // A one-letter word is refused.
        assertTrue("A" !in state.availableWords)

        state.activeWords.toList().forEach(state::toggleWord)
        // Turning off every active word leaves the last one, ZEBRA, on.
        assertEquals(listOf("ZEBRA"), state.activeWords)
        state.removeWord("ZEBRA")
        // Removing the active ZEBRA brings back the first six default words.
        assertEquals(DefaultWordBank.take(6), state.activeWords)

        DefaultWordBank.forEach(state::removeWord)
        // Removing every default word still leaves SUN available.
        assertEquals(listOf("SUN"), state.availableWords)
        state.wordDraft = "cat"
        state.addWord()
        assertTrue("CAT" in state.availableWords && "CAT" in state.activeWords)
    }

    @Test
    fun resetKeepsLimitsAndWords() {
        state.stars = 3
        state.setMathLimit(5)
        state.toggleWord("MOM")
        state.resetAll()
        assertEquals(0, state.stars)
        assertEquals(5, state.maxMath)
        assertTrue("MOM" !in state.activeWords)
    }
}
