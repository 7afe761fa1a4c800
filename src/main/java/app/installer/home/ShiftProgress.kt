package app.installer.home

import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.shift.Active
import com.talvitor.work.presentation.screens.shift.ShiftViewModel

/** Share of finished window stages over the object's cabinets, the cabinet count and the fully approved ones. */
data class ShiftProgress(val progress: Float, val total: Int, val done: Int)

/** The header chip switches the object while no shift runs, as the shift screen's own picker does. */
@Composable
fun canSwitchObject(): Boolean = hiltViewModel<ShiftViewModel>().shiftState.collectAsState().value !is Active

/** The header chip's menu: the objects to work on; choosing one selects it on the shift screen. */
@Composable
fun ObjectSwitchMenu(expanded: Boolean, navController: NavController, onDismiss: () -> Unit) {
    val vm: ShiftViewModel = hiltViewModel()
    DropdownMenu(expanded = expanded, onDismissRequest = onDismiss) {
        vm.objects.collectAsState().value.forEach { obj ->
            DropdownMenuItem(text = { Text(obj.name) }, onClick = { vm.selectObject(obj); onDismiss() })
        }
    }
}
