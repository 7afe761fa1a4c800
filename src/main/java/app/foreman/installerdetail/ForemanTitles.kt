/*
 * Fixed label and icon composables for the installer and transfer screens. None takes parameters,
 * so each renders the same content wherever it is placed.
 */
package app.foreman.installerdetail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ForemanTitles {
    @Composable
    internal fun installerTitle() {
        Text("Монтажник")
    }

    @Composable
    internal fun objectTitle() {
        Text("Объект")
    }

    @Composable
    internal fun backIcon() {
        // Draws nothing and only reserves a 12 dp square.
        Box(modifier = Modifier.size(12.dp))
    }

    @Composable
    internal fun backButton() {
        // The string is the icon's content description. The auto-mirrored arrow flips in
        // right-to-left layouts.
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "Назад")
    }

    @Composable
    internal fun transferTitle() {
        Text("Перевод на объект")
    }
}
