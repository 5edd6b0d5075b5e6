/*
 * Wraps Android TextToSpeech for both fire-and-forget and suspending speech. The engine's init
 * callback picks the first available locale from UK, US, the device default and English, then
 * marks the controller ready. Until then, or if no locale works, every speak call returns
 * silently. speakAndWait parks a continuation under a unique utterance id, and the progress
 * listener resumes it when the utterance finishes, stops or fails. shutdown releases all pending
 * waiters before it stops the engine.
 */
package com.calrotro.android.ui

import android.content.Context
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class SpeechController(context: Context) {
    /**
     * Off by default, so nothing is spoken until a caller turns this on.
     */
    @Volatile
    var enabled: Boolean = false

    /**
     * True only after a successful init with a locale the engine accepted.
     */
    @Volatile
    private var ready: Boolean = false

    @Volatile
    private var selectedLocale: Locale? = null
    private val utteranceCounter = AtomicInteger(0)
    /**
     * Holds suspended speakAndWait callers by utterance id. Each entry is removed before it is
     * resumed, so a continuation is resumed at most once.
     */
    private val waitingUtterances = ConcurrentHashMap<String, Continuation<Unit>>()
    private val tts: TextToSpeech

    init {
        // Captured by the init callback, which may fire before the engine reference is stored.
        var createdTts: TextToSpeech? = null
        createdTts = TextToSpeech(context.applicationContext) { status ->
            val engine = createdTts
            // Counted as a failed init, and no retry follows.
            if (engine == null) {
                ready = false
                selectedLocale = null
                return@TextToSpeech
            }
            if (status != TextToSpeech.SUCCESS) {
                ready = false
                selectedLocale = null
                return@TextToSpeech
            }
            // Duplicates are skipped: on an en_GB device, the default collapses into Locale.UK.
            val locale = selectSupportedSpeechLocale(defaultSpeechLocaleCandidates()) { candidate ->
                engine.isLanguageAvailable(candidate)
            }
            if (locale == null) {
                ready = false
                selectedLocale = null
                return@TextToSpeech
            }
            val languageStatus = engine.setLanguage(locale)
            // setLanguage can still return a negative status such as missing data, and then the
            // locale is dropped.
            selectedLocale = if (languageStatus < TextToSpeech.LANG_AVAILABLE) null else locale
            ready = selectedLocale != null
        }
        tts = checkNotNull(createdTts)
        // Every terminal callback resumes the waiter, so speakAndWait never waits past the
        // utterance's end.
        tts.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            override fun onStart(utteranceId: String?) = Unit
            override fun onDone(utteranceId: String?) {
                resumeUtterance(utteranceId)
            }

            // A flushed or stopped utterance ends here, not in onDone.
            override fun onStop(utteranceId: String?, interrupted: Boolean) {
                resumeUtterance(utteranceId)
            }

            @Deprecated("Deprecated in Java")
            override fun onError(utteranceId: String?) {
                resumeUtterance(utteranceId)
            }

            override fun onError(utteranceId: String?, errorCode: Int) {
                resumeUtterance(utteranceId)
            }
        })
    }

    fun speak(text: String, append: Boolean = false) {
        // Blank text and a disabled or unready engine make this a silent no-op.
        if (!enabled || !ready || text.isBlank()) return
        val locale = selectedLocale ?: return
        val status = tts.setLanguage(locale)
        if (status < TextToSpeech.LANG_AVAILABLE) return
        // QUEUE_FLUSH cuts off current and queued speech, while append queues after it instead.
        tts.speak(text, if (append) TextToSpeech.QUEUE_ADD else TextToSpeech.QUEUE_FLUSH, null, nextUtteranceId())
    }

    suspend fun speakAndWait(text: String, append: Boolean = false) {
        if (!enabled || !ready || text.isBlank()) return
        suspendCancellableCoroutine<Unit> { continuation ->
            val locale = selectedLocale
            if (locale == null) {
                continuation.resume(Unit)
                return@suspendCancellableCoroutine
            }
            val utteranceId = nextUtteranceId()
            // The waiter is registered before speak, so a fast onDone still finds it, and
            // cancellation removes it so late callbacks are ignored.
            waitingUtterances[utteranceId] = continuation
            continuation.invokeOnCancellation { waitingUtterances.remove(utteranceId) }
            val status = tts.setLanguage(locale)
            if (status < TextToSpeech.LANG_AVAILABLE) {
                waitingUtterances.remove(utteranceId)
                continuation.resume(Unit)
                return@suspendCancellableCoroutine
            }
            val queued = tts.speak(
                text,
                if (append) TextToSpeech.QUEUE_ADD else TextToSpeech.QUEUE_FLUSH,
                null,
                utteranceId,
            )
            // After ERROR no listener callback arrives, so the waiter is resumed here.
            if (queued == TextToSpeech.ERROR) {
                waitingUtterances.remove(utteranceId)
                continuation.resume(Unit)
            }
        }
    }

    fun shutdown() {
        // Pending callers are released first, so none stays suspended after the engine goes away.
        waitingUtterances.keys.forEach(::resumeUtterance)
        waitingUtterances.clear()
        tts.stop()
        tts.shutdown()
    }

    /**
     * Ids are unique per controller, for example calrotro-1, then calrotro-2.
     */
    private fun nextUtteranceId(): String = "calrotro-${utteranceCounter.incrementAndGet()}"

    private fun resumeUtterance(utteranceId: String?) {
        // Null ids, and ids from plain speak or already-resumed waiters, do nothing.
        waitingUtterances.remove(utteranceId ?: return)?.resume(Unit)
    }
}
