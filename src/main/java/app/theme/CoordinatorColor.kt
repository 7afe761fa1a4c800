package app.theme

import androidx.compose.ui.graphics.Color

/** The coordinators' role colour (their chips in the assignment form). */
val CoordinatorColor = Color(0xFF7C3AED)
