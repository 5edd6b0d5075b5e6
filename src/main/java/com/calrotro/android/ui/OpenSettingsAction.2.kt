package com.calrotro.android.ui

/**
 * Function object that switches the current screen to Settings.
 */
internal class OpenSettingsAction(
    private val state: CalroTroState,
) : () -> Unit {
    override fun invoke() {
        state.screen = Screen.Settings
    }
}
