package app.style

import androidx.compose.ui.graphics.Color

/** The coordinators' role colour, as in app.theme. */
val CoordinatorColor: Color = app.theme.CoordinatorColor

/** The colour of a button that confirms a highlighted choice. */
val HighlightColor = Color(0xFFF59E0B)
