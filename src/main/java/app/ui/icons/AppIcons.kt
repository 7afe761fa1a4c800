package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.AddAPhoto
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.Home
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons the screens share, by what they stand for. */
object AppIcons {
    /** Go on to the next step. */
    @JvmStatic
    fun continueIcon(): ImageVector = Icons.AutoMirrored.Filled.ArrowForward

    /** Add a photo. */
    @JvmStatic
    fun addPhotoIcon(): ImageVector = Icons.Filled.AddAPhoto

    /** An item with no icon of its own (a tool). */
    @JvmStatic
    fun defaultIcon(): ImageVector = Icons.Filled.Build

    @JvmStatic
    fun getBackIcon(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack

    @JvmStatic
    fun getHomeIcon(): ImageVector = Icons.Filled.Home
}
