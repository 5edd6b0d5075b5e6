/*
 * Root Compose UI of the app: it keeps one CalroTroState and one SpeechController for as long as
 * it stays in the composition, and passes both to whichever screen `uiState.screen` names. Two
 * effects keep speech in step with the state: one copies the voice setting into the controller,
 * and the other speaks an intro whenever the screen or that setting changes. The layout is a
 * gradient backdrop with two faint glows, a header card with a stars badge and Home/Settings
 * buttons, and the current screen below it. Navigation only writes `uiState.screen`: the header
 * buttons do it directly, and every non-Home screen gets a callback that sets it back to Home.
 */
package com.calrotro.android.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calrotro.android.game.MathOperation

@Composable
internal fun KidsPhoneApp() {
    // Kept with no key, so recompositions reuse the same state object instead of starting a fresh
    // one.
    val uiState = remember { CalroTroState() }
    val speechController = rememberSpeechController()

    // Keyed on the voice setting, so it runs once on first composition and again on each change,
    // copying the setting into the controller.
    LaunchedEffect(uiState.voiceEnabled) {
        speechController.enabled = uiState.voiceEnabled
    }

    // Keyed on both values, so an intro plays on entering a screen and also when voice is switched
    // back on while a screen is showing; `screenIntro` may return null, and then nothing is
    // spoken.
    LaunchedEffect(uiState.screen, uiState.voiceEnabled) {
        if (uiState.voiceEnabled) {
            screenIntro(uiState.screen)?.let { speechController.speak(it) }
        }
    }

    MaterialTheme(colorScheme = KidsColorScheme) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(AppBackgroundColors),
                ),
        ) {
            // Box draws its children in order, so the two glows, in opposite corners, sit behind
            // the header and screen content declared after them.
            BackdropGlow(modifier = Modifier.align(Alignment.TopEnd).padding(top = 12.dp, end = 20.dp))
            BackdropGlow(modifier = Modifier.align(Alignment.BottomStart).padding(start = 14.dp, bottom = 40.dp))

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp),
            ) {
                // The header gets only two callbacks, each setting the screen directly; returning
                // from game screens is left to their own callbacks below.
                AppHeader(
                    state = uiState,
                    onHome = { uiState.screen = Screen.Home },
                    onSettings = { uiState.screen = Screen.Settings },
                )

                Spacer(modifier = Modifier.height(12.dp))

                when (uiState.screen) {
                    // `remember(uiState)` keeps one OpenGameAction per state object, so HomeScreen
                    // gets the same instance on each recomposition.
                    Screen.Home -> HomeScreen(remember(uiState) { OpenGameAction(uiState) })
                    // Each branch passes the shared state and speech controller, plus a lambda
                    // that sends the user back to Home.
                    Screen.Count -> CountScreen(uiState, speechController) { uiState.screen = Screen.Home }
                    // Addition and subtraction share one MathScreen and differ only in the
                    // MathOperation passed in.
                    Screen.Add -> MathScreen(uiState, speechController, MathOperation.ADDITION) { uiState.screen = Screen.Home }
                    Screen.Subtract -> MathScreen(uiState, speechController, MathOperation.SUBTRACTION) { uiState.screen = Screen.Home }
                    Screen.Write -> WriteScreen(uiState, speechController) { uiState.screen = Screen.Home }
                    Screen.Shapes -> ShapesScreen(uiState, speechController) { uiState.screen = Screen.Home }
                    Screen.Colours -> ColoursScreen(uiState, speechController) { uiState.screen = Screen.Home }
                    Screen.Settings -> SettingsScreen(uiState, speechController) { uiState.screen = Screen.Home }
                }
            }
        }
    }
}

@Composable
private fun AppHeader(
    state: CalroTroState,
    onHome: () -> Unit,
    onSettings: () -> Unit,
) {
    // Header card: the top row holds the logo, the title and the stars count, and the row below
    // holds the navigation buttons.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(28.dp),
        colors = CardDefaults.cardColors(containerColor = Color(0xFF10192B)),
        border = BorderStroke(1.dp, CardBorder),
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Card(
                    modifier = Modifier.size(62.dp),
                    shape = RoundedCornerShape(20.dp),
                    colors = CardDefaults.cardColors(containerColor = Color(0xFF18253D)),
                    border = BorderStroke(1.dp, Color.White.copy(alpha = 0.08f)),
                ) {
                    // The 14.dp padding inside the 62.dp card leaves a 34.dp square for the logo,
                    // since 62 - 2 * 14 = 34.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(14.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        AppLogo()
                    }
                }
                Spacer(modifier = Modifier.width(14.dp))
                // `weight(1f)` gives the title column the width left over after the logo, the
                // spacers and the badge, which keeps the badge at the row's end.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .widthIn(max = 200.dp),
                ) {
                    // A line height equal to the font size keeps the heavy title compact if it
                    // wraps onto a second line.
                    Text(
                        text = "Kids Learning Time",
                        color = Color.White,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Black,
                        lineHeight = 24.sp,
                    )
                    Text(
                        text = "Touch-first Android edition",
                        color = KidsColorScheme.onSurfaceVariant,
                        fontSize = 13.sp,
                    )
                }
                Spacer(modifier = Modifier.width(12.dp))
                StarsBadge(state.stars)
            }

            Spacer(modifier = Modifier.height(12.dp))

            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Top,
            ) {
                HeaderButton(
                    label = "Home",
                    icon = Icons.Filled.Home,
                    selected = state.screen == Screen.Home,
                    onClick = onHome,
                )
                HeaderButton(
                    label = "Settings",
                    icon = Icons.Filled.Settings,
                    selected = state.screen == Screen.Settings,
                    onClick = onSettings,
                )
            }
        }
    }
}

@Composable
private fun StarsBadge(stars: Int) {
    // The badge shrinks once the count reaches two digits: 9 stars get an 18.sp number and 14.dp
    // side padding, while 12 stars get 14.sp and 10.dp. Negative counts keep the larger style.
    val compact = stars >= 10
    val iconSize = if (compact) 16.dp else 18.dp
    val fontSize = if (compact) 14.sp else 18.sp
    val horizontalPadding = if (compact) 10.dp else 14.dp
    val verticalPadding = if (compact) 7.dp else 9.dp

    // A 999.dp corner radius is larger than half of any height this badge reaches, so the card
    // draws as a pill.
    Card(
        shape = RoundedCornerShape(999.dp),
        colors = CardDefaults.cardColors(containerColor = Color(0xFF1A293D)),
        border = BorderStroke(1.dp, Color(0xFF355274)),
    ) {
        Row(
            modifier = Modifier.padding(horizontal = horizontalPadding, vertical = verticalPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = Icons.Filled.Star,
                contentDescription = null,
                modifier = Modifier.size(iconSize),
                tint = AccentAmber,
            )
            Spacer(modifier = Modifier.width(6.dp))
            Text(
                text = stars.toString(),
                color = Color.White,
                fontSize = fontSize,
                fontWeight = FontWeight.Black,
                maxLines = 1,
            )
        }
    }
}

@Composable
private fun HeaderButton(
    label: String,
    icon: ImageVector,
    selected: Boolean,
    onClick: () -> Unit,
) {
    Button(
        onClick = onClick,
        shape = RoundedCornerShape(999.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color(if (selected) 0xFF27456A else 0xFF17243A),
            contentColor = Color.White,
        ),
        border = BorderStroke(1.dp, if (selected) AccentBlue.copy(alpha = 0.6f) else Color(0xFF324561)),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 10.dp),
    ) {
        // The icon has no content description because the label text next to it already names the
        // button.
        Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(18.dp))
        Spacer(modifier = Modifier.width(8.dp))
        Text(label, fontWeight = FontWeight.Bold)
    }
}

@Composable
private fun BackdropGlow(modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so its alignment and padding place the 220.dp circle, and
    // the fill and the faint border are then drawn inside that circle.
    Box(
        modifier = modifier
            .size(220.dp)
            .background(Color(0xFF2F4C7D).copy(alpha = 0.14f), CircleShape)
            .border(1.dp, Color.White.copy(alpha = 0.03f), CircleShape),
    )
}

@Composable
private fun rememberSpeechController(): SpeechController {
    val context = LocalContext.current
    // Created once from the context of the first composition and reused afterwards, so every
    // screen talks to the same controller.
    val controller = remember { SpeechController(context) }
    // Keyed on Unit, so shutdown runs once, when this composable leaves the composition, and not on
    // each recomposition.
    DisposableEffect(Unit) {
        // The returned object is the effect's disposal result, and the controller's shutdown is
        // tied to it.
        SpeechControllerDisposable(controller)
    }
    return controller
}

/** Placeholder logo: one solid amber circle filling the header's logo card. */
@Composable
private fun AppLogo() {
    // Fills the logo area given by its parent, which is the 34.dp square inside the header's logo
    // card.
    Box(modifier = Modifier.fillMaxSize().background(AccentAmber, CircleShape))
}
