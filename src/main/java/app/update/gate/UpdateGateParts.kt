package app.update.gate

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The gate's header: the versions, a "MAJOR" badge when there is nothing to download
 * ([isForced]) and, while items wait, the amber notice how many are to confirm.
 */
@Composable
fun VersionHeader(fromVersion: String, toVersion: String, isForced: Boolean, pendingCount: Int) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text("Обновление приложения", style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(8.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("$fromVersion → $toVersion", style = MaterialTheme.typography.bodyLarge)
            if (isForced) {
                Spacer(Modifier.width(8.dp))
                Surface(color = MaterialTheme.colorScheme.error, shape = RoundedCornerShape(50)) {
                    Text(
                        text = "MAJOR",
                        modifier = Modifier.padding(horizontal = 10.dp, vertical = 3.dp),
                        color = Color.White,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
        }
        if (pendingCount > 0) {
            // A 3dp amber bar, a 10dp gap, then the notice, inset 12dp.
            Row(Modifier.padding(top = 12.dp).height(IntrinsicSize.Min)) {
                Box(Modifier.width(3.dp).fillMaxHeight().background(Color(0xFFF59E0B)))
                Spacer(Modifier.width(10.dp))
                Text(
                    text = "Перед обновлением подтвердите пункты ниже: $pendingCount",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 12.sp,
                )
            }
        }
    }
}

/** What the update brings ([NotificationsCatalog.CHANGES]), a titled block of entries each. */
@Composable
fun ChangeSections() {
    Column(Modifier.padding(horizontal = 16.dp)) {
        NotificationsCatalog.CHANGES.forEach { block ->
            Text(block.title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
            Spacer(Modifier.height(4.dp))
            block.features.forEach { feature ->
                Row(Modifier.padding(vertical = 2.dp)) {
                    Text(feature.emoji)
                    Spacer(Modifier.width(8.dp))
                    Text(feature.text, style = MaterialTheme.typography.bodyMedium)
                }
            }
            Spacer(Modifier.height(8.dp))
        }
    }
}

/** The gap between the change sections and the list of items to confirm. */
@Composable
fun UpdateGateDivider() {
    Spacer(Modifier.height(8.dp))
}

/** The catalog's items still to confirm ([pendingIds]), a checkbox each; a tap on the row toggles it. */
@Composable
fun SelectableItemsList(pendingIds: Set<String>, checks: Map<String, Boolean>, onToggle: (String, Boolean) -> Unit) {
    Column(Modifier.padding(horizontal = 8.dp, vertical = 8.dp)) {
        NotificationsCatalog.ITEMS.filter { it.id in pendingIds }.forEach { item ->
            val checked = checks[item.id] == true
            Row(
                Modifier.fillMaxWidth().clickable { onToggle(item.id, !checked) }.padding(vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Checkbox(checked = checked, onCheckedChange = { onToggle(item.id, it) })
                Text(item.text, style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}

/** The status line above the buttons: the error, or what is left to confirm. */
@Composable
fun StatusBanner(pendingCount: Int, allPendingChecked: Boolean, error: String?) {
    val text = when {
        error != null -> error
        pendingCount > 0 && !allPendingChecked -> "Отметьте все пункты, чтобы продолжить"
        else -> return
    }
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        color = if (error != null) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodySmall,
    )
}

/**
 * "Назад" and the confirm button. While [submitting] the button shows a spinner and
 * "Регистрируем согласие…"; with nothing to download ([noDownloadUrl]) it reads
 * "Подтвердить и продолжить", else "Скачать APK".
 */
@Composable
fun ConfirmButtons(allChecked: Boolean, submitting: Boolean, noDownloadUrl: Boolean, onCancel: () -> Unit, onConfirm: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        OutlinedButton(onClick = onCancel, enabled = !submitting, modifier = Modifier.weight(1f)) {
            Text("Назад")
        }
        Button(onClick = onConfirm, enabled = allChecked, modifier = Modifier.weight(2f)) {
            if (submitting) {
                CircularProgressIndicator(modifier = Modifier.size(16.dp), color = Color.White, strokeWidth = 2.dp)
                Spacer(modifier = Modifier.width(8.dp))
                Text("Регистрируем согласие…")
            } else if (noDownloadUrl) {
                Text("Подтвердить и продолжить")
            } else {
                Text("Скачать APK")
            }
        }
    }
}
