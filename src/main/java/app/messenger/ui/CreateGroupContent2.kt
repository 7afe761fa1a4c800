/*
 * Renders two settings rows for creating a group: a toggle for the isForum flag and a row for
 * binding an object. Both rows only read from uiState; every change goes out as a call on the view
 * model or as a write to the caller's showObjectPicker flag, so what is shown changes only when
 * new state comes back. Tapping the object row sets the flag to true. The bound object's name is
 * found by matching selectedObjectId against the loaded objects list, and a close button clears
 * the binding.
 */
package app.messenger.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.icons.objectIcon
import com.talvitor.work.presentation.screens.messenger.CreateGroupViewModel

/**
 * The caller owns both state holders, so the picker flag stays set after this row has been tapped
 * until some other code resets it.
 */
@Composable
fun CreateGroupContent2(
    showObjectPicker: MutableState<Boolean>,
    uiState: State<CreateGroupUiState>,
    viewModel: CreateGroupViewModel
) {
    Column {
        // Категории toggle
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 13.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconGradientBadge(Icons.AutoMirrored.Filled.List, AvatarPalette.tealPalette, 32.dp)
            Spacer(Modifier.width(12.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text("Темы в беседе", color = MaterialTheme.colorScheme.onSurface, fontSize = 15.5.sp, fontWeight = FontWeight.Normal)
                Text(
                    "Категории: Общее · Фото и приёмка · Материалы · Инструмент",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            // The switch does not keep its own checked value; toggling it only calls setForum, so
            // it moves only when the view model publishes a new isForum.
            Switch(
                checked = uiState.value.isForum,
                onCheckedChange = { viewModel.setForum(it) },
                colors = SwitchDefaults.colors(checkedTrackColor = AvatarPalette.accentColor3)
            )
        }
        // A start inset of 60dp equals 16dp row padding + 32dp badge + 12dp spacer, so the divider
        // lines up with the text column and not the icon.
        HorizontalDivider(modifier = Modifier.padding(start = 60.dp), color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f))
        // Объект row
        val selectedObj = uiState.value.objects.firstOrNull { obj -> obj.id == uiState.value.selectedObjectId }?.name
        Row(
            modifier = Modifier.fillMaxWidth().clickable { showObjectPicker.value = true }.padding(horizontal = 16.dp, vertical = 13.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconGradientBadge(objectIcon(), AvatarPalette.pinkPalette, 32.dp)
            Spacer(Modifier.width(12.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text("Привязать объект", color = MaterialTheme.colorScheme.onSurface, fontSize = 15.5.sp, fontWeight = FontWeight.Normal)
                // Both the text and its color are chosen by the resolved name, not the raw id.
                Text(
                    if (selectedObj != null) "$selectedObj — участники подтянутся" else "Участники подтянутся из активных смен объекта",
                    color = if (selectedObj != null) pickContrastColor() else MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            // This branch checks the id and not the resolved name. An id with no matching object
            // shows the close button while the subtitle still shows the default hint.
            if (uiState.value.selectedObjectId != null) {
                IconButton(
                    onClick = { viewModel.selectObject(null) },
                    modifier = Modifier.size(28.dp)
                ) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            } else {
                Icon(
                    painterForEmptyState(),
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.outline
                )
            }
        }
    }
}
