package app.theme

import androidx.compose.ui.graphics.Color

// The badge colours of the batch items' statuses: each text colour with its light background.

val AppTeal = Color(0xFF0F766E)
val AppTealLight = Color(0xFFCCFBF1)
val AppAmber = Color(0xFFB45309)
val AppBlue = Color(0xFF1D4ED8)
val AppGreen = Color(0xFF15803D)
val AppRed = Color(0xFFB91C1C)
val AppRedLight = Color(0xFFFEE2E2)
