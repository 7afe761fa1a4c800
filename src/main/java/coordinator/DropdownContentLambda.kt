/*
 * Draws one half of a Material 3 exposed dropdown, either the read-only anchor field or the list
 * of menu items, depending on kind. An anchor kind opens an ExposedDropdownMenu whose content is a
 * fresh instance of this class with the matching item kind, passing along the same uiState,
 * selectedId and expanded states. An item click writes selectedId and sets expanded to false, and
 * the anchor reads selectedId back on the next recomposition to find its label. The batch dropdown
 * stores a String id in selectedId, while the facility and target-object dropdowns store a UUID
 * parsed from the item's string id.
 */
package coordinator

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.screens2.BatchCreateUiState
import java.util.UUID

// Even kinds are the menu items of a dropdown, odd kinds the anchor field that opens it:
// 0/1 incoming batches, 2/3 facilities, 4/5 target objects.
@OptIn(ExperimentalMaterial3Api::class)
class DropdownContentLambda(
    @JvmField val uiState: State<*>,
    @JvmField val selectedId: MutableState<Any?>,
    @JvmField val expanded: MutableState<Boolean>,
    @JvmField val kind: Int,
) : @Composable (Any?) -> Unit {

    /**
     * Takes the same four values in another order and forwards them to the primary constructor;
     * the anchor branches for kinds 1 and 5 build their menu content through it.
     */
    constructor(
        selectedId: MutableState<Any?>,
        expanded: MutableState<Boolean>,
        uiState: State<*>,
        kind: Int,
    ) : this(uiState, selectedId, expanded, kind)

    @Composable
    override fun invoke(p1: Any?) {
        // Any kind other than 0 to 4 falls to the else branch, so it is drawn as the target-object
        // anchor and p1 must then be an ExposedDropdownMenuBoxScope.
        when (kind) {
            0 -> {
                // Kinds 0 and 1 work only while uiState holds a CoordCreateState; any other value
                // fails this cast with ClassCastException.
                val collection = (uiState.value as CoordCreateState).availableBatches
                // Comes first and clicking it sets selectedId to null, which the anchor shows as
                // its fallback text.
                DropdownMenuItem(
                    text = { Text("Без привязки") },
                    onClick = { selectedId.value = null; expanded.value = false },
                )
                // Items follow the list's own order, each writing its id as a String.
                collection.forEach { batch ->
                    DropdownMenuItem(
                        text = { Text(batch.title) },
                        onClick = { selectedId.value = batch.id; expanded.value = false },
                    )
                }
            }
            1 -> {
                // The menuAnchor modifier and ExposedDropdownMenu are scope members, so this
                // branch needs the box scope passed in as p1.
                val scope = p1 as ExposedDropdownMenuBoxScope
                // Matches by comparing each batch id with selectedId read as a String, so a null
                // selection or an id no longer in the list falls back to the no-selection text.
                // For example, selectedId "b2" with batches b1 and b2 shows b2's title.
                val selected = (uiState.value as CoordCreateState).availableBatches
                    .firstOrNull { it.id == selectedId.value as String? }
                val ownerValue = selected?.title ?: "Без привязки"
                val label = ownerValue
                // The field is read-only and onValueChange ignores input, so its text changes only
                // through a menu selection.
                OutlinedTextField(
                    value = label,
                    onValueChange = {},
                    modifier = with(scope) { Modifier.menuAnchor().fillMaxWidth() },
                    readOnly = true,
                    trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value) },
                )
                scope.ExposedDropdownMenu(
                    expanded = expanded.value,
                    onDismissRequest = { expanded.value = false },
                    content = DropdownContentLambda(selectedId, expanded, uiState, 0),
                )
            }
            2 -> {
                val collection = (uiState.value as BatchCreateUiState).facilities
                // UUID.fromString runs only when the item is clicked, so a facility id that is not
                // in UUID form throws at that moment, not while the list is drawn.
                collection.forEach { facility ->
                    DropdownMenuItem(
                        text = { Text(facility.name) },
                        onClick = {
                            selectedId.value = UUID.fromString(facility.id)
                            expanded.value = false
                        },
                    )
                }
                // With no facilities, a single item that only closes the menu is shown, so the
                // open menu still has something in it.
                if ((uiState.value as BatchCreateUiState).facilities.isEmpty()) {
                    DropdownMenuItem(text = { Text("") }, onClick = { expanded.value = false })
                }
            }
            3 -> {
                val scope = p1 as ExposedDropdownMenuBoxScope
                val selected = (uiState.value as BatchCreateUiState).facilities
                    .firstOrNull { it.id == (selectedId.value as UUID?)?.toString() }
                val ownerValue = selected?.name ?: "Выберите фабрику…"
                val label = ownerValue
                OutlinedTextField(
                    value = label,
                    onValueChange = {},
                    modifier = with(scope) { Modifier.menuAnchor().fillMaxWidth() },
                    readOnly = true,
                    label = { Text("Фабрика") },
                    trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value) },
                )
                scope.ExposedDropdownMenu(
                    expanded = expanded.value,
                    onDismissRequest = { expanded.value = false },
                    content = DropdownContentLambda(uiState, selectedId, expanded, 2),
                )
            }
            4 -> {
                // Works like kind 0 but for target objects, and the selection is stored as a UUID.
                val collection = (uiState.value as BatchCreateUiState).targetObjects
                DropdownMenuItem(
                    text = { Text("Без объекта-цели") },
                    onClick = { selectedId.value = null; expanded.value = false },
                )
                collection.forEach { obj ->
                    DropdownMenuItem(
                        text = { Text(obj.name) },
                        onClick = {
                            selectedId.value = UUID.fromString(obj.id)
                            expanded.value = false
                        },
                    )
                }
            }
            else -> {
                val scope = p1 as ExposedDropdownMenuBoxScope
                val selected = (uiState.value as BatchCreateUiState).targetObjects
                    .firstOrNull { it.id == (selectedId.value as UUID?)?.toString() }
                // Falls back to the no-target text when nothing is selected or the stored UUID
                // matches no object.
                val ownerValue = selected?.name ?: "Без объекта-цели"
                val label = ownerValue
                OutlinedTextField(
                    value = label,
                    onValueChange = {},
                    modifier = with(scope) { Modifier.menuAnchor().fillMaxWidth() },
                    readOnly = true,
                    label = { Text("Объект-цель") },
                    trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value) },
                )
                scope.ExposedDropdownMenu(
                    expanded = expanded.value,
                    onDismissRequest = { expanded.value = false },
                    content = DropdownContentLambda(selectedId, expanded, uiState, 4),
                )
            }
        }
    }
}
