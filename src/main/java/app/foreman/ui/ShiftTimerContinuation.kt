/*
 * Converts the shift start to epoch seconds, then loops forever, writing the elapsed seconds into
 * screen state once a second. It runs until its coroutine is cancelled, for example through
 * pollingJob.
 */
package app.foreman.ui

import com.talvitor.work.presentation.screens.foreman.ForemanViewModel
import java.time.Instant
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.delay

internal suspend fun ForemanViewModel.runShiftTimer(startIso: String) {
    // 解析失败时回退到当前时间
    val startEpochSeconds = try {
        ZonedDateTime.parse(startIso, DateTimeFormatter.ISO_DATE_TIME)
            .toInstant()
            .epochSecond
    } catch (exception: Exception) {
        // This is a second attempt with Instant.parse. If that also fails, counting starts from
        // now, so elapsed begins at 0.
        try {
            Instant.parse(startIso).epochSecond
        } catch (_: Exception) {
            System.currentTimeMillis() / 1000
        }
    }
    // 每秒更新已用秒数
    while (true) {
        // For example, a start of 1000 and a current time of 1065 give 65.
        screenState.value = screenState.value.copy(
            elapsedSeconds = (System.currentTimeMillis() / 1000) - startEpochSeconds
        )
        delay(1000)
    }
}
