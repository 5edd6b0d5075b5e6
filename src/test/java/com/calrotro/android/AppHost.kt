/*
 * Shared helpers for the Robolectric UI tests of MainActivity. They find nodes by semantics, not
 * by test tags. Screen buttons are clickables under a scrollable ancestor, header buttons are the
 * first clickable with a given label, and the star badge is a number that is not clickable. Each
 * action waits for idle, so the next check sees the recomposed UI.
 */
package com.calrotro.android

import android.speech.tts.TextToSpeech
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import java.util.Locale
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech

/**
 * This is any compose rule whose activity is a ComponentActivity, so the helpers accept
 * createAndroidComposeRule<MainActivity>().
 */
typealias AppRule = AndroidComposeTestRule<*, out ComponentActivity>

/** The host's part of speech: the engine reports UK English and finishes initialising. */
fun readySpeech(rule: AppRule): ShadowTextToSpeech {
    // UK English is registered as available before init, so the shadow engine reports that
    // language as supported.
    ShadowTextToSpeech.addLanguageAvailability(Locale.UK)
    // This takes the last TextToSpeech instance created, so it has to be called after the activity
    // has built its engine.
    val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
    // Calling onInit with SUCCESS on the UI thread by hand completes the engine's start-up, as far
    // as the app's listener can tell.
    rule.runOnUiThread { tts.onInitListener.onInit(TextToSpeech.SUCCESS) }
    return tts
}

/** Scrolls the Home grid to the card titled [title] and taps it. */
fun openFromHome(rule: AppRule, title: String) {
    // Home is a lazy grid, so a card may not be composed until it is scrolled to. That is why the
    // scroll comes before the lookup.
    rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(title))
    rule.onNode(hasText(title) and hasClickAction()).performClick()
    rule.waitForIdle()
}

/** The first button showing [text] on a screen's card, scrolled into view and tapped. */
fun tap(rule: AppRule, text: String) {
    // hasAnyAncestor(hasScrollAction()) limits matches to the screen card's scrolling column,
    // which keeps header buttons with the same text out.
    rule.onAllNodes(hasText(text) and hasClickAction() and hasAnyAncestor(hasScrollAction()))
        .onFirst().performScrollTo().performClick()
    rule.waitForIdle()
}

/** The header's Home or Settings button. */
fun header(rule: AppRule, text: String) {
    rule.onAllNodes(hasText(text) and hasClickAction()).onFirst().performClick()
    // A header button is the first clickable node with that text; no scroll is needed, as the
    // header is outside the card.
    rule.waitForIdle()
}

/** The text of the first node whose text holds [part], such as an equation's "= ?". */
fun textEnding(rule: AppRule, part: String): String =
    rule.onAllNodes(hasText(part, substring = true)).onFirst().fetchSemanticsNode()
        .config[SemanticsProperties.Text].first().text

/** The header's star count: the one plain (not clickable) node of the header badge. */
fun stars(rule: AppRule, count: Int): SemanticsNodeInteraction =
    rule.onAllNodes(hasText(count.toString()) and !hasClickAction()).onFirst()

/** The glyphs that Count Shapes draws its shapes with. */
val ShapeGlyphs = listOf("▲", "●", "■", "◆", "★", "⬟")

/** The two numbers of a shown sum, such as 3 and 4 for "3 + 4 = ?". */
fun addends(equation: String): List<Int> = equation.removeSuffix(" = ?").split(" + ").map(String::toInt)
