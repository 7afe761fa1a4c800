/*
 * Renders one engineer task as a card column: a header row with priority badge, title and status
 * badge, then optional description, batch and facility lines, then an action row. The action
 * depends on task.status. An open task gets a button that sends StartTask with the task id to the
 * view model. An in-progress task gets one that sends DoneTask. The card only reads task fields,
 * and the view model receives the events.
 */
package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.badges.PriorityBadge
import app.badges.TaskStatusBadge
import com.talvitor.work.data.models.EngineerTask
import com.talvitor.work.presentation.screens.factory.EngineerViewModel

class EngineerTaskCard(
    private val task: EngineerTask,
    private val color: Color,
    private val viewModel: EngineerViewModel
) {

    @Composable
    operator fun invoke(cs: ColumnScope) {
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The title takes weight 1 with fill, so it claims the width left by the two badges
            // and pushes the status badge to the row's end.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                PriorityBadge(task.priority)
                Spacer(Modifier.size(6.dp))
                Text(
                    task.title,
                    modifier = Modifier.weight(1f, true),
                    fontWeight = FontWeight.SemiBold
                )
                TaskStatusBadge(task.status)
            }
            // Each optional line is drawn only when its field is non-null, and the spacer sits
            // inside the let so a missing field leaves no gap.
            task.description?.let {
                Spacer(Modifier.height(4.dp))
                Text(
                    it,
                    fontSize = 12.sp,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
            task.batchTitle?.let {
                Spacer(Modifier.height(2.dp))
                Text(
                    "Партия: $it",
                    fontSize = 11.sp,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
            // No spacer precedes the facility line, so it sits directly below whichever line comes
            // before it.
            task.facilityName?.let {
                Text(
                    "📍 $it",
                    fontSize = 11.sp,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
            Spacer(Modifier.height(8.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
                // Statuses are matched as exact strings; any status other than open or in_progress
                // renders no button, leaving this row empty.
                when {

                    task.status == "open" -> {

                        Button(
                            onClick = { viewModel.onEvent(EngineerEvent.StartTask(task.id)) },
                            modifier = Modifier.weight(1f, true),
                            content = LambdaSpecAlt.startTaskContent
                        )

                    }

                    task.status == "in_progress" -> {

                        // Only the completion button is tinted with the card's color; the start
                        // button keeps the default colors. Both buttons send the task id so the
                        // view model knows which task to change.
                        Button(
                            onClick = { viewModel.onEvent(EngineerEvent.DoneTask(task.id)) },
                            modifier = Modifier.weight(1f, true),
                            colors = ButtonDefaults.buttonColors(containerColor = color),
                            content = LambdaSpecAlt.completeTaskContent
                        )

                    }
                }

            }
        }
    }
}
