/*
 * Renders the bottom bar of role selection: a count of chosen roles out of 3, an optional warning,
 * and a full-width continue button. The selected set and the message both come from the caller.
 * Each recomposition rereads the set's size, and the message decides both the warning and whether
 * the button can be pressed. The click handler is an ActionCallback built from onSelect and the
 * same selectedRoles state. The button's content comes from
 * LazyListComposables.continueButtonContent.
 */
package app.ui.users

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.buttons.ActionCallback
import app.ui.util.ComposeUiHelpers

class RoleSelectionSummaryLambda(private val message: String?, private val onSelect: (Set<*>) -> Unit, private val selectedRoles: MutableState<Set<*>>) {
    @Composable
    operator fun invoke() {

        Column(modifier = ComposeUiHelpers.bottomBarModifier(Modifier.fillMaxWidth()).padding(horizontal = 16.dp, vertical = 12.dp)) {
            Row(modifier = Modifier.padding(bottom = 10.dp), verticalAlignment = Alignment.CenterVertically) {
                // The counter turns to the error color once more than 3 roles are selected
                Text("Выбрано: ${selectedRoles.value.size} из 3", color = if (selectedRoles.value.size > 3) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurface, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                Spacer(Modifier.weight(1f))
                // The warning icon and the message text below share the same null check, so they
                // always appear together.
                if (message != null)
                    Text("⚠️", modifier = Modifier.padding(end = 4.dp), fontSize = 14.sp)
            }
            if (message != null) {
                Text(message, modifier = Modifier.padding(bottom = 8.dp), color = MaterialTheme.colorScheme.error, fontSize = 12.sp)
            }
            // The button is enabled only while message is null. The role count is not checked
            // here, so 4 roles with no message still leave it enabled.
            val value = message == null
            // Keyed on onSelect, the callback is rebuilt only when a new onSelect arrives; other
            // recompositions reuse the remembered instance.
            val onClick = remember(onSelect) { ActionCallback(onSelect, selectedRoles, 2) }
            Button(onClick = onClick, modifier = Modifier.fillMaxWidth().height(56.dp), enabled = value, shape = RoundedCornerShape(12.dp), content = LazyListComposables.continueButtonContent)
        }
    }
}
