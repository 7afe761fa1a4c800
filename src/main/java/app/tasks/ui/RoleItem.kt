package app.tasks.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** One role of the list, ticked while it is among [selectedRoles]; a tap adds or removes it. */
@Composable
fun Item(role: String, selectedRoles: MutableState<Set<String>>, index: Int) {
    val toggle = { selectedRoles.value = if (role in selectedRoles.value) selectedRoles.value - role else selectedRoles.value + role }
    Row(Modifier.fillMaxWidth().clickable(onClick = toggle), verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked = role in selectedRoles.value, onCheckedChange = { toggle() })
        Text(role)
    }
}
