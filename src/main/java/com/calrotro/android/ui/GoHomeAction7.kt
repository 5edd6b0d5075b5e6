/*
 * Each call resets the shared state's current screen to Home.
 */
package com.calrotro.android.ui

internal class GoHomeAction7(
    private val state: CalroTroState,
) : () -> Unit {
    override fun invoke() {
        state.screen = Screen.Home
    }
}
