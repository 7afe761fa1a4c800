/*
 * Builds the body of a dropdown menu as a ColumnScope lambda, choosing one of three item layouts
 * by kind. Each selectable item reports its value through onSelect and then sets selection to
 * false so the caller's menu closes. Items are cast without checks, so the element type of items
 * must match kind.
 */
package app.wallet.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Содержимое выпадающего меню.
 * kind 0 — список пользователей, 1 — пары (ключ, подпись) с пунктом для пустого списка,
 * иначе — пункт без выбора и пары (ключ, подпись).
 * Выбор пункта вызывает [onSelect] и закрывает меню через [selection].
 */
internal fun DropdownMenuContent(
    kind: Int,
    items: List<*>,
    onSelect: (Any?) -> Unit,
    selection: MutableState<Boolean>,
): @Composable ColumnScope.() -> Unit = when (kind) {
    0 -> {
        {
            // With an empty user list, a dash placeholder appears whose click neither selects
            // anything nor closes the menu.
            if (items.isEmpty()) {
                DropdownMenuItem(text = { Text("—") }, onClick = {})
            }
            items.forEach { item ->
                val label = item as WalletPickerUser
                DropdownMenuItem(
                    text = { Text(label.label) },
                    onClick = {
                        onSelect(label)
                        selection.value = false
                    },
                )
            }
        }
    }
    1 -> {
        {
            if (items.isEmpty()) {
                // Unlike kind 0, this placeholder closes the menu but still calls no onSelect.
                DropdownMenuItem(
                    text = { Text("—") },
                    onClick = { selection.value = false },
                )
            }
            // Each pair is shown by its second value, and its first value is what onSelect
            // receives.
            items.forEach { item ->
                val pair = item as Pair<String, String>
                DropdownMenuItem(
                    text = { Text(pair.second) },
                    onClick = {
                        onSelect(pair.first)
                        selection.value = false
                    },
                )
            }
        }
    }
    else -> {
        {
            // This dash item comes before the pairs even when the list is empty, and it passes
            // null to onSelect.
            DropdownMenuItem(
                text = { Text("—") },
                onClick = {
                    onSelect(null)
                    selection.value = false
                },
            )
            items.forEach { lbl ->
                val pair = lbl as Pair<String, String>
                DropdownMenuItem(
                    text = { Text(pair.second) },
                    onClick = {
                        onSelect(pair.first)
                        selection.value = false
                    },
                )
            }
        }
    }
}
