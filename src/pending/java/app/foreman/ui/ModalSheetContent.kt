/*
 * Builds the body of a sheet for reporting downtime of the whole crew. It shows a bold title,
 * three selectable reason rows, a comment field and a confirm button. All input state lives in the
 * caller's two MutableState holders. Clicking a row writes its key into dialogStatus, and typing
 * writes into comment. The button passes both current values to onConfirm.
 */
package app.foreman.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun ColumnScope.ModalSheetContent(
    confirmEnabled: Boolean,
    onConfirm: (String, String) -> Unit,
    dialogStatus: MutableState<String>,
    comment: MutableState<String>
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(bottom = 30.dp)
    ) {
        Text(
            text = "Простой всей бригады",
            modifier = Modifier.padding(bottom = 12.dp),
            color = Colors.TextPrimary,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
        // Each pair maps a status key to its label. A row counts as selected when its key equals
        // dialogStatus.value, so any other value leaves all three rows unselected.
        listOf(
            "no_materials" to "Нет материалов",
            "waiting" to "Ожидание",
            "vehicle_breakdown" to "Поломка транспорта"
        ).forEachIndexed { iconIdx, iconPair ->
            StatusOptionRow(
                label = iconPair.second,
                icon = when (iconIdx) {
                    0 -> N.f_2.i()
                    1 -> N.g_2.x()
                    else -> E6.a_2.m()
                },
                selected = dialogStatus.value == iconPair.first,
                onClick = { dialogStatus.value = iconPair.first }
            )
        }
        OutlinedTextField(
            value = comment.value,
            onValueChange = { comment.value = it },
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            label = { Text("Комментарий") },
            shape = RoundedCornerShape(16.dp)
        )
        // The button's enabled state is the inverse of confirmEnabled. For example, true disables
        // it and shows a spinner, while false enables it and shows the label.
        Button(
            onClick = { onConfirm(dialogStatus.value, comment.value) },
            enabled = !confirmEnabled,
            modifier = Modifier.fillMaxWidth().height(52.dp).padding(top = 10.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = Colors.Primary,
                contentColor = Colors.OnPrimary
            ),
            shape = RoundedCornerShape(100)
        ) {
            if (confirmEnabled) {
                CircularProgressIndicator()
            } else {
                Text("Подтвердить")
            }
        }
    }
}
