package app.tools.ui2

import android.content.Context
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.toolkit.TempImageUri
import coil.compose.AsyncImage
import com.talvitor.work.presentation.screens.tools.ToolIssueViewModel

// The items of the tool issue form (ToolIssueListContent kind 0) and of the list form with
// editable rows (its other kinds).

/** The form's head: how many tools are ticked, out of the 40 one issue takes. */
@Composable
fun ToolSelectionItem(launcherState: MutableState<*>, uiState: State<ToolIssueState>) {
    val count = uiState.value.selectedTools.size
    Column {
        Text("Инструменты", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelMedium)
        Text(if (count == 0) "Выберите инструменты" else "Выбрано: $count/40", style = MaterialTheme.typography.bodyLarge)
    }
}

/** The free tools to tick; a tap ticks or unticks one. */
@Composable
fun ToolChoiceItem(uiState: State<ToolIssueState>, reasonState: MutableState<*>, viewModel: ToolIssueViewModel) {
    val toggle = ToolIssueActions(viewModel, 2)
    Column {
        uiState.value.tools.filter { it.status == "available" }.forEach { tool ->
            val checked = uiState.value.selectedTools.any { it.id == tool.id }
            Row(Modifier.fillMaxWidth().clickable { toggle(tool) }, verticalAlignment = Alignment.CenterVertically) {
                Checkbox(checked = checked, onCheckedChange = { toggle(tool) })
                Column {
                    Text(tool.name)
                    tool.serialNumber?.let { Text("S/N $it", style = MaterialTheme.typography.bodySmall) }
                }
            }
        }
    }
}

/** The tools are still loading. */
@Composable
fun ToolsLoadingItem() {
    CircularProgressIndicator()
}

/** Whom the tools go to, and the comment. */
@Composable
fun IssueDetailsItem(uiState: State<ToolIssueState>, viewModel: ToolIssueViewModel) {
    val state = uiState.value
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("Монтажник", fontWeight = FontWeight.Bold)
        if (state.isLoadingInstallers) CircularProgressIndicator()
        state.installers.forEach { member ->
            Row(Modifier.fillMaxWidth().clickable { viewModel.setInstallerId(member.id) }, verticalAlignment = Alignment.CenterVertically) {
                RadioButton(selected = state.installerId == member.id, onClick = { viewModel.setInstallerId(member.id) })
                Text(member.name ?: member.id)
            }
        }
        OutlinedTextField(
            value = state.comment,
            onValueChange = viewModel::setComment,
            label = { Text("Комментарий") },
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/** The issue's photo: taken into a new cache file, shown once taken. */
@Composable
fun PhotoSectionItem(
    context: Context,
    launcher: ActivityResultLauncher<Uri>,
    photoUri: MutableState<*>,
    uiState: State<ToolIssueState>,
    viewModel: ToolIssueViewModel,
) {
    @Suppress("UNCHECKED_CAST")
    val uriState = photoUri as MutableState<Uri?>
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        OutlinedButton(onClick = TempImageUri(context, uriState, launcher), modifier = Modifier.fillMaxWidth(), enabled = !uiState.value.isUploadingPhoto) {
            Text(if (uiState.value.photoUri == null) "Сделать фото" else "Переснять фото")
        }
        if (uiState.value.isUploadingPhoto) CircularProgressIndicator()
        uiState.value.photoUri?.let { AsyncImage(model = it, contentDescription = "Фото", modifier = Modifier.size(120.dp)) }
    }
}

/** Why the issue was refused. */
@Composable
fun IssueErrorItem(uiState: State<ToolIssueState>) {
    uiState.value.issueTitle?.let { Text(it, color = MaterialTheme.colorScheme.error) }
}

/** Issues the ticked tools, with the photo when one was taken. */
@Composable
fun IssueSubmitItem(viewModel: ToolIssueViewModel, context: Context, photoUri: MutableState<*>, uiState: State<ToolIssueState>) {
    Button(
        onClick = { if (uiState.value.photoUri != null) viewModel.uploadPhotoAndIssue(uiState.value.comment) else viewModel.issue() },
        enabled = !uiState.value.isSubmitting,
        modifier = Modifier.fillMaxWidth(),
    ) {
        Text(if (uiState.value.isSubmitting) "Выдача…" else "Выдать")
    }
}

/** The list form's title field. */
@Composable
fun HeaderItem(titleState: MutableState<*>) {
    @Suppress("UNCHECKED_CAST")
    val state = titleState as MutableState<String>
    OutlinedTextField(value = state.value, onValueChange = { state.value = it }, label = { Text("Название") }, modifier = Modifier.fillMaxWidth(), singleLine = true)
}

/** The list form's description field. */
@Composable
fun InputItem(inputState: MutableState<*>) {
    @Suppress("UNCHECKED_CAST")
    val state = inputState as MutableState<String>
    OutlinedTextField(value = state.value, onValueChange = { state.value = it }, label = { Text("Описание") }, modifier = Modifier.fillMaxWidth(), minLines = 2)
}

/** One option of [options] to pick; the picked one is in [selection]. */
@Composable
fun OptionsItem(selection: MutableState<*>, options: List<*>) {
    @Suppress("UNCHECKED_CAST")
    val state = selection as MutableState<Any?>
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        options.forEach { option ->
            FilterChip(selected = state.value == option, onClick = { state.value = option }, label = { Text(option.toString()) })
        }
    }
}

/** The rows' heading with their count. */
@Composable
fun RowsHeaderItem(rows: SnapshotStateList<*>) {
    Text("Позиции (${rows.size})", fontWeight = FontWeight.Bold)
}

/** One row, with the button that takes it out. */
@Composable
fun RowItem(rows: SnapshotStateList<*>, index: Int) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(rows[index].toString(), modifier = Modifier.weight(1f))
        IconButton(onClick = { rows.removeAt(index) }) { Icon(Icons.Filled.Close, contentDescription = "Удалить") }
    }
}

/** A new row's field and the button that adds it; the dialog flag closes once it is added. */
@Composable
fun AddRowItem(rowInputState: MutableState<*>, rowDialogState: MutableState<*>, rows: SnapshotStateList<*>) {
    @Suppress("UNCHECKED_CAST")
    val input = rowInputState as MutableState<String>
    @Suppress("UNCHECKED_CAST")
    val dialog = rowDialogState as MutableState<Boolean>
    @Suppress("UNCHECKED_CAST")
    val list = rows as SnapshotStateList<String>
    Row(verticalAlignment = Alignment.CenterVertically) {
        OutlinedTextField(value = input.value, onValueChange = { input.value = it }, label = { Text("Новая позиция") }, modifier = Modifier.weight(1f), singleLine = true)
        Button(onClick = {
            list.add(input.value.trim())
            input.value = ""
            dialog.value = false
        }, enabled = input.value.isNotBlank()) { Text("Добавить") }
    }
}

/** The form's last line: its message, when there is one. */
@Composable
fun FooterItem(footerState: MutableState<*>) {
    footerState.value?.let { Text(it.toString(), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall) }
}
