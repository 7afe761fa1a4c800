/*
 * Draws one person's analytics as a card with three parts. First comes a header row holding the
 * name, a subtitle made of role and app version, and an on-shift marker. Then come two rows of
 * three equal-width metrics: shifts, accounted time and idle time, then photos, average score and
 * meters. Last, a red line lists photo problems and is shown only when at least one exists.
 * Content is an extension on ColumnScope, so it can only be called where a ColumnScope receiver is
 * available.
 */
package app.analytics.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import com.talvitor.work.data.remote.dto.analytics.AnalyticsPersonDto

class PersonCard(
    private val person: AnalyticsPersonDto
) {

    @Composable
    fun ColumnScope.Content() {

        Column(Modifier.padding(14.dp), Arrangement.spacedBy(8.dp), Alignment.Start) {

            // name / role / state
            Row(Modifier, Arrangement.Start, Alignment.CenterVertically) {

                // The weight makes the name column take all width the marker leaves, which pushes
                // the on-shift marker to the right edge.
                Column(Modifier.weight(1f), Arrangement.Top, Alignment.Start) {

                    // Null, empty and whitespace-only names all fall back to the placeholder.
                    Text(
                        person.name?.takeIf { it.isNotBlank() } ?: "Имя не указано",
                        fontWeight = FontWeight.Bold,
                        fontSize = 15.sp
                    )

                    // unknown roles are shown as they came
                    val rolePart = when (person.role?.lowercase()) {
                        "worker"            -> "Работник"
                        "senior_worker"     -> "Старший работник"
                        "installer"         -> "Монтажник"
                        "driver"            -> "Водитель"
                        "logistician"       -> "Логист"
                        "curator"           -> "Куратор"
                        "engineer"          -> "Инженер"
                        "supplier"          -> "Снабженец"
                        "coordinator"       -> "Координатор"
                        "foreman"           -> "Бригадир"
                        "production_chief"  -> "Начальник производства"
                        ""                  -> null
                        // Matching uses the lowercased role, so "Driver" also maps, but a
                        // passed-through unknown role keeps its original casing; an empty or null
                        // role adds no subtitle part.
                        null                -> null
                        else                -> person.role
                    }

                    // A blank version is dropped just like an empty role, so it never leaves a
                    // stray separator.
                    val versionPart = person.appVersion?.takeIf { it.isNotBlank() }

                    // For example, role "driver" and version "2.1" give "Водитель · 2.1"; with one
                    // part present there is no separator, and with neither the result is an empty
                    // string.
                    val subParts = listOfNotNull(rolePart, versionPart).joinToString(" · ")

                    // The placeholder appears only when both role and version are missing, because
                    // a lone version still fills the subtitle.
                    Text(
                        text = subParts.ifBlank { "роль не указана" },
                        fontSize = 11.sp,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }

                // The dot and label are added only when onShiftNow is true; otherwise the row
                // holds just the name column.
                if (person.onShiftNow)
                    Row(Modifier, Arrangement.spacedBy(5.dp), Alignment.CenterVertically) {

                        Box(
                            modifier = Modifier.size(7.dp)
                                .clip(CircleShape)
                                .background(MaterialTheme.colorScheme.primary)
                        )

                        Text(
                            "на смене",
                            color = MaterialTheme.colorScheme.primary,
                            fontSize = 11.sp
                        )
                    }
            }

            // shifts / worktime
            Row(Modifier, Arrangement.spacedBy(14.dp), Alignment.Top) {

                val shifts = formatCount(person.shifts)

                // When time is null, the safe calls below hand null to both arguments of
                // formatDuration.
                val tracker = person.time

                SectionMetric("Смены", shifts, Modifier.weight(1f))
                // Each duration passes both the ready-made human text and the raw seconds to
                // formatDuration.
                SectionMetric("Часы", formatDuration(tracker?.accountedHuman, tracker?.accountedSeconds), Modifier.weight(1f))
                SectionMetric("Простой", formatDuration(tracker?.idleHuman, tracker?.idleSeconds), Modifier.weight(1f))
            }

            val photoMetric = person.photos

            // photos / score / meters
            Row(Modifier, Arrangement.spacedBy(14.dp), Alignment.Top) {

                SectionMetric("Фото", formatCount(photoMetric?.total), Modifier.weight(1f))

                // Only this metric passes a fourth argument, "нет оценки", to SectionMetric.
                SectionMetric("Средний балл", photoMetric?.avgScore.fixedDecimal(1), Modifier.weight(1f), "нет оценки")

                SectionMetric("Метры", person.meters?.total.fixedDecimal(1), Modifier.weight(1f))
            }

            val notes = buildList {

                val totalPhotos = photoMetric?.total
                val analyzed = photoMetric?.reallyAnalyzed
                // The unanalyzed count is added only when both numbers are known and the total is
                // larger; for example, total 12 and reallyAnalyzed 9 give "3 фото без настоящего
                // разбора".
                if (totalPhotos != null && analyzed != null && totalPhotos > analyzed)
                    add("${totalPhotos - analyzed} фото без настоящего разбора")

                // Counts that are null, zero or negative are skipped, and the list keeps a fixed
                // order: unanalyzed, violations, rejected, urgent.
                photoMetric?.violations?.takeIf { violations -> violations > 0 }?.let { violations -> add("нарушений: $violations") }
                photoMetric?.rejected?.takeIf { rejected -> rejected > 0 }?.let { rejected -> add("отклонено: $rejected") }
                photoMetric?.urgent?.takeIf { urgent -> urgent > 0 }?.let { urgent -> add("срочных: $urgent") }
            }

            // For example, violations 2 and urgent 1 give "нарушений: 2 · срочных: 1"; with no
            // notes the whole line is left out.
            if (notes.isNotEmpty())
                Text(
                    text = notes.joinToString(" · "),
                    fontSize = 12.sp,
                    color = MaterialTheme.colorScheme.error
                )
        }
    }
}
