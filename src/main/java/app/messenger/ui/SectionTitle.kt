package app.messenger.ui

import androidx.compose.runtime.Composable

/** A settings section's title (the messenger's screens use the shared one). */
@Composable
fun SectionTitle(title: String) = app.ui.common.SectionTitle(title)
