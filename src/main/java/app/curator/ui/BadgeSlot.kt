package app.curator.ui

import androidx.compose.material3.Badge
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// kind 0 draws the count inside the badge (capped at "99+"); any other kind draws the badge itself
internal class BadgeSlot(private val badgeData: CuratorNavItem, private val kind: Int) :
    @Composable (Any) -> Unit {

    @Composable
    override fun invoke(scope: Any) {
        when (kind) {
            0 -> {
                // Counts above 99 collapse to "99+", so 150 shows "99+" while 99 shows "99".
                Text(
                    if (badgeData.navBadge > 99) "99+" else "${badgeData.navBadge}",
                    color = MaterialTheme.colorScheme.onError,
                )
            }
            else -> {
                // The nested kind-0 slot supplies the badge content, so the count sits inside the
                // error-coloured badge.
                Badge(containerColor = MaterialTheme.colorScheme.error, content = BadgeSlot(badgeData, 0))
            }
        }
    }
}
