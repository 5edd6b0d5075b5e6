package com.calrotro.android.ui

import androidx.compose.runtime.DisposableEffectResult

/**
 * Shuts the speech controller down when the owning composition leaves.
 */
class SpeechControllerDisposable(
    private val controller: SpeechController,
) : DisposableEffectResult {
    /**
     * Releases the engine and resumes any caller still waiting on speech.
     */
    override fun dispose() {
        controller.shutdown()
    }
}
