package app.lambda

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of an approved photo. */
fun ApprovedIcon(): ImageVector = Icons.Filled.CheckCircle

/** The back arrow of the photo screens' top bar. */
fun BackArrowIcon(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack
