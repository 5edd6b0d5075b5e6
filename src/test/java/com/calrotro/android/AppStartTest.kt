/*
 * Checks MainActivity's first screen: the header title, a star badge at 0 and the Count card are
 * shown, and the window is saved as a PNG. After speech is readied, a trip to Settings and back to
 * Home must speak the intro text.
 */
package com.calrotro.android

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The app's start. It is also the README's start command, and saves the first screen to a PNG. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun startShowsHeaderOverHomeAndSpeaksIntros() {
        rule.onNodeWithText("Kids Learning Time").assertIsDisplayed()
        stars(rule, 0).assertIsDisplayed()
        rule.onNodeWithText("Count").assertIsDisplayed()
        // The path is relative to the directory the tests run in.
        saveFirstScreen(File("target/first-screen.png"))

        // Speech is readied only after start-up, so the spoken text checked below comes from
        // opening Home again, not from the first launch.
        val tts = readySpeech(rule)
        header(rule, "Settings")
        header(rule, "Home")
        assertEquals("Kids learning time", tts.lastSpokenText)
    }

    private fun saveFirstScreen(file: File) {
        rule.runOnUiThread {
            val view = rule.activity.window.decorView
            // The decor view is laid out by now, so its size is non-zero; createBitmap throws on a
            // zero width or height.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            // use closes the stream even if compress throws. The quality of 100 has no effect on
            // PNG output.
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
