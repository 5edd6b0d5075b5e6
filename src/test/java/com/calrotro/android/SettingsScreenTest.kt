/*
 * Drives MainActivity through the Settings screen and checks each change where it takes effect: a
 * math limit bounds the Add questions, the voice switch governs speech, an added word is selected
 * and reaches Write, and reset clears a star won in Count Shapes.
 */
package com.calrotro.android

import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Settings screen's limits, voice prompts, word set and reset. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /** The [index]th (count, shape, math) stepper control or chip showing [text]. */
    private fun control(text: String, index: Int) =
        rule.onAllNodes(hasText(text) and hasClickAction())[index].performScrollTo()

    @Test
    fun mathLimitSetByChipLongPressAndTapReachesTheGame() {
        header(rule, "Settings")
        // Index 1 is the second clickable 5; the long press on the math minus and one plus must
        // then leave a 2 on screen.
        control("5", 1).performClick()
        control("−", 2).performTouchInput { longClick() }
        control("+", 2).performClick()
        // Waiting for idle lets the limit change recompose before the 2 is looked for.
        rule.waitForIdle()
        rule.onNodeWithText("2").assertExists()

        header(rule, "Home")
        openFromHome(rule, "Add")
        repeat(3) {
            val equation = textEnding(rule, "= ?")
            // With a limit of 2 both addends must be 1 or 2; tapping their sum answers each of the
            // three rounds.
            val (left, right) = addends(equation)
            assertTrue(equation, left in 1..2 && right in 1..2)
            tap(rule, (left + right).toString())
        }
    }

    @Test
    fun voiceSwitchSilencesIntrosAndSaysWhenOn() {
        header(rule, "Settings")
        val tts = readySpeech(rule)
        // The voice switch is the only toggleable node; this first click turns it off, so the trip
        // back to Home must speak nothing.
        rule.onNode(isToggleable()).performScrollTo().performClick()
        header(rule, "Home")
        assertTrue(tts.spokenTextList.isEmpty())

        header(rule, "Settings")
        rule.onNode(isToggleable()).performScrollTo().performClick()
        rule.waitForIdle()
        // Switching the voice back on announces itself.
        assertEquals("Voice prompts on", tts.lastSpokenText)
    }

    @Test
    fun anAddedWordBecomesActiveAndTheWriteScreenShowsIt() {
        header(rule, "Settings")
        // The number of clickable nodes is kept to show that Add with an empty draft adds no chip.
        val chips = rule.onAllNodes(hasClickAction()).fetchSemanticsNodes().size
        tap(rule, "Add")
        assertEquals(chips, rule.onAllNodes(hasClickAction()).fetchSemanticsNodes().size)

        // The space and digit are dropped and the letters uppercased, so the draft becomes ZEBRA,
        // selected as soon as it is added.
        rule.onNodeWithText("New word").performScrollTo().performTextInput("zebra 1")
        tap(rule, "Add")
        rule.onNodeWithText("ZEBRA").assertIsSelected()
        rule.onNodeWithContentDescription("Remove CAT").performScrollTo().performClick()
        assertTrue(rule.onAllNodesWithText("CAT").fetchSemanticsNodes().isEmpty())
        // These word chips are toggled so that ZEBRA is the word the Write screen shows.
        listOf("MOM", "DAD", "BOOK", "PLAY", "BALL", "HELP").forEach { tap(rule, it) }

        header(rule, "Home")
        openFromHome(rule, "Write")
        rule.onNodeWithText("ZEBRA").assertExists()
    }

    @Test
    fun resetSetsStarsBackToZero() {
        openFromHome(rule, "Count Shapes")
        // The answer is the number of shape glyph nodes on screen, summed over every glyph in
        // ShapeGlyphs; a right answer earns one star.
        val count = ShapeGlyphs.sumOf { rule.onAllNodesWithText(it).fetchSemanticsNodes().size }
        tap(rule, count.toString())
        stars(rule, 1).assertExists()

        header(rule, "Settings")
        // Reset brings that star back to zero.
        tap(rule, "Reset stars and games")
        stars(rule, 0).assertExists()
    }
}
