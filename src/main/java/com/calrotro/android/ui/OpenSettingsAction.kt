package com.calrotro.android.ui

internal class OpenSettingsAction(
    private val onOpen: (Screen) -> Unit,
) : Function0<Unit> {
    /**
     * Click handler that always passes Screen.Settings to onOpen.
     */
    override fun invoke() {
        onOpen(Screen.Settings)
    }
}
