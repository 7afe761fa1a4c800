/*
 * Holds a composable lambda that draws one batch item as card content. The card is a padded column
 * with a header row (the type icon, then the title and type label stacked beside it), a 12 dp gap,
 * and four label and value lines. The item is fixed when the object is built, so showing another
 * item needs a new instance.
 */
package app.screens2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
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

class CardContentLambda(
    private val item: BatchItemUi,
) {

    // Card content: header row with icon, title and type, then the detail lines.
    val content: @Composable ColumnScope.() -> Unit = {
        with(item) {
            // The lambda wraps everything in its own Column, so the 16 dp padding applies inside
            // whatever container calls it.
            Column(
                modifier = Modifier.padding(16.dp)
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = this@with.type.icon,
                        fontSize = 28.sp
                    )

                    Spacer(modifier = Modifier.size(10.dp))

                    // weight(1f) gives this column all the row width left after the icon and the
                    // 10 dp spacer.
                    Column(modifier = Modifier.weight(1f)) {
                        // The this@with qualifier points at the item, not at a scope receiver.
                        Text(
                            text = this@with.title,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold
                        )
                        Text(
                            text = this@with.type.label,
                            fontSize = 12.sp,
                            color = MaterialTheme.colorScheme.primary,
                            fontWeight = FontWeight.SemiBold
                        )
                    }
                }

                Spacer(modifier = Modifier.height(12.dp))

                // The unit is appended to the count, so a quantity of 5 shows as "5 шт".
                LabeledValue(
                    label = "Количество",
                    value = "${this@with.quantity} шт"
                )

                LabeledValue(
                    label = "Объект-цель",
                    value = this@with.targetObject
                )

                LabeledValue(
                    label = "Дедлайн",
                    value = this@with.deadline
                )

                // The value is always a dash, because nothing from the item is shown here.
                LabeledValue(
                    label = "Ответственный",
                    value = "—"
                )
            }
        }
    }
}
