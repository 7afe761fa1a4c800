package app.ui.lists

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Apartment
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of a site object row. */
fun siteObjectStatusIcon(): ImageVector = Icons.Filled.Apartment

/** A driver in the picker: the title (name, else phone), the subtitle (phone), whether on a route now. */
data class DriverPickerItem(
    val id: String,
    val title: String,
    val subtitle: String,
    val busy: Boolean,
)
