/*
 * Draws the auto-mirrored back arrow, which flips in right-to-left layouts, labelled "Назад"
 * (back) for accessibility.
 */
package app.ui.teammember

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
fun BackButtonContent() {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = "Назад"
    )
}
