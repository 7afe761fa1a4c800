/*
 * Draws a shift control panel from the nullable shift held in shiftState. It shows a colored
 * status dot with a caption, then a button set chosen by whether there is no shift or the shift is
 * paused, idle or running, and last any status or error message from messageState. Taps either
 * call ShiftControlBarViewModel actions or write into the passed MutableStates: onAction is
 * cleared before start and end, and onDismiss is set to true for idle. The caller observes those
 * states to react. While the expanded flag is true, the start and end taps do nothing and the
 * start button shows a spinner.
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.talvitor.work.data.local.database.entities.ShiftEntity
import com.talvitor.work.presentation.components.ShiftControlBarViewModel

@Composable
fun ShiftControlBarContent(shiftState: MutableState<ShiftEntity?>, expanded: Boolean, viewModel: ShiftControlBarViewModel, onAction: MutableState<ShiftActionResult?>, onDismiss: MutableState<Boolean>, messageState: MutableState<Message?>) {
    // Kotlin cannot smart-cast a delegated local after a null check, so the code below keeps using
    // shift?. even inside the non-null branch.
    val shift by shiftState

    Column(modifier = Modifier.padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Gray means no shift, amber means status "paused", and green means anything else.
            // Only status is checked here, so a shift paused only through its isPaused flag still
            // gets a green dot.
            val bgColor = when { shift == null -> Color(0xFF94A3B8); shift?.status == "paused" -> Color(0xFFF59E0B); else -> Color(0xFF10B981) }
            Box(modifier = Modifier.size(10.dp).clip(RoundedCornerShape(50)).background(bgColor))
            Spacer(Modifier.width(8.dp))
            Text(text = if (shift == null) "Смена не начата" else if (shift?.status == "paused") "На паузе" else "Смена идёт", fontWeight = FontWeight.SemiBold)
        }

        Spacer(Modifier.height(12.dp))
        if (shift == null) {
            // The tap clears any earlier onAction result before calling startShift. While expanded
            // is true, the tap is ignored and a spinner replaces the label, so repeated taps
            // cannot start a second request.
            Button(onClick = { if (!expanded) { onAction.value = null; viewModel.startShift() } }, modifier = Modifier.fillMaxWidth().height(48.dp), colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF10B981))) {
                if (expanded) CircularProgressIndicator(modifier = Modifier.size(20.dp), color = Color.White, strokeWidth = 2.dp) else Text("Начать смену")
            }
        } else {
            // A shift counts as paused either by its status or by its own flag
            val isPaused = shift?.status == "paused" || shift?.isPaused == true
            val isIdle = shift?.isIdle == true
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Exactly one primary button is shown, and paused is checked before idle. A shift
                // that is both paused and idle therefore offers only "Продолжить" (resumeTask),
                // not endIdle.
                if (isPaused) {
                    Button(onClick = { viewModel.resumeTask() }, modifier = Modifier.weight(1f), colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF10B981))) { Text("Продолжить") }
                } else if (isIdle) {
                    Button(onClick = { viewModel.endIdle() }, modifier = Modifier.weight(1f), colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF10B981))) { Text("Завершить простой") }
                } else {
                    Button(onClick = { viewModel.pauseTask() }, modifier = Modifier.weight(1f), colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFFBBF24))) { Text("Пауза") }
                }
                // The idle button appears only for a running shift. It does not call the view
                // model; it sets onDismiss to true for the caller to handle.
                if (!isPaused && !isIdle) {
                    // Remembered without keys, so one lambda instance, bound to the onDismiss
                    // holder from the first composition, is reused across recompositions.
                    val onIdleClick = remember { { onDismiss.value = true } }
                    Button(onClick = onIdleClick, modifier = Modifier.weight(1f), colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFF43F5E))) { Text("Простой") }
                }
                // The end button is shown for every existing shift, paused and idle included, and
                // is gated by expanded just like the start button.
                Button(onClick = { if (!expanded) { onAction.value = null; viewModel.endShift() } }, modifier = Modifier.weight(1f), colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error)) { Text("Завершить") }
            }
        }
        // Only StatusMessage (primary color) and ErrorMessage (error color) render. Any other
        // Message type shows nothing, and a null message adds no spacer.
        messageState.value?.let { msg ->
            when (msg) {
                is StatusMessage -> {
                    Spacer(Modifier.height(8.dp))
                    Text(text = msg.message, color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.bodySmall)
                }
                is ErrorMessage -> {
                    Spacer(Modifier.height(8.dp))
                    Text(text = msg.message, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
                }
                else -> {}
            }
        }
    }
}
