package app.messenger.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talvitor.work.data.models.SupportRequestDTO

/**
 * A support request in a list: its card, tapped to open it ([onItemClick]); a selected one is
 * tinted, an expanded one shows the take ([onPrimaryClick]) and solve ([onSecondaryClick]) buttons.
 */
@Composable
internal fun SupportRequestCard(request: SupportRequestDTO, isExpanded: Boolean, isSelected: Boolean, onPrimaryClick: () -> Unit, onSecondaryClick: () -> Unit, onItemClick: (SupportRequestDTO) -> Unit) {
    androidx.compose.foundation.layout.Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(if (isSelected) AvatarPalette.brandColor.copy(alpha = 0.08f) else androidx.compose.ui.graphics.Color.Transparent)
            .clickable { onItemClick(request) },
    ) {
        SupportRequestCardContent(request)
        if (isExpanded) {
            Row(modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp)) {
                androidx.compose.material3.TextButton(onClick = onPrimaryClick) { Text("Взять в работу") }
                androidx.compose.material3.TextButton(onClick = onSecondaryClick) { Text("Решено") }
            }
        }
    }
}
