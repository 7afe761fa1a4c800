/*
 * Renders the middle of the foreman screen inside a column: a large shift timer, a one-line status
 * caption, and then either stop-status toggles and action buttons for an active shift, or a
 * checking, error or start block when no shift is active, with any action error at the bottom.
 * Status is a string key ("pause", "lunch", "smoke", "idle" or null), and elapsed seconds and the
 * error message arrive as Compose state holders read on each recomposition. Most buttons just
 * forward to ForemanViewModel, but the idle toggle may only set idleDialogVisible, leaving the
 * dialog to the caller.
 */
package app.foreman.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Air
import androidx.compose.material.icons.filled.HourglassEmpty
import androidx.compose.material.icons.filled.LocalFireDepartment
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material.icons.filled.Restaurant
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.talvitor.work.presentation.screens.foreman.ForemanViewModel

@Composable
internal fun ColumnScope.ForemanScreenContent3(
    status: String?,
    state: ForemanUiState,
    objectName: String?,
    elapsedSeconds: MutableLongState,
    viewModel: ForemanViewModel,
    idleDialogVisible: MutableState<Boolean>,
    navController: NavController,
    errorMessage: MutableState<String?>,
) {
        // Shift timer (large): H:MM once an hour has passed, M:SS before that
        val totalSeconds = elapsedSeconds.longValue
        // Worked example: 3725 s gives hours 1 and minutes 2, so "1:02" with the seconds dropped;
        // 125 s gives hours 0, so the else branch shows minutes 2 and seconds 5 as "2:05".
        val hours = totalSeconds / 3600
        val minutes = totalSeconds % 3600 / 60
        val timerText =
            if (hours > 0L) {
                "%d:%02d".format(hours, minutes)
            } else {
                "%d:%02d".format(minutes, totalSeconds % 60)
            }
        Text(
            text = timerText,
            modifier = Modifier.fillMaxWidth(),
            color = TimerColor,
            fontSize = 54.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        // Each known status key gets a hint naming the button to press to continue, and any other
        // value, including null, falls back to shift text. The colour uses StatusActiveColor
        // whenever status is non-null, even for an unrecognised key.
        Text(
            text =
                when (status) {
                    "lunch" -> "обед · нажми «Обед» чтобы продолжить"
                    "smoke" -> "перекур · нажми «Перекур» чтобы продолжить"
                    "idle" -> "простой · нажми «Простой» чтобы продолжить"
                    "pause" -> "на паузе · нажми «Пауза» чтобы продолжить"
                    else -> if (state.isShiftActive) "идёт · ${objectName ?: "объект"}" else "смена не начата"
                },
            modifier = Modifier.fillMaxWidth(),
            color =
                if (status != null) StatusActiveColor else TextMutedColor,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(14.dp))

        if (state.isShiftActive) {
            // Stop-status toggles; the one matching the current status is shown selected
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // Each toggle is selected only when status equals its own key, so at most one
                // shows selected. The tap only forwards to the view model, which decides how
                // status changes.
                StatusButton("Пауза", Icons.Filled.Pause, status == "pause", Modifier.weight(1f)) {
                    viewModel.onPause()
                }
                StatusButton("Обед", Icons.Filled.Restaurant, status == "lunch", Modifier.weight(1f)) {
                    viewModel.onLunch()
                }
                StatusButton("Перекур", Icons.Filled.Air, status == "smoke", Modifier.weight(1f)) {
                    viewModel.onSmoke()
                }
                // This is the only toggle that passes a fifth argument and whose tap branches:
                // when already idle it calls onIdle directly, otherwise it only sets
                // idleDialogVisible to true.
                StatusButton("Простой", Icons.Filled.HourglassEmpty, status == "idle", Modifier.weight(1f), true) {
                    if (status == "idle") viewModel.onIdle() else idleDialogVisible.value = true
                }
            }
            Spacer(modifier = Modifier.height(18.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Although it shares the pause label and icon with the toggle above, this button
                // calls onStopShift, not onPause.
                ActionButton("Пауза", Icons.Filled.Pause, ActionButtonKind.NORMAL) { viewModel.onStopShift() }
                // The SOS and photo actions receive navController so the view model can navigate
                // from them.
                ActionButton("Срочно", Icons.Filled.LocalFireDepartment, ActionButtonKind.SOS) {
                    viewModel.onSos(navController)
                }
                ActionButton("Снять", Icons.Filled.PhotoCamera, ActionButtonKind.SHOT) {
                    viewModel.onTakePhoto(navController)
                }
            }
        } else {
            // No active shift — user must explicitly start it.
            if (state.isChecking) {
                Text("Проверяем активную смену…", color = TextMutedColor)
            } else if (state.error != null) {
                // Reached only when not checking, so the checking message takes precedence over an
                // error, and an error takes precedence over the start prompt.
                Text(state.error, color = ErrorColor)
                TextButton(onClick = { viewModel.onRetry() }) {
                    Text("Повторить")
                }
            } else {
                Text(
                    "Начните смену, когда приступите к работе. " +
                        "Вход в приложение не запускает учёт времени.",
                    color = TextMutedColor,
                )
                // Disabled while isStarting so repeated taps cannot issue further onStart calls,
                // and the label switches to a progress text meanwhile.
                Button(
                    onClick = { viewModel.onStart() },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !state.isStarting,
                ) {
                    Text(if (state.isStarting) "Запускаем…" else "Начать смену")
                }
            }
        }

        // Action errors
        val error = errorMessage.value
        // Shown whether or not a shift is active, below whichever block was rendered above.
        if (error != null) {
            Text(error, color = ErrorColor)
        }
}
