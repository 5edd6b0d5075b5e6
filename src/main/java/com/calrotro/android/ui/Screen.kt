/*
 * Lists the screens the state can show; the go-home actions all set Home.
 */
package com.calrotro.android.ui

enum class Screen {
    Home,
    Count,
    Add,
    Subtract,
    Write,
    Shapes,
    Colours,
    Settings,
}
