/*
 * Opens each game from Home as a child would. Each test reads the shown puzzle from the UI and
 * works out the right answer from it, so it does not depend on which question appears. Most tests
 * make one wrong pick to see "Try again!", then the right pick to earn a star. Speech is readied
 * after the screen opens, and the shadow engine's spoken texts are checked.
 */
package com.calrotro.android

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.calrotro.android.ui.DefaultWordBank
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Each game screen, opened from Home as a child opens it. */
@RunWith(RobolectricTestRunner::class)
class GameScreensTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /** The texts of the screen card's buttons, such as choices and tiles. */
    private fun buttons(): List<String> =
        rule.onAllNodes(hasClickAction() and hasAnyAncestor(hasScrollAction()))
            .fetchSemanticsNodes().mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text }

    private fun tapTile(letter: Char) {
        // isEnabled skips used tiles, so tapping the same letter twice takes a second tile.
        rule.onAllNodes(hasText(letter.toString()) and hasClickAction() and isEnabled()).onFirst()
            .performScrollTo().performClick()
        rule.waitForIdle()
    }

    @Test
    fun countMovesWithinZeroAndTheLimitAndSpeaksTheNumber() {
        openFromHome(rule, "Count")
        val tts = readySpeech(rule)
        tap(rule, "+")
        tap(rule, "+")
        tap(rule, "−")
        rule.onNodeWithText("1").assertIsDisplayed()
        assertEquals("1", tts.lastSpokenText)
        tap(rule, "−")
        tap(rule, "−")
        // Traced from 0: + gives 1, + gives 2, − gives 1, − gives 0, and − at 0 speaks 0 again,
        // because the count never goes below zero.
        assertEquals(listOf("1", "2", "1", "0", "0"), tts.spokenTextList.takeLast(5))
    }

    @Test
    fun addShowsFeedbackForAWrongPickAndAStarForTheRightOne() {
        openFromHome(rule, "Add")
        val tts = readySpeech(rule)
        val equation = textEnding(rule, "= ?")
        val (left, right) = addends(equation)
        val answer = left + right
        // This picks the first number button that is not the sum; first throws if no wrong choice
        // is shown.
        tap(rule, buttons().first { it.toIntOrNull()?.let { n -> n != answer } == true })
        rule.onNodeWithText("Try again!").assertExists()
        // A wrong pick leaves the stars at 0.
        stars(rule, 0).assertExists()

        tap(rule, answer.toString())
        stars(rule, 1).assertExists()
        assertEquals(answer.toString(), tts.lastSpokenText)
        // The right pick brings a new question, so the equation text changes.
        assertNotEquals(equation, textEnding(rule, "= ?"))
    }

    @Test
    fun writeSpellsTheShownWordFromTiles() {
        openFromHome(rule, "Write")
        val tts = readySpeech(rule)
        // The shown word is the first word from DefaultWordBank that appears as some node's text.
        val word = DefaultWordBank.first { rule.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() }
        // A single-letter button whose letter is not in the word is a wrong tile; [0] turns its
        // label into the Char.
        tapTile(buttons().first { it.length == 1 && it[0] !in word }[0])
        rule.onNodeWithText("Try again!").assertExists()

        tapTile(word[0])
        // One right tile fills one slot, so one fewer "_" remains.
        rule.onAllNodesWithText("_").assertCountEquals(word.length - 1)
        tap(rule, "Clear")
        rule.onAllNodesWithText("_").assertCountEquals(word.length)

        word.forEach(::tapTile)
        stars(rule, 1).assertExists()
        // Each tapped letter is spoken, then the whole word; for "cat" the last four texts are
        // "c", "a", "t", "cat".
        assertEquals(word.map(Char::toString) + word, tts.spokenTextList.takeLast(word.length + 1))
        // At least two "_" nodes means the next word's empty slots are shown.
        assertTrue(rule.onAllNodesWithText("_").fetchSemanticsNodes().size >= 2)
    }

    @Test
    fun countShapesRewardsTheRightNumberAndSpeaksIt() {
        openFromHome(rule, "Count Shapes")
        val tts = readySpeech(rule)
        val shape = ShapeGlyphs.first { rule.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() }
        // The right answer is how many nodes show the first glyph found.
        val count = rule.onAllNodesWithText(shape).fetchSemanticsNodes().size
        tap(rule, buttons().first { it.toIntOrNull()?.let { n -> n != count } == true })
        rule.onNodeWithText("Try again!").assertExists()

        tap(rule, count.toString())
        stars(rule, 1).assertExists()
        // The spoken text must be the count, a space, then a lowercase word, such as "3 circles";
        // a bare "3" fails.
        assertTrue(tts.lastSpokenText, tts.lastSpokenText.matches(Regex("$count [a-z]+")))
    }

    @Test
    fun coloursSpellsTheSwatchName() {
        openFromHome(rule, "Colours")
        // The sorted single-letter buttons are the letter bank, and the colour whose sorted
        // letters equal them is the one being asked.
        val tiles = buttons().filter { it.length == 1 }.sorted()
        val name = listOf("RED", "BLUE", "GREEN", "YELLOW", "ORANGE", "PINK", "PURPLE")
            .first { it.toList().map(Char::toString).sorted() == tiles }
        // Any letter other than the name's first letter is wrong as the first pick; for "RED" that
        // is 'E'.
        tapTile(name.first { it != name[0] })
        rule.onNodeWithText("Try again!").assertExists()

        name.forEach(::tapTile)
        stars(rule, 1).assertExists()
        // Blank slots appear again once the next colour's puzzle is up.
        assertTrue(rule.onAllNodesWithText("_").fetchSemanticsNodes().isNotEmpty())
    }
}
