/*
 * Small text composables for a user's fields: the warning-colored pending photo count used inside
 * the card's badge, plus name and phone texts in the default Text style.
 */
package app.curator.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.lambda.AppTheme
import com.talvitor.work.data.remote.dto.curator.AllUserDto

// Badge text with the number of photos still waiting for review.
@Composable
internal fun PendingPhotosBadgeText(user: AllUserDto) {
    // UserCardContent calls this only for a positive count, so 3 pending photos render as "3
    // фото".
    Text(
        text = "${user.pendingPhotosCount} фото",
        modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
        color = AppTheme.colors.warning,
        maxLines = 1,
        style = MaterialTheme.typography.labelSmall
    )
}

@Composable
internal fun UserDisplayNameText(user: AllUserDto) {
    Text(user.displayName)
}

@Composable
internal fun UserPhoneText(user: AllUserDto) {
    Text(user.phone)
}
