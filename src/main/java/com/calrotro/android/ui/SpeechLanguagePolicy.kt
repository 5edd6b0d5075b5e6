package com.calrotro.android.ui

import android.speech.tts.TextToSpeech
import java.util.Locale

/**
 * Returns the first distinct candidate the engine reports as available, or null.
 */
fun selectSupportedSpeechLocale(
    candidates: List<Locale>,
    availability: (Locale) -> Int,
): Locale? =
    candidates
        .distinct()
        .firstOrNull { candidate -> availability(candidate) >= TextToSpeech.LANG_AVAILABLE }

/**
 * Tried in order: UK, US, device default, then plain English. Duplicates are dropped by the
 * selector.
 */
fun defaultSpeechLocaleCandidates(): List<Locale> =
    listOf(
        Locale.UK,
        Locale.US,
        Locale.getDefault(),
        Locale.ENGLISH,
    )
