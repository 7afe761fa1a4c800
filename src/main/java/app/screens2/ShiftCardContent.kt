/*
 * Draws a shift card with a truck icon, a bold status line and a fixed hint about where route
 * details are kept. The status text is picked from the ordinal of state.status. Ordinals 2 to 5
 * have texts, and every other ordinal gives an empty line.
 */
package app.screens2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun ShiftCardContent(state: BatchItemUi) {
    Column(Modifier.padding(12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("🚛", fontSize = 22.sp)

            Spacer(Modifier.size(10.dp))

            // The weight gives this column all the row width left after the icon and the spacer,
            // so long texts wrap here.
            Column(Modifier.weight(1f)) {
                Text(
                    when (state.status.ordinal) {
                        2 -> "Готова к отгрузке"
                        3 -> "Партия в маршруте"
                        4 -> "Доставлена, ожидает приёмки"
                        5 -> "Монтаж закрыт"
                        else -> ""
                    },
                    fontWeight = FontWeight.Bold,
                )

                Text(
                    "Подробности маршрута — в журнале логиста",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 11.sp,
                )
            }
        }
    }
}
