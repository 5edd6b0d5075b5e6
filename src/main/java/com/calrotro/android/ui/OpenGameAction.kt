/*
 * Passes the screen it is given to the shared state's openGame.
 */
package com.calrotro.android.ui

internal class OpenGameAction(
    private val state: CalroTroState,
) : (Screen) -> Unit {
    override fun invoke(screen: Screen) {
        state.openGame(screen)
    }
}
