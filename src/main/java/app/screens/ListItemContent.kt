/*
 * Maps an integer kind to one fixed piece of Compose UI, so each instance acts as a reusable
 * composable lambda that takes one argument. The when in invoke picks the branch every time the
 * lambda is composed. The argument is passed through but never read, so the output depends on the
 * kind alone. The companion holds preset instances, so callers can share one object per kind
 * instead of building new ones.
 */
package app.screens

import android.support.v4.media.session.ChatIcons
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.navigation.AppNavigator
import app.section.SectionHeader
import app.tools.ui.ToolsUiHelpers

// Kinds 0..4 run as lazy list items, kinds 5 and above as OutlinedButton row content.
class ListItemContent(private val kind: Int) : @Composable (Any) -> Unit {
    @Composable
    override fun invoke(scope: Any) {
        when (kind) {
            // Kinds 0 and 4 build the same centred, 32dp-padded "nothing found" box in the muted
            // colour; only kind 0 has a preset below.
            0 -> Box(modifier = Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) {
                Text("Ничего не найдено", color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            // A small muted note with tighter 16dp by 4dp padding, shown as a separate row rather
            // than a centred box.
            1 -> Text(
                "Серверный поиск недоступен — локальные результаты",
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall,
            )
            2 -> SectionHeader("Фото")
            3 -> SectionHeader("Разделы")
            4 -> Box(modifier = Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) {
                Text("Ничего не найдено", color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            // Kinds from 5 up emit an icon, a 6dp spacer and a label as siblings with no layout of
            // their own, so the caller's row scope decides how they are arranged.
            5 -> {
                Icon(imageVector = AppNavigator.phoneIcon, contentDescription = null, modifier = Modifier.size(16.dp))
                Spacer(Modifier.width(6.dp))
                Text("Позвонить")
            }
            6 -> {
                Icon(imageVector = ChatIcons.chatIcon, contentDescription = null, modifier = Modifier.size(16.dp))
                Spacer(Modifier.width(6.dp))
                Text("Чат")
            }
            else -> {
                // Catches every kind not matched above, which includes both presets 7 and 8.
                Icon(imageVector = ToolsUiHelpers.personIcon, contentDescription = null, modifier = Modifier.size(16.dp))
                Spacer(Modifier.width(6.dp))
                Text("Профиль")
            }
        }
    }
    /**
     * Each preset draws the branch its number selects, so kind 4 has no named instance.
     */
    companion object {
        val emptyResultItem = ListItemContent(0)
        val serverSearchItem = ListItemContent(1)
        val photoItem = ListItemContent(2)
        val divisorItem = ListItemContent(3)
        val callButton = ListItemContent(5)
        val chatButton = ListItemContent(6)
        val profileButton = ListItemContent(7)
        val analysisButton = ListItemContent(8)
    }
}
