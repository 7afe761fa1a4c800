package app.shift

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.talvitor.work.data.local.database.entities.ShiftEntity
import com.talvitor.work.presentation.screens.shift.ShiftViewModel
import kotlinx.coroutines.launch

/**
     * Starts the shift: optimistic local state, a pending Room record, then
     * the server call. On success the shift is moved to the server id.
     */
    private fun ShiftViewModel.shiftStartCoroutine(): kotlinx.coroutines.Job = viewModelScope.launch {
        _errorState.value = null
        val startTime = System.currentTimeMillis()
        // 1) Сначала оптимистичный UI с локальным ID.
        //    Экран не ждёт сеть — смена визуально стартует мгновенно.
        val localId = "local-${System.currentTimeMillis()}"
        // currentShiftId and state take localId before any suspension, so the screen works
        // immediately. The completion handler below clears startInProgress on every outcome.
        currentShiftId = localId
        _state.value = Active(shiftId = localId, startTime = startTime)
        onShiftStarted(startTime)
        startTimer()

        // 1a) Сразу после UI — перезапускаем фото-напоминание.
        try {
            PresentationUtils.schedulePhotoReminder(appContext)
        } catch (e: Exception) {
            Log.w(TAG, "Не удалось перезапустить фото-напоминание", e)
        }
        // 2) UI уже оживлён — ниже фоновая синхронизация с Room
        //    и вызов бэка.
        // 3) Сразу сохраняем БД-запись как локальную (pending).
        try {
            val nowIso = java.time.OffsetDateTime.now()
                .format(java.time.format.DateTimeFormatter.ISO_OFFSET_DATE_TIME)
            // The row is pending with the local start, so a failed server call still leaves a
            // record to sync.
            shiftDao.upsertShift(
                ShiftEntity(
                    id = localId,
                    userId = accountSession.getUserId() ?: "",
                    startedAt = nowIso,
                    status = "active",
                    syncId = siteObjectId.value,
                    // pending: смена стартовала локально и ещё не синхронизирована.
                    syncStatus = "pending",
                    // Таймер: фиксируем локальное время старта.
                    shiftStartEpoch = startTime
                )
            )
        } catch (e: Exception) {
            Log.w(TAG, "Failed to save shift to Room", e)
            // Продолжаем работу без записи в Room.
        }
        // The widget gets localId here and is not switched to serverId in this coroutine.
        ShiftStatusWidget.updateState(appContext, isRunning = true, shiftStartedAt = startTime, shiftId = localId)
        // 4) Вызываем бэк. При ошибке смена остаётся работать с localId.
        val result = settingsStore.startShift(siteObjectId.value)
        val freshShift = result.getOrNull()
        // On failure the shift keeps running as Active on localId, with its Room row pending.
        if (freshShift == null) {
            val err = result.exceptionOrNull()
            Log.w(TAG, "Смена запущена локально, сервер недоступен: ${err?.message}")
            showMessage(
                "Смена запущена офлайн. Синхронизация при восстановлении связи."
            )
            return@launch
        }
        val serverId = freshShift.id
        // Бэк вернул локальный id (старт в офлайн-очереди) — продолжаем
        // работу с localId; строку с другим возвращённым id удаляем.
        if (serverId.startsWith("local-")) {
            if (localId != serverId) {
                // A failed delete is ignored. The localId row remains either way.
                try { shiftDao.deleteShift(serverId) } catch (_: Exception) {}
            }
            Log.w(TAG, "Старт ушёл в офлайн-очередь ($localId) — строка остаётся pending до синка")
            showMessage(
                "Смена запущена офлайн. Синхронизация при восстановлении связи."
            )
            return@launch
        }
        currentShiftId = serverId
        // UI уже на локальном shiftId — переключаем на серверный.
        _state.value = _state.value.let { s ->
            if (s is Active) s.copy(shiftId = serverId) else s
        }
        // 5) Переносим запись в Room на серверный id.
        try {
            // startedAt comes from the server, but shiftStartEpoch keeps the local start, so the
            // running timer does not jump.
            shiftDao.upsertShift(
                ShiftEntity(
                    id = serverId,
                    userId = accountSession.getUserId() ?: "",
                    startedAt = freshShift.startedAt,
                    status = "active",
                    syncId = siteObjectId.value,
                    syncStatus = "synced",
                    // Фиксируем локальное время старта (мс).
                    shiftStartEpoch = startTime
                )
            )
            // Удаляем локальную заглушку.
            shiftDao.deleteShift(localId)
            // Привязываем данные локальной смены к серверному id.
            photoDao.insertFields(serverId, localId)
        } catch (e: Exception) {
            Log.w(TAG, "Failed to move shift to server id in Room", e)
        }
        // This is reached whether or not the Room move succeeded.
        onServerShiftStarted(serverId)
    }.also { job -> job.invokeOnCompletion { startInProgress = false } }
