package app.foreman.installerdetail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.talvitor.work.data.remote.dto.objects.SiteObjectDto

/**
 * The dropdown of the transfer picker: a read-only field with the chosen object and the menu of
 * [objects]; [currentObject] (where the installer works now) is marked. A choice goes to [selected]
 * and closes the menu.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExposedDropdownMenuBoxScope.ObjectSelector(
    currentObject: SiteObjectDto,
    expanded: MutableState<Boolean>,
    objects: List<SiteObjectDto>,
    selected: MutableState<SiteObjectDto>,
) {
    OutlinedTextField(
        value = selected.value.name,
        onValueChange = {},
        readOnly = true,
        label = { Text("Объект") },
        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value) },
        modifier = Modifier.menuAnchor(MenuAnchorType.PrimaryNotEditable).fillMaxWidth(),
    )
    ExposedDropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
        objects.forEach { item ->
            DropdownMenuItem(
                text = { Text(if (item.id == currentObject.id) item.name + " (текущий)" else item.name) },
                onClick = {
                    selected.value = item
                    expanded.value = false
                },
            )
        }
    }
}
