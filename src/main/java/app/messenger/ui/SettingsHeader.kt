/*
 * Draws the top bar of the messenger settings screen: a back button, a title and a small spinner
 * while isSaving is true. It reads isSaving through the passed State, so the header recomposes
 * when that value changes.
 */
package app.messenger.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.accentColor

@Composable
internal fun SettingsHeader(
    onBack: () -> Unit,
    uiState: State<MessengerSettingsUiState>,
) {
    // statusBarsPadding pushes the row below the system status bar before the smaller inner
    // padding is added.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .padding(horizontal = 4.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onBack) {
            Icon(imageVector = Icons.AutoMirrored.Outlined.ArrowBack, contentDescription = "Назад")
        }
        // Weight 1f makes the title fill the space between the back button and the optional
        // spinner, which keeps the spinner at the end.
        Text(
            text = "Настройки мессенджера",
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 17.sp,
            fontWeight = FontWeight.SemiBold,
        )
        if (uiState.value.isSaving) {
            // Padding comes after size, so the 4 dp end padding falls inside the 18 dp box and
            // narrows the drawn indicator rather than adding a gap.
            CircularProgressIndicator(
                modifier = Modifier.size(18.dp).padding(end = 4.dp),
                color = accentColor(),
                strokeWidth = 2.dp,
            )
            // The spacer supplies the actual gap between the spinner and the row's end.
            Spacer(modifier = Modifier.width(12.dp))
        }
    }
}
