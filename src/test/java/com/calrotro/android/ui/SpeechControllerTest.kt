/*
 * Tests SpeechController on Robolectric's TextToSpeech shadow, with each test firing the init
 * callback itself and choosing which locales the engine reports. The tests cover locale choice,
 * silence when disabled or without a language, and speakAndWait resuming when its utterance
 * finishes, is flushed, or the controller shuts down.
 */
package com.calrotro.android.ui

import android.os.Looper
import android.speech.tts.TextToSpeech
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech

/** SpeechController on Robolectric's TextToSpeech shadow, which stands in for the engine. */
@RunWith(RobolectricTestRunner::class)
class SpeechControllerTest {
    private val controller = SpeechController(RuntimeEnvironment.getApplication()).apply { enabled = true }
    /**
     * Declared after controller, so the last instance is the one the controller has just created.
     */
    private val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())

    private fun init(vararg available: Locale) {
        available.forEach(ShadowTextToSpeech::addLanguageAvailability)
        // Registers the given locales, then reports a successful init; with none registered the
        // engine has no language.
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
    }

    /**
     * Unconfined starts speakAndWait on the calling thread, so the Job is already complete unless
     * the call suspended.
     */
    private fun waitFor(text: String): Job =
        CoroutineScope(Dispatchers.Unconfined).launch { controller.speakAndWait(text) }

    @Test
    fun picksTheFirstAvailableLocale() {
        val candidates = listOf(Locale.UK, Locale.US, Locale.GERMANY, Locale.ENGLISH)
        // Only ENGLISH reports available, so the last candidate is chosen.
        assertEquals(Locale.ENGLISH, selectSupportedSpeechLocale(candidates) {
            if (it == Locale.ENGLISH) TextToSpeech.LANG_AVAILABLE else TextToSpeech.LANG_NOT_SUPPORTED
        })
        assertEquals(Locale.UK, defaultSpeechLocaleCandidates().first())

        // The engine reports UK English available, as the language matches, when it has US English.
        init(Locale.GERMANY, Locale.US)
        controller.speak("Hello")
        // UK is chosen even though only US and Germany were registered.
        assertEquals(Locale.UK, tts.currentLanguage)
        assertEquals("Hello", tts.lastSpokenText)
    }

    @Test
    fun speaksNothingWhenDisabledOrWithoutALanguage() {
        init()
        controller.speak("No language")
        // Without a language, speakAndWait returns at once instead of suspending.
        assertTrue(waitFor("No language").isCompleted)
        assertNull(tts.lastSpokenText)

        init(Locale.UK)
        controller.enabled = false
        controller.speak("Disabled")
        assertNull(tts.lastSpokenText)
    }

    @Test
    fun speakAndWaitResumesWhenDoneStoppedAndOnShutdown() {
        init(Locale.UK)
        val done = waitFor("One")
        assertFalse(done.isCompleted)
        // Idling the main looper lets the shadow report the utterance as done.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(done.isCompleted)

        // A later speak flushes the waited utterance, and the engine reports it stopped.
        val flushed = waitFor("Two")
        controller.speak("Three")
        // Reporting a stop for calrotro-2 must end the wait on Two.
        tts.utteranceProgressListener.onStop("calrotro-2", true)
        assertTrue(flushed.isCompleted)

        val waiting = waitFor("Four")
        controller.shutdown()
        // Shutdown releases the pending wait and shuts the engine down.
        assertTrue(waiting.isCompleted)
        assertTrue(tts.isShutdown)
    }
}
