package app.tasks.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import com.talvitor.work.data.models.Task

/** A role chip's label: null is every role. */
@Composable
fun RoleChipLabel(role: String?) {
    Text(
        when (role) {
            null -> "Все"
            "foreman" -> "Прораб"
            "coordinator" -> "Координатор"
            "installer" -> "Монтажник"
            else -> role
        }
    )
}

/** Selects every role, or none when all are already selected. */
fun toggleAllRoles(roles: List<String>, selectedRoles: MutableState<Set<String>>) {
    selectedRoles.value = if (selectedRoles.value.containsAll(roles)) emptySet() else roles.toSet()
}

/** The select-all button's label, "Снять все" once every role is selected. */
@Composable
fun SelectAllLabel(roles: List<String>, selectedRoles: MutableState<Set<String>>) {
    Text(if (selectedRoles.value.containsAll(roles)) "Снять все" else "Выбрать все")
}

/** The confirm button of a multiple choice, with the number chosen. */
@Composable
fun <T> SelectedItemsConfirmContent(state: MutableState<T>) {
    Text("Выбрать (" + (state.value as Set<*>).size + ")")
}

val PlainButtonContent: @Composable RowScope.() -> Unit = { Text("OK") }
val TextInputConfirmContent: @Composable RowScope.() -> Unit = { Text("Сохранить") }
val SelectionConfirmContent: @Composable RowScope.() -> Unit = { Text("Выбрать") }
val TextInputTextButtonContent: @Composable RowScope.() -> Unit = { Text("Готово") }

/** A closed task: its summary line. */
@Composable
fun ClosedTaskCard(task: Task) {
    Card(Modifier.fillMaxWidth()) { TaskSummaryRow(task)(this) }
}
