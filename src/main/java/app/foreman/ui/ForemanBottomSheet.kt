/*
 * Shows a modal bottom sheet that sums up the team's closed day: a bold title, a rounded card
 * holding TeamStats built from the given members and counts, and a full-width button. The sheet
 * keeps no state of its own. Dismissing it calls onDismiss and the button calls onDone, so the
 * caller decides when to stop showing it.
 */
package app.foreman.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvitor.work.data.remote.dto.team.ForemanTeamMemberDto

/** Bottom sheet with team statistics for the foreman. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ForemanBottomSheet(
    members: List<ForemanTeamMemberDto>,
    photoCount: Int,
    downtimeCount: Int,
    completedTasks: Int,
    totalTasks: Int,
    onDismiss: () -> Unit,
    onDone: () -> Unit,
) {
    // Swipe-down and scrim taps only report through onDismiss, so the caller must stop composing
    // this sheet to remove it for good.
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Column(
            Modifier.padding(horizontal = 16.dp).padding(bottom = 30.dp),
        ) {
            Text(
                "День закрыт · бригада",
                modifier = Modifier.padding(bottom = 12.dp),
                color = TextPrimaryColor,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
            )
            Surface(
                shape = RoundedCornerShape(18.dp),
                color = CardColor,
            ) {
                // All five inputs are passed through unchanged, and TeamStats works out the hours
                // figure from members itself.
                TeamStats(members, photoCount, downtimeCount, completedTasks, totalTasks)
            }
            // Height is set before the top padding, so the 12 dp comes out of the 52 dp and leaves
            // about 40 dp for the button body. RoundedCornerShape(100) is a percentage, which
            // gives fully rounded ends.
            Button(
                onClick = onDone,
                modifier = Modifier.fillMaxWidth().height(52.dp).padding(top = 12.dp),
                shape = RoundedCornerShape(100),
                colors = ButtonDefaults.buttonColors(
                    containerColor = AccentColor,
                    contentColor = OnAccentColor,
                ),
            ) {
                Text("Готово")
            }
        }
    }
}
