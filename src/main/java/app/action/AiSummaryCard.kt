/*
 * Renders the day's AI summary card. The header always shows a title and either a spinner while
 * loading or a refresh button wired to onRetry. The body has two modes chosen by whether a summary
 * exists. With a summary, it stacks optional raw statistics, a headline, the text, filtered
 * anomalies, recommendations and a processing badge, adding each block only when it has content.
 * Without one, it shows a status line built from the loading flag and errorMessage. RawStatsCard
 * and RawStatusLine format the statistics block line by line.
 */
package app.action

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvitor.work.data.models.AiDailySummaryResponse
import com.talvitor.work.data.models.AiRawStatsDto

/**
 * Карточка AI-сводки дня: заголовок с индикатором загрузки или кнопкой
 * обновления, сводная статистика, заголовок и текст сводки, аномалии и
 * рекомендации. Без сводки показывает состояние загрузки или ошибки.
 */
@Composable
fun AiSummaryCard(
    summary: AiDailySummaryResponse?,
    loading: Boolean,
    errorMessage: String?,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) = Card(modifier = modifier.fillMaxWidth()) {
    // Each optional block below adds its own trailing spacer, so skipped blocks leave no empty
    // gaps.
    Column(modifier = Modifier.padding(16.dp)) {

        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = Icons.Default.AutoAwesome,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = MaterialTheme.colorScheme.primary,
            )
            Spacer(Modifier.width(8.dp))
            Text("AI-сводка дня", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
            // The weighted spacer takes the remaining row width, pushing the spinner or refresh
            // button to the right edge.
            Spacer(Modifier.weight(1f))
            // While loading, the spinner replaces the refresh button, so onRetry cannot be
            // triggered from the header during a load.
            if (loading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(20.dp),
                    strokeWidth = 2.dp,
                )
            } else {
                IconButton(onClick = onRetry, modifier = Modifier.size(28.dp)) {
                    Icon(
                        imageVector = Icons.Default.Refresh,
                        contentDescription = "Обновить AI-сводку",
                        modifier = Modifier.size(18.dp),
                    )
                }
            }
        }

        Spacer(Modifier.height(12.dp))

        // Once a summary exists it stays on screen even while a refresh is loading; the loading
        // and error texts appear only when summary is null.
        when {
            summary != null -> {
                // The statistics block appears only when rawStats is non-null and sits on a
                // lightly tinted primary surface.
                summary.rawStats?.let { raw ->
                    Surface(
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(10.dp),
                        color = MaterialTheme.colorScheme.primary.copy(alpha = 0.08f),
                    ) {
                        RawStatsCard(raw)
                    }
                    Spacer(Modifier.height(12.dp))
                }

                // Blank headline or summary strings are skipped entirely, together with their
                // spacing.
                if (summary.headline.isNotBlank()) {
                    Text(
                        summary.headline,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleSmall,
                    )
                    Spacer(Modifier.height(8.dp))
                }

                if (summary.summary.isNotBlank()) {
                    Text(
                        summary.summary,
                        style = MaterialTheme.typography.bodyMedium,
                        lineHeight = 20.sp,
                    )
                    Spacer(Modifier.height(12.dp))
                }

                // Аномалии без пользователя и объекта, у которых значение
                // пустое или является просто числом, не показываем.
                val narrativeAnomalies = summary.anomalies.filterNot { anomaly ->
                    val looksLikeId = anomaly.user.isNullOrBlank() &&
                        anomaly.`object`.isNullOrBlank() &&
                        (anomaly.value?.trim()?.takeIf { it.isNotBlank() } != null).let { hasValue ->
                            if (hasValue) {
                                // hasValue is true only when value is non-null and non-blank, so
                                // the trimmed value is re-read here. For example, an anomaly with
                                // no user or object and value "42" is hidden, while value "stock
                                // low" is kept.
                                anomaly.value!!.trim().toDoubleOrNull() != null
                            } else {
                                // A missing or blank value, with no user and no object, leaves
                                // nothing to show, so the anomaly is hidden.
                                true
                            }
                        }
                    // Any anomaly that has a user or an object is always kept, whatever its value.
                    looksLikeId
                }
                // The section header appears only if at least one anomaly survives the filter.
                if (narrativeAnomalies.isNotEmpty()) {
                    Text(
                        "Аномалии",
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.labelMedium,
                        color = MaterialTheme.colorScheme.error,
                    )
                    Spacer(Modifier.height(4.dp))
                    narrativeAnomalies.forEach { anomaly ->
                        Row(modifier = Modifier.padding(vertical = 2.dp)) {
                            Text("⚠ ", color = MaterialTheme.colorScheme.error)
                            // Builds "user · object · value" and falls back to type when value is
                            // null. The trim strips leading or trailing spaces and middle dots, so
                            // user "A" with a blank value gives "A" rather than "A · ".
                            val text = buildString {
                                anomaly.user?.let { append("$it · ") }
                                anomaly.`object`?.let { append("$it · ") }
                                append(anomaly.value ?: anomaly.type)
                            }.trim { it == ' ' || it == '·' }
                            Text(text, style = MaterialTheme.typography.bodySmall)
                        }
                    }
                    Spacer(Modifier.height(12.dp))
                }

                // Recommendations are listed in the order received, one row each.
                if (summary.recommendations.isNotEmpty()) {
                    Text(
                        "Рекомендации",
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.labelMedium,
                        color = MaterialTheme.colorScheme.primary,
                    )
                    Spacer(Modifier.height(4.dp))
                    summary.recommendations.forEach { rec ->
                        Row(modifier = Modifier.padding(vertical = 2.dp)) {
                            Text("💡 ")
                            Text(rec, style = MaterialTheme.typography.bodySmall)
                        }
                    }
                    Spacer(Modifier.height(12.dp))
                }

                // The cache note is appended only when the response is flagged as cached.
                val badge = buildString {
                    append("AI processing")
                    if (summary.cached) append(" · кэш 1 час")
                }
                Text(
                    badge,
                    color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f),
                    style = MaterialTheme.typography.labelSmall,
                )
            }

            else -> {
                // Loading takes precedence over an error: with loading true and a non-null
                // errorMessage, the generating text is shown.
                val isManualRetryInFlight = loading
                // The text color follows only errorMessage, so the error color applies whenever an
                // error is set, even during loading.
                val text = when {
                    isManualRetryInFlight -> "Генерация AI-сводки…"
                    errorMessage != null -> "Сводка не получена: $errorMessage"
                    else -> "AI временно недоступен"
                }
                Text(
                    text,
                    color = if (errorMessage != null) MaterialTheme.colorScheme.error
                            else MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
                // Кнопка повтора только при ошибке и когда загрузка не идёт.
                if (errorMessage != null && !isManualRetryInFlight) {
                    Spacer(Modifier.height(8.dp))
                    Button(onClick = onRetry) { Text("Обновить") }
                }
                // The plain "AI processing" label ends the card in this branch too, but it never
                // carries the cache note.
                Spacer(Modifier.height(8.dp))
                Text(
                    "AI processing",
                    color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f),
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
    }
}

/**
 * Shows the raw statistics one line at a time. Total events and SLA violations are always present,
 * and each nullable or empty field adds a line only when it has a value.
 */
@Composable
private fun RawStatsCard(raw: AiRawStatsDto) {
    Column(modifier = Modifier.padding(12.dp)) {
        RawStatusLine(label = "Всего событий:", value = raw.totalEvents.toString())
        // The SLA line is highlighted whenever a worst user is reported, regardless of the
        // violation count.
        val highViolation = raw.worstUser != null
        RawStatusLine(
            label = "SLA нарушения:",
            value = "${raw.slaViolations}" +
                raw.worstUser?.let { " · $it (худший)" }.orEmpty(),
            highlighted = highViolation,
        )
        // openedPct is printed as it stands, followed by a percent sign.
        raw.openedPct?.let {
            RawStatusLine(label = "% открытых в норме:", value = "$it%")
        }
        // onTimePct goes through toInt before the percent sign, so a fractional value such as 87.9
        // would show as 87%.
        raw.onTimePct?.let {
            RawStatusLine(
                label = "% выходов вовремя:",
                value = "${it.toInt()}%",
            )
        }
        // A zero count still gets a line, but only a count above zero is highlighted.
        raw.inactiveShelvesCount?.let {
            RawStatusLine(
                label = "Неактивных полок:",
                value = it.toString(),
                highlighted = it > 0,
            )
        }
        // Loader types are joined with commas into a single line and omitted when the list is
        // empty.
        if (raw.loaderTypes.isNotEmpty()) {
            RawStatusLine(
                label = "Типы погрузочных единиц:",
                value = raw.loaderTypes.joinToString(", "),
            )
        }
    }
}

/**
 * Lays out one label–value row with the label muted and the value in semibold. The value switches
 * to the error color when highlighted is true.
 */
@Composable
private fun RawStatusLine(label: String, value: String, highlighted: Boolean = false) {
    Row(modifier = Modifier.padding(vertical = 2.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(
            label,
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        Spacer(Modifier.width(6.dp))
        Text(
            value,
            style = MaterialTheme.typography.bodyMedium,
            fontWeight = FontWeight.SemiBold,
            color = if (highlighted) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}
