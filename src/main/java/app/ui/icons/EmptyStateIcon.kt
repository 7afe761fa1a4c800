package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Chat
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of an empty list (no chats, no requests). */
val EmptyStateIcon: ImageVector get() = Icons.AutoMirrored.Filled.Chat
