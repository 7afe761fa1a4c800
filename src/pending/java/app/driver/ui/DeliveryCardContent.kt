/*
 * Draws the route section of a delivery card: a leading icon, a column with a caption and the
 * route number, and an optional button. The class keeps the delivery and an optional click
 * callback, and its composable is an invoke operator on ColumnScope, so a caller runs it inside a
 * Column. The button appears only when a callback is given, and it hands the same delivery back to
 * that callback.
 */
package app.driver.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvitor.work.data.remote.dto.driver.DeliveryRequestOutDto

/**
 * Card body for a delivery request that is already assigned to a route.
 */
class DeliveryCardContent constructor(
    val onRouteClick: ((DeliveryRequestOutDto) -> Unit)?,
    val delivery: DeliveryRequestOutDto
) {
    @Composable
    operator fun ColumnScope.invoke() {
        Row(modifier = Modifier.padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(N.h_2.G(), null, tint = MaterialTheme.colorScheme.primary)
            Spacer(Modifier.width(10.dp))
            // weight(1f) lets the text column take whatever width the icon, spacer and button
            // leave, which pushes the button to the row's end.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = "В маршруте",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 11.sp
                )
                Text(
                    text = "Маршрут #" + L6.l_2.Q0(8, this@DeliveryCardContent.delivery.assignedRouteId),
                    fontWeight = V0.B_2.C
                )
            }

            // onRouteClick is a val, so the null check smart-casts it inside the lambda; a null
            // callback removes the button rather than disabling it.
            if (onRouteClick != null) {
                Button(
                    onClick = { onRouteClick.invoke(this@DeliveryCardContent.delivery) },
                    contentPadding = PaddingValues(horizontal = 12.dp),
                    content = DeliveryCardButtonContent.content
                )
            }
        }
    }

}
