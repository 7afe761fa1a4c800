package app.foreman.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.talvitor.work.presentation.screens.foreman.ForemanViewModel
import kotlinx.coroutines.launch

// The foreman's shift bar (ForemanScreenContent3): its state by the names it reads, its actions on
// the view model through the shift steps of this package, and its two kinds of buttons.

/** A shift is running. */
val ForemanUiState.isShiftActive: Boolean get() = isActive

/** The active shift is being looked up. */
val ForemanUiState.isChecking: Boolean get() = isLoading

/** A new shift is being opened. */
val ForemanUiState.isStarting: Boolean get() = isCreatingShift

/** Opens the foreman's shift (ignored while one is being opened). */
fun ForemanViewModel.onStart() {
    if (screenState.value.isCreatingShift) return
    screenState.value = screenState.value.copy(isCreatingShift = true)
    viewModelScope.launch { createShift() }
}

/** Looks the active shift up again after a failed check. */
fun ForemanViewModel.onRetry() {
    viewModelScope.launch { checkActiveShift() }
}

/** Ends the running shift. */
fun ForemanViewModel.onStopShift() {
    val shiftId = screenState.value.shiftId ?: return
    viewModelScope.launch { EndShiftContinuation(this@onStopShift, shiftId).run() }
}

/** Starts a pause, or ends it when the shift is already on one. */
fun ForemanViewModel.onPause() = toggleBreak("pause", null)

/** Starts the lunch break, or ends it. */
fun ForemanViewModel.onLunch() = toggleBreak("lunch", "break:lunch")

/** Starts a smoke break, or ends it. */
fun ForemanViewModel.onSmoke() = toggleBreak("smoke", "break:smoke")

/** Ends the idle time (it is entered through the reason dialog). */
fun ForemanViewModel.onIdle() {
    viewModelScope.launch {
        pauseRepository.endIdle().onFailure { selectedTaskState.value = "Не удалось завершить простой: ${it.message}" }
        refreshBreakStatus()
    }
}

/** The urgent button: the support screen. */
fun ForemanViewModel.onSos(navController: NavController) = navController.navigate("support")

/** The camera. */
fun ForemanViewModel.onTakePhoto(navController: NavController) = navController.navigate("camera")

private fun ForemanViewModel.toggleBreak(kind: String, reason: String?) {
    val shiftId = screenState.value.shiftId ?: return
    viewModelScope.launch {
        val result = if (screenState.value.pauseKind == kind) pauseRepository.endPause() else pauseRepository.startPause(shiftId, reason)
        result.onFailure { selectedTaskState.value = "Не удалось изменить статус: ${it.message}" }
        refreshBreakStatus()
    }
}

/** The kinds of the shift bar's round buttons. */
enum class ActionButtonKind { NORMAL, SOS, SHOT }

/** A stop-status toggle: outlined, filled with the accent while [selected]; [warning] tints the idle one. */
@Composable
fun StatusButton(label: String, icon: ImageVector, selected: Boolean, modifier: Modifier, warning: Boolean = false, onClick: () -> Unit) {
    val tint = if (warning) StatusStyles.IDLE_FG else StatusStyles.ACCENT
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(14.dp),
        border = BorderStroke(1.dp, if (selected) tint else StatusStyles.CHIP_BORDER),
        colors = ButtonDefaults.outlinedButtonColors(containerColor = if (selected) tint.copy(alpha = 0.12f) else Color.Transparent),
        contentPadding = androidx.compose.foundation.layout.PaddingValues(4.dp, 8.dp),
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Icon(icon, contentDescription = null, tint = tint, modifier = Modifier.size(20.dp))
            Text(label, color = StatusStyles.TEXT_PRIMARY, fontSize = 11.sp)
        }
    }
}

/** A round action button with its label under it: the urgent one in red, the camera in the accent. */
@Composable
fun ActionButton(label: String, icon: ImageVector, kind: ActionButtonKind, onClick: () -> Unit) {
    val container = when (kind) {
        ActionButtonKind.SOS -> Color(0xFFD9231A)
        ActionButtonKind.SHOT -> StatusStyles.ACCENT
        ActionButtonKind.NORMAL -> StatusStyles.SURFACE
    }
    val content = if (kind == ActionButtonKind.NORMAL) StatusStyles.TEXT_PRIMARY else Color.White
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        FilledIconButton(
            onClick = onClick,
            modifier = Modifier.size(if (kind == ActionButtonKind.SHOT) 64.dp else 52.dp),
            colors = IconButtonDefaults.filledIconButtonColors(containerColor = container, contentColor = content),
        ) {
            Icon(icon, contentDescription = label)
        }
        Text(label, color = StatusStyles.TEXT_SECONDARY, fontSize = 12.sp, modifier = Modifier.padding(top = 4.dp))
    }
}
