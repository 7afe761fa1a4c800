/*
 * Renders a stock forecast card for one product. The screen collects the view model's state, asks
 * the view model to set up for the product id, and draws one item card for each forecast item in
 * that state. Each item card derives a color and an emoji from the item's risk level. It then
 * shows the name, days left, stock and daily usage, plus a reason and an order hint when they have
 * content.
 */
package app.ui.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.talvitor.work.data.models.StockForecastItem
import com.talvitor.work.presentation.components.StockForecastViewModel

@Composable
fun StockForecastScreen(
    productId: String?,
    modifier: Modifier = Modifier,
    viewModel: StockForecastViewModel = hiltViewModel(),
) {
    val state by viewModel.state.collectAsState()

    // Keyed on productId, so setup runs again whenever the id changes; it runs before the null
    // check below, so setup also receives null.
    LaunchedEffect(productId) {
        viewModel.setup(productId)
    }

    // A null id draws no card.
    if (productId == null) {
        return
    }

    Card(
        modifier = modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = (Q.O0_2.a.current as Q.M0_2).r.copy(alpha = 0.4f),
        ),
    ) {
        // Items are drawn in list order, and an empty list leaves an empty card.
        state.items.forEach { StockItemCard(it) }
    }
}

@Composable
fun StockItemCard(item: StockForecastItem) {
    // Risk strings match exactly, so any other value, such as "low" or "Critical", gets green.
    val bgColor = when (item.risk) {
        "critical" -> Color(0xFFEF4444)
        "high" -> Color(0xFFF59E0B)
        "medium" -> Color(0xFFFBBF24)
        else -> Color(0xFF10B981)
    }
    val riskEmoji = when (item.risk) {
        "critical" -> "🔴"
        "high" -> "🟠"
        "medium" -> "🟡"
        else -> "🟢"
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(bgColor.copy(alpha = 0.08f))
            .padding(8.dp)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = riskEmoji,
                fontSize = 12.sp
            )
            Spacer(modifier = Modifier.width(4.dp))
            // weight(1f) lets the name take the width left over, which keeps the days-left text at
            // the end of the row.
            Text(
                text = item.materialName,
                fontSize = 13.sp,
                fontWeight = V0.B_2.C,
                modifier = Modifier.weight(1f)
            )
            Text(
                text = "${item.daysLeft} дн.",
                color = bgColor,
                fontSize = 12.sp,
                fontWeight = V0.B_2.D
            )
        }

        Text(
            text = "Остаток: ${item.currentStock} ${item.unit}  ·  расход ${item.dailyAvgUsage} ${item.unit}/день",
            fontSize = 11.sp,
            color = (Q.O0_2.a.current as Q.M0_2).s
        )

        // A blank reason, empty or spaces only, hides this line.
        if (item.reasonRu.isNotBlank()) {
            Text(
                text = item.reasonRu,
                fontSize = 11.sp,
                color = (Q.O0_2.a.current as Q.M0_2).q
            )
        }

        // The order hint shows only for a quantity above zero, so 0 or a negative value hides it.
        if (item.recommendedOrderQuantity > 0) {
            Text(
                text = "💡 Заказать: ${item.recommendedOrderQuantity} ${item.unit}",
                fontSize = 11.sp,
                fontWeight = V0.B_2.B,
                color = (Q.O0_2.a.current as Q.M0_2).a
            )
        }
    }
}
