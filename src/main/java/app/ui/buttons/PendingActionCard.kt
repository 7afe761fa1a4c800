/*
 * Renders one pending action as a card. A header row holds the event id text, the resolved name,
 * an age label and a colored status pill, followed by an optional line with the retry count and
 * last error, then a button row. Display strings and color come in as parameters, and only the
 * timestamp, retries, error and status are read from the entity. Both buttons only forward clicks
 * to the given callbacks.
 */
package app.ui.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvitor.work.data.local.database.entities.PendingActionEntity

/**
 * Карточка отложенного действия
 */
@Composable
fun PendingActionCard(
    item: PendingActionEntity,
    eventTkIdString: String,
    eventIdColor: Color,
    nameResolve: String,
    tooltipText: String,
    onManualTrigger: () -> Unit,
    onPromptPause: () -> Unit
) {
    Card(
        modifier = Modifier.fillMaxWidth()
    ) {
        Column(
            modifier = Modifier.padding(12.dp)
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    eventTkIdString,
                    fontSize = 20.sp
                )

                Spacer(modifier = Modifier.width(10.dp))

                // Weight 1 makes the name column take the width left over, which pushes the pill
                // to the row's end.
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    Text(
                        nameResolve,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold
                    )

                    // Возраст действия с момента создания.
                    val ageMin = (System.currentTimeMillis() - item.createdAt) / 60000
                    // ageMin is whole minutes from integer division, and each branch divides
                    // again, rounding down: 59 gives "59 мин назад", 90 gives "1 ч назад" and 3000
                    // gives "2 дн назад". A createdAt in the future gives a negative age, which
                    // falls into the first branch.
                    Text(
                        text = when {
                            ageMin < 1 -> "только что"
                            ageMin < 60 -> "$ageMin мин назад"
                            ageMin < 1440 -> "${ageMin / 60} ч назад"
                            else -> "${ageMin / 1440} дн назад"
                        },
                        fontSize = 11.sp,
                    )
                }

                // RoundedCornerShape(50) means 50 percent of the size, so the pill gets fully
                // rounded ends, and the background uses the same color at 15% alpha behind
                // full-color text.
                Box(
                    modifier = Modifier
                        .background(eventIdColor.copy(alpha = 0.15f), RoundedCornerShape(50))
                        .padding(horizontal = 8.dp, vertical = 2.dp)
                ) {
                    Text(
                        tooltipText,
                        color = eventIdColor,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
            }

            // Количество попыток и последняя ошибка.
            if (item.retries > 0 || item.lastError != null) {
                Spacer(modifier = Modifier.height(6.dp))
                // Shown when either field is set. With no error only the count appears, as in
                // "Попыток: 2", and otherwise the error follows a middle dot.
                Text(
                    text = "Попыток: ${item.retries}" +
                        (item.lastError?.let { " · $it" } ?: ""),
                    fontSize = 11.sp,
                )
            }

            Spacer(modifier = Modifier.height(8.dp))

            // Действия. «Повторить» для failed, «Подробнее» для всех.
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // This is an exact string compare, so any other status, including a different
                // letter case, hides the retry button.
                if (item.status == "failed") {
                    Button(
                        onClick = onManualTrigger,
                        modifier = Modifier.weight(1f),
                    ) { Text("Повторить") }
                }
                TextButton(onClick = onPromptPause) {
                    Text("Подробнее")
                }
            }
        }
    }
}
