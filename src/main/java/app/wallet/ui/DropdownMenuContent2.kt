/*
 * Builds composable bodies for two dropdown pickers. The employee picker returns a whole
 * ExposedDropdownMenuBoxScope body: a read-only anchor field plus the menu. The site-object picker
 * returns only the item list, for a caller-supplied menu column. Both write the chosen entry into
 * a MutableState owned by the caller and close the menu by setting expanded to false. The caller
 * therefore keeps the selection and the open state across recompositions. While the selection is
 * null, the field shows a placeholder instead of a name.
 */
package app.wallet.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.talvitor.work.data.remote.dto.objects.SiteObjectDto

/** Read-only employee picker: the anchor field plus the menu listing all employees. */
@OptIn(ExperimentalMaterial3Api::class)
internal fun EmployeeDropdownContent(
    selectedEmployee: MutableState<Pair<String, String>?>,
    expanded: MutableState<Boolean>,
    employeeList: List<Pair<String, String>>
): @Composable ExposedDropdownMenuBoxScope.() -> Unit = {
    OutlinedTextField(
        value = selectedEmployee.value?.second ?: "— выбрать —",
        onValueChange = {},
        modifier = Modifier.menuAnchor().fillMaxWidth(),
        readOnly = true,
        label = employeeLabel,
        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value) }
    )
    ExposedDropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
        // Items appear in list order. An empty list opens a menu with no entries. Duplicate pairs
        // each get their own item, and either one stores that same pair.
        for (employee in employeeList) {
            // The click stores the whole pair, not just the displayed second element, so its first
            // element stays available to callers.
            DropdownMenuItem(
                text = { Text(employee.second) },
                onClick = {
                    selectedEmployee.value = employee
                    expanded.value = false
                }
            )
        }
    }
}

/** Menu items for picking a site object. */
internal fun SiteObjectMenuItems(
    objects: List<SiteObjectDto>,
    selectedObject: MutableState<SiteObjectDto?>,
    expanded: MutableState<Boolean>
): @Composable ColumnScope.() -> Unit = {
    for (siteObject in objects) {
        // Each item shows the object's name, but the click stores the whole DTO and then collapses
        // the menu.
        DropdownMenuItem(
            text = { Text(siteObject.name) },
            onClick = {
                selectedObject.value = siteObject
                expanded.value = false
            }
        )
    }
}
