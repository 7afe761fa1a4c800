/*
 * Renders the body of the messenger settings card: pickers for text size and media autoload,
 * toggles for Enter-to-send and read receipts, and a row for clearing the cache, separated by
 * dividers. Most choices come from the appearance settings and are saved by launching view model
 * setters in the given scope. The read-receipts toggle and the cache figures instead read the
 * observed UI state. The cache row clears nothing itself and only raises mediaState for the
 * caller.
 */
package app.messenger.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CleaningServices
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvitor.work.presentation.screens.messenger.MessengerSettingsViewModel
import app.style.LocalAppColors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun SettingsCardContent(
    settings: ChatAppearance,
    viewModel: MessengerSettingsViewModel,
    scope: CoroutineScope,
    context: Context,
    readReceiptsState: State<MessengerSettingsUiState>,
    mediaState: MutableState<Boolean>,
) {
    SettingsSection(
        title = "Размер текста в переписке",
        options = TextSizeOption.all.map { it.label },
        selectedIndex = TextSizeOption.all.indexOf(settings.textSize),
        onSelect = {
            val option = TextSizeOption.all[it]
            scope.launch { viewModel.setTextSize(context, option) }
        },
    )
    Divider()
    CheckboxRow(
        title = "Отправка по Enter",
        subtitle = "Иначе Enter переносит строку",
        checked = settings.enterToSend,
        enabled = true,
        onCheckedChange = { checked -> scope.launch { viewModel.setEnterToSend(context, checked) } },
    )
    Divider()
    SettingsSection(
        title = "Автозагрузка медиа",
        options = AutoDownloadOption.all.map { it.label },
        selectedIndex = AutoDownloadOption.all.indexOf(settings.mediaAutoload),
        onSelect = {
            val option = AutoDownloadOption.all[it]
            scope.launch { viewModel.setMediaAutoload(context, option) }
        },
    )
    Divider()
    CheckboxRow(
        title = "Показывать «прочитано»",
        subtitle = "Собеседник видит, что вы прочли сообщение",
        checked = readReceiptsState.value.settings.readReceipts,
        enabled = readReceiptsState.value.serverAvailable,
        onCheckedChange = viewModel::setReadReceipts,
    )
    Divider()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { mediaState.value = true }
            .padding(horizontal = 16.dp, vertical = 13.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            Icons.Filled.CleaningServices,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = LocalAppColors.current.primaryText,
        )
        Spacer(Modifier.width(14.dp))
        // weight(1f) gives the text column whatever width remains after the icon and the spacer.
        Column(Modifier.weight(1f)) {
            Text(
                "Очистить кэш переписки",
                color = LocalAppColors.current.primaryText,
                fontSize = 15.5.sp,
            )
            // The subtitle combines the cached message count and the byte size from the same UI
            // state.
            Text(
                formatMessagesAndSize(
                    readReceiptsState.value.cachedMessages,
                    readReceiptsState.value.cacheBytes,
                ),
                color = LocalAppColors.current.secondaryText,
                fontSize = 12.sp,
            )
        }
    }
    Caption("Неотправленные сообщения не удаляются — они дождутся сети.")
}
