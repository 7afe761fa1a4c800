package app.screens

import androidx.compose.ui.graphics.vector.ImageVector

/*
A search destination: its label, icon and navigation route. */

data class SearchDest(
    val label: String,
    val icon: ImageVector,
    val route: String,
)
