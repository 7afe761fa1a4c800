package coordinator

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ReceiptLong
import androidx.compose.material.icons.filled.Business
import androidx.compose.material.icons.filled.CameraRoll
import androidx.compose.material.icons.filled.Contacts
import androidx.compose.material.icons.filled.Factory
import androidx.compose.material.icons.filled.People
import androidx.compose.ui.graphics.vector.ImageVector

/** The icons of the coordinator's navigation rail. */
object AppIcons {
    val Contacts: ImageVector get() = Icons.Filled.Contacts
    val Business: ImageVector get() = Icons.Filled.Business
    val ReceiptLong: ImageVector get() = Icons.AutoMirrored.Filled.ReceiptLong
    val Factory: ImageVector get() = Icons.Filled.Factory
    val CameraRoll: ImageVector get() = Icons.Filled.CameraRoll
    val People: ImageVector get() = Icons.Filled.People
}
