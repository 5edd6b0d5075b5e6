package com.calrotro.android.ui

internal class OpenSettingsAction(
    private val onOpen: (Screen) -> Unit,
) : () -> Unit {
    /**
     * Switches the current screen of state to Settings.
     */
    constructor(state: CalroTroState) : this({ state.screen = Screen.Settings })

    /**
     * Click handler that always passes Screen.Settings to onOpen.
     */
    override fun invoke() {
        onOpen(Screen.Settings)
    }
}
