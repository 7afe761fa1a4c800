package readiness

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.lambda.appColors

/** A cabinet's status as the server spells it, with the label the cabinet sheet shows. */
enum class ReadinessStatus(val value: String, val label: String) {
    NOT_STARTED("not_started", "Не начат"),
    IN_PROGRESS("in_progress", "Начат"),
    DONE("done", "Закончен"),
    PROBLEM("problem", "Проблема"),
    READY("ready", "Принят");

    companion object {
        /** Unknown or missing text (a new cabinet) reads as [NOT_STARTED]. */
        fun fromValue(value: String?): ReadinessStatus = entries.firstOrNull { it.value == value } ?: NOT_STARTED
    }
}

/** The colour of [status]'s badge; a cabinet not started has none (plain muted label). */
@Composable
fun statusColor(status: ReadinessStatus): Color? = when (status) {
    ReadinessStatus.NOT_STARTED -> null
    ReadinessStatus.IN_PROGRESS -> appColors().inProgress
    ReadinessStatus.DONE, ReadinessStatus.READY -> appColors().success
    ReadinessStatus.PROBLEM -> MaterialTheme.colorScheme.error
}
