/*
 * Builds the scrollable worker shift screen. It shows the shift header, then either break buttons
 * or the current batch timer, then the photo entries, the pending upload sync, the shift history
 * link, the task list with error retry, and settings. Values come from State holders passed in by
 * the caller and from flows on the view model collected here, so any change to them recomposes the
 * screen. Shift and timer actions and sync go to the view model, while screen changes go through
 * the navigator. commentRequired is the flag that gates every shift-only control, and photoGraph
 * is treated as the current batch.
 */
package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.tools.ui.AddIcons
import app.tools.ui.ToolsUiHelpers
import app.ui.components.Severity
import app.ui.components.severityColors
import com.talvitor.work.data.local.database.entities.ShiftEntity
import com.talvitor.work.presentation.screens.factory.WorkerShiftViewModel

@Composable
internal fun ShiftScreenContent(
    viewModel: WorkerShiftViewModel,
    commentRequired: Boolean,
    photoGraph: DashboardUiState?,
    shiftState: State<ShiftEntity?>,
    isSaving: State<Boolean>,
    isFinished: State<Boolean>,
    navigator: FacilityNavigator,
    errorMessage: State<String?>,
    selectedTaskIds: State<Set<String>>,
    padding: PaddingValues,
) {
    // The shift elapsed time feeds the header and serves as the fallback for the batch timer
    // further down.
    val elapsedSnap by viewModel.elapsedMillisFlow.collectAsState()
    // With no shift entity, the start time passed to the header is null.
    val shiftStartedAt = shiftState.value?.startedAt
    val saving = isSaving.value
    val finished = isFinished.value

    Column(
        modifier = Modifier
            .padding(padding)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // commentRequired is passed as the shift-started flag. Starting is blocked while a save is
        // in progress and once the shift is finished.
        WorkerShiftScreen(
            shiftStarted = commentRequired,
            currentBatch = photoGraph,
            shiftStartAt = shiftStartedAt,
            elapsedTime = elapsedSnap,
            isStartEnabled = !saving && !finished,
            onStartShift = { viewModel.startShift() },
            onEndShift = {
                viewModel.endShift()
            },
        )

        // The bar stays visible after finishing as well as during saving, since both cases lock
        // the start button.
        if (finished || saving) {
            LinearProgressIndicator(
                modifier = Modifier.fillMaxWidth(),
            )
        }

        // Перерывы: перекур, обед, простой — только в смене без текущей партии
        if (commentRequired && photoGraph == null && !finished) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Smoke and lunch breaks start straight from the view model with a fixed key,
                // while downtime opens the Pause screen instead.
                ProgressBar(
                    text = "Перекур",
                    icon = "☕",
                    color = severityColors(Severity.WARNING).first,
                    enabled = !saving,
                    onClick = { viewModel.startPause("smoke") },
                    modifier = Modifier.weight(1f),
                )
                ProgressBar(
                    text = "Обед",
                    icon = "🍱",
                    color = severityColors(Severity.WARNING).first,
                    enabled = !saving,
                    onClick = { viewModel.startPause("lunch") },
                    modifier = Modifier.weight(1f),
                )
                ProgressBar(
                    text = "Простой",
                    icon = "⚠️",
                    color = severityColors(Severity.ERROR).first,
                    enabled = !saving,
                    onClick = { navigator.navigate(NavigationRoute.Pause) },
                    modifier = Modifier.weight(1f),
                )
            }
        } else {
            // Таймер текущей партии; без собственного времени партии берётся время смены
            val currentBatch = photoGraph
            if (currentBatch != null) {
                // This flow is collected only while a batch exists, so the subscription starts and
                // stops with the batch.
                val shiftElapsed = viewModel.batchElapsedMillisFlow.collectAsState().value
                // Any value of zero or less falls back to shift time. For example, a batch value
                // of 0 with a shift value of 90000 shows 90000 ms.
                val displayMillis: Long = if (shiftElapsed > 0) shiftElapsed else elapsedSnap
                // The timer is marked as not running while saving, but it still receives both the
                // batch and the daily values.
                ElapsedTimer(
                    dashboard = currentBatch,
                    elapsedMillis = displayMillis,
                    dailyElapsedMillis = elapsedSnap,
                    isRunning = !saving,
                    onStop = { viewModel.stopTimer() },
                )
            }
        }

        // Кнопка фотографии всегда видна, но вне смены недоступна и показывает подсказку.
        val cameraEnabled = commentRequired && !saving && !finished
        // The subtitle depends only on commentRequired, so the start-shift hint still shows when
        // saving or finishing disables the card.
        val cameraSubtitle = if (commentRequired) "Обязателен комментарий" else "Сначала начните смену"
        app.screens2.InfoCard(
            title = "Сделать фото",
            subtitle = cameraSubtitle,
            icon = AddIcons.cameraIcon(),
            enabled = cameraEnabled,
            onClick = { navigator.navigate(NavigationRoute.Camera) },
        )
        InfoCard(
            title = "Мои фотографии",
            subtitle = "Отправленные фото и решения по ним",
            icon = ToolsUiHelpers.getPersonIcon(),
            onClick = { navigator.navigate(NavigationRoute.Photos) },
        )

        // Ожидающие отправки фотографии и кнопка отправки.
        // Если у записей статус FILE_MISSING - показываем предупреждение, чтобы пользователь понимал почему не отправится.
        val pendingPhotos by viewModel.pendingPhotos.collectAsState()
        // The whole pending block, including the sync button, is hidden when nothing is waiting.
        if (pendingPhotos.isNotEmpty()) {
            Text(
                text = "Ожидают отправки: ${pendingPhotos.size}",
                fontWeight = FontWeight.Medium,
            )
            // A single FILE_MISSING entry is enough to show the warning. The count above still
            // includes those entries.
            if (pendingPhotos.any { it.status == "FILE_MISSING" }) {
                Text(
                    text = "Файл некоторых фотографий не найден на устройстве. Записи сохранены.",
                    color = MaterialTheme.colorScheme.error,
                )
            }
            // Sync is requested on demand and the result arrives through pendingPhotos.
            TextButton(
                onClick = { viewModel.requestSync() }
            ) {
                Text("Синхронизировать")
            }
        }
        TextButton(
            onClick = { navigator.navigate(NavigationRoute.ShiftHistory) }
        ) {
            Text("История смен")
        }

        // Счётчик незавершённых задач
        val cachedTasks by viewModel.engineerTasks.collectAsState()
        // Only "done" and "cancelled" are excluded, so any other status counts, including unknown
        // ones. For example, open, done and paused give 2.
        val activeTaskCount = cachedTasks.count { it.status != "done" && it.status != "cancelled" }
        CountLabel(
            text = "Мои задачи",
            count = activeTaskCount,
        )

        // The error is read once into a local value. Retry asks the view model to reload the task
        // data.
        val taskError = errorMessage.value
        if (taskError != null) {
            Text(
                text = taskError,
                color = MaterialTheme.colorScheme.error,
            )
            TextButton(
                onClick = {
                    viewModel.reload()
                }
            ) {
                Text("Повторить")
            }
        }

        // The empty text appears only when there are no tasks and no error. With an error and an
        // empty list, the else branch loops over nothing.
        if (cachedTasks.isEmpty() && errorMessage.value == null) {
            Text(
                text = "Задач нет",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 13.sp,
                modifier = Modifier.padding(start = 4.dp),
            )
        } else {
            cachedTasks.forEach { task ->
                val isSelected = task.id in selectedTaskIds.value
                app.screens2.TaskCard(
                    item = task,
                    isSelected = isSelected,
                    onClick = { viewModel.openIntegraComponent(task.id) },
                )
            }
        }

        Spacer(
            modifier = Modifier.height(8.dp),
        )

        // The settings button stretches to full width at a fixed 52 dp height at the bottom of the
        // scroll.
        Button(
            onClick = { navigator.navigate(NavigationRoute.Settings) },
            modifier = Modifier.fillMaxWidth().height(52.dp),
        ) {
            Text("Настройки")
        }
    }
}
