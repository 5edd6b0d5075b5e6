/*
 * Click callback that passes the held module's screen to onOpen.
 */
package com.calrotro.android.ui

internal class HomeModuleOpenAction(
    private val onOpen: (Screen) -> Unit,
    private val module: HomeModule,
) : () -> Unit {
    override fun invoke() {
        onOpen(module.screen)
    }
}
