package app.common

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.VerifiedUser
import androidx.compose.ui.graphics.vector.ImageVector

/** A tax profile with all its data. */
val CompleteProfileIcon: ImageVector get() = Icons.Filled.VerifiedUser
