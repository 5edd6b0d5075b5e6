/*
 * Drives MainActivity under Robolectric through the Home grid: every HomeModules title must scroll
 * into view, the Settings card must open Settings, and a Count round must start over once the
 * screen is left and reopened.
 */
package com.calrotro.android

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import com.calrotro.android.ui.HomeModules
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Home grid opens each screen with a fresh round; the header switches screens. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun gridListsEveryModuleAndOpensScreensWithAFreshRound() {
        // The grid is the node that can scroll to a child, so titles below the fold are brought
        // into view before each display check.
        val grid = rule.onNode(hasScrollToNodeAction())
        HomeModules.forEach { module ->
            grid.performScrollToNode(hasText(module.title))
            rule.onNodeWithText(module.title).assertIsDisplayed()
        }
        grid.performScrollToNode(hasText("Adjust numbers, voice prompts, and the active word set."))
        // Two clickable nodes carry the text Settings; index 1 is the one tapped, and the Voice
        // prompts row proves Settings opened.
        rule.onAllNodes(hasText("Settings") and hasClickAction())[1].performClick()
        rule.onNodeWithText("Voice prompts").assertExists()

        header(rule, "Home")
        openFromHome(rule, "Count")
        tap(rule, "+")
        rule.onAllNodesWithText("1").assertCountEquals(1)
        header(rule, "Home")
        rule.onNodeWithText("Use minus and plus to count from zero.").assertIsDisplayed()
        openFromHome(rule, "Count")
        // One tap on plus showed exactly one 1; none after reopening means the count was not kept.
        rule.onAllNodesWithText("1").assertCountEquals(0)
    }
}
