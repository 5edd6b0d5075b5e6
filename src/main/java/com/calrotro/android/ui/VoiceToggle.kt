/*
 * Applies a voice on/off choice to both the stored state and the speech controller, announcing
 * only when turned on.
 */
package com.calrotro.android.ui

internal class VoiceToggle(
    private val state: CalroTroState,
    private val speech: SpeechController,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        state.voiceEnabled = enabled
        speech.enabled = enabled
        if (enabled) {
            speech.speak("Voice prompts on")
        }
    }
}
