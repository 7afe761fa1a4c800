/*
 * Renders the action panel for one route point as a caption, three full-width buttons and a static
 * footnote. Each click hands a PointAction to onAction and does nothing else here. Which buttons
 * are enabled is read from point.status when the panel is composed, so it changes only when a new
 * point is supplied.
 */
package app.driver.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class ActionButtonsLambda(
    val point: RoutePoint,
    private val onAction: (PointAction) -> Unit
) {
    @Composable
    fun ActionButtons() {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(
                "ДЕЙСТВИЯ",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall.copy(letterSpacing = 0.6.sp),
            )
            Spacer(modifier = Modifier.height(8.dp))

            // Accept is enabled only while the status is PENDING. For example, a DELIVERED point,
            // or one in any other state, shows it disabled.
            Button(
                onClick = { onAction(PointAction.ACCEPT) },
                modifier = Modifier.fillMaxWidth(),
                enabled = point.status == ProgressStatus.PENDING,
                shape = RoundedCornerShape(12.dp),
            ) {
                Text("Принять")
            }

            Spacer(modifier = Modifier.height(8.dp))

            // Deliver is enabled for every status except DELIVERED, so a PENDING point can be
            // marked delivered without being accepted first. Tertiary colours set this button
            // apart from Accept.
            Button(
                onClick = { onAction(PointAction.DELIVER) },
                modifier = Modifier.fillMaxWidth(),
                enabled = point.status != ProgressStatus.DELIVERED,
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.tertiary,
                    contentColor = MaterialTheme.colorScheme.onTertiary,
                ),
            ) {
                Text("Доставлено")
            }

            Spacer(modifier = Modifier.height(8.dp))

            // Problem reporting is never disabled, even on a delivered point.
            OutlinedButton(
                onClick = { onAction(PointAction.REPORT_PROBLEM) },
                modifier = Modifier.fillMaxWidth(),
                enabled = true,
                shape = RoundedCornerShape(12.dp),
            ) {
                Text("Проблема")
            }

            Spacer(modifier = Modifier.height(8.dp))
            // Fixed hint text; nothing in this class captures photos or location.
            Text(
                "Каждое действие фиксирует фото + GPS + время. Бригадир получит push при доставке.",
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}
