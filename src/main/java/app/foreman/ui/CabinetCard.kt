/*
 * Renders the body of a cabinet card. It shows a header row with the cabinet number, a one-line
 * status text and a progress badge. Below that come one row per window with three status badges,
 * and a blocked-mounting footer when mounting is not allowed. All content comes from the three
 * constructor values, and isReady alone picks the colours, the status text and whether the footer
 * appears. Progress is shown against a fixed total of 7 and is never checked against it.
 */
package app.foreman.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.style.Colors
import app.tools.ui.ToolsUiHelpers
import app.tools.ui.getWarningAmberIcon
import app.work.repository.CabinetNode

/**
 * Содержимое карточки кабинета: номер, статус готовности, счётчик готовности
 * и список окон со статусами каркаса, подоконника и экрана.
 *
 * [cabinet] — узел кабинета (CabinetDto + окна).
 * [isReady] — монтаж разрешён: вместо недостающих этапов показывается число окон,
 *             блок «Монтаж заблокирован» не выводится.
 * [progress] — сколько из 7 этапов готово.
 */
class CabinetCard(
    val cabinet: CabinetNode,
    val isReady: Boolean,
    val progress: Int
) {
    /**
     * Emits the header row, the window rows and the optional footer as consecutive siblings, so
     * how they stack depends on the enclosing layout; being composable, it must be called during
     * composition.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The inner object holds the number and the five ready flags; the window list comes from
        // the node itself.
        val cab = cabinet.cabinet
        // Shared by the badge and the footer, so both show the same fraction: progress 4 gives
        // "4/7".
        val total = 7

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // номер кабинета в квадратной плашке
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .background(
                        color = Colors.cabinetNumberBackground,
                        shape = RoundedCornerShape(10.dp)
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The same cabinet number appears again in the title next to the plate.
                Text(
                    text = cab.cabinetNumber,
                    color = Colors.textPrimary,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
            Spacer(modifier = Modifier.width(12.dp))
            // Weight 1 gives this column all width left after the plate and badge, so the badge
            // stays at the row's right end.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = "Кабинет ${cab.cabinetNumber}",
                    color = Colors.textPrimary,
                    fontWeight = FontWeight.Medium
                )

                // число окон или список неготовых этапов
                val winCount = cabinet.windows.size
                // Exactly one branch appends, so the string is either the window count or the
                // missing-stage text.
                val statusText = buildString {
                    if (isReady) {
                        // The word is fixed for every count: 2 windows give "2 окон", 0 gives "0
                        // окон".
                        append("$winCount окон")
                    } else {
                        // какие этапы не сделаны, не больше трёх
                        val missing = mutableListOf<String>()
                        // Flags are checked in this order, which decides which three names survive
                        // the cut below.
                        if (!cab.readyPipes) missing += "трубы"
                        if (!cab.readyFloor) missing += "пол"
                        if (!cab.readyWalls) missing += "стены"
                        if (!cab.readyWindows) missing += "окна"
                        if (!cab.readyOtkosy) missing += "откосы"
                        // Pipes, floor, walls and windows all false give "не готов: трубы, пол,
                        // стены"; if all five flags are true but isReady is false, only "не готов"
                        // is shown.
                        append(if (missing.isEmpty()) "не готов" else "не готов: ${missing.take(3).joinToString(", ")}")
                    }
                }
                // One line with an ellipsis, so a long status is cut visually rather than
                // wrapping.
                Text(
                    text = statusText,
                    color = if (isReady) Colors.textSecondary else Colors.textMuted,
                    fontSize = 11.5.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }

            // Badge colours follow isReady, not the progress number, so 7/7 can still look idle
            // when isReady is false.
            Box(
                modifier = Modifier
                    .background(
                        color = if (isReady) Colors.activeBackground else Colors.idleBackground,
                        shape = RoundedCornerShape(8.dp)
                    )
                    .padding(horizontal = 9.dp, vertical = 4.dp)
            ) {
                Text(
                    text = "$progress/$total",
                    color = if (isReady) Colors.activeText else Colors.idleText,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }

        // список окон — три статуса на окно
        cabinet.windows.forEach { win ->
            HorizontalDivider(
                modifier = Modifier.padding(start = 48.dp),
                color = Colors.divider
            )
            // The 48dp start indent matches the divider above, so each divider lines up with its
            // window row.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 48.dp, end = 16.dp)
                    .padding(vertical = 9.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A fixed 70dp label width makes the badges start at the same x in every row
                // whatever the window number's length.
                Text(
                    text = "Окно ${win.windowNumber}",
                    color = Colors.textSecondary,
                    fontSize = 13.sp,
                    modifier = Modifier.width(70.dp)
                )
                // Badge order is frame, sill, screen, matching the legend text at the row's end.
                StatusBadge(win.statusKarkas)
                Spacer(modifier = Modifier.width(6.dp))
                StatusBadge(win.statusPodokonnik)
                Spacer(modifier = Modifier.width(6.dp))
                StatusBadge(win.statusEkran)
                // Weight 1 takes the leftover width, pushing the legend to the right edge.
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = "каркас·подок·экран",
                    color = Colors.textSecondary,
                    fontSize = 11.sp
                )
            }
        }

        // Shown only when mounting is not allowed; with isReady true the card ends after the last
        // window row.
        if (!isReady) {
            // Indented 16dp, unlike the 48dp window dividers, so it visually separates the footer
            // from the window list.
            HorizontalDivider(modifier = Modifier.padding(start = 16.dp), color = Colors.divider)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 11.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The description is null because the text beside the icon carries the meaning.
                Icon(
                    imageVector = ToolsUiHelpers.getWarningAmberIcon(),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = Colors.textMuted
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = "Монтаж заблокирован — готовность $progress/$total",
                    color = Colors.textMuted,
                    fontSize = 13.sp
                )
            }
        }
    }
}
