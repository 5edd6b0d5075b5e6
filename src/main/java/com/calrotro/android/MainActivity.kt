/*
 * Hosts the app's single Compose content tree, handing the whole screen to KidsPhoneApp when the
 * activity is created.
 */
package com.calrotro.android

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.calrotro.android.ui.KidsPhoneApp

/** Starts the game and shows its Compose screen. */
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            KidsPhoneApp()
        }
    }
}
