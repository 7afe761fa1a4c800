/*
 * Shows the senior worker's brigade. Members from the view model's state flow are split into
 * status groups, summarized in a header and listed in sections below it. The same derived lists go
 * to both the header and the section builder, and the raw State object also goes to the header.
 * Below the header one branch is chosen: a spinner, a no-brigade notice, an empty-brigade notice
 * or the member list. Two small helpers wrap a member card in a full-width Card and style a bold
 * section label.
 */
package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.talvitor.work.data.models.BrigadeMember
import com.talvitor.work.presentation.screens.factory.SeniorWorkerIdleViewModel
import androidx.navigation.NavController

@Composable
fun SeniorWorkerIdleScreen(
    navController: NavController,
    model: SeniorWorkerIdleViewModel = hiltViewModel()
) {
    val brigadeState = model.state.collectAsState()
    // This is a delegated read of the same State, so the groupings below rerun on each emitted
    // state.
    val state by brigadeState
    
    // Разделяем участников на категории
    val memberList = state.members
    val idleBrigades = memberList.filter { it.onIdle }
    // Pause counts only when the member is not idle, and working requires being on shift with
    // neither flag set. So a member with both onPause and onIdle set lands in the idle group
    // alone.
    val pausedBrigades = memberList.filter { it.onPause && !it.onIdle }
    val workingBrigades = memberList.filter { it.isOnShift && !it.onPause && !it.onIdle }
    val offBrigades = memberList.filter { !it.isOnShift }

    Column(modifier = Modifier.fillMaxSize()) {
        Surface(color = Color(0xFFFEF3C7)) {
            BrigadesHeaderContent(
                workingBrigades = workingBrigades,
                pausedBrigades = pausedBrigades,
                idleBrigades = idleBrigades,
                offBrigades = offBrigades,
                brigadeState = brigadeState
            )
        }
        when {
            // The spinner replaces the content only on the first load; once members exist, a
            // reload keeps the list visible. A missing brigade name is checked before emptiness,
            // so a null name with no members shows the not-assigned notice.
            state.loading && state.members.isEmpty() -> {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            }
            state.brigadeName == null -> {
                Box(
                    modifier = Modifier.fillMaxSize().padding(24.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Text("Бригада не назначена", fontWeight = FontWeight.SemiBold)
                        Spacer(modifier = Modifier.height(4.dp))
                        Text(
                            "Обратитесь к начальнику производства",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            fontSize = 12.sp
                        )
                    }
                }
            }
            state.members.isEmpty() -> {
                Box(
                    modifier = Modifier.fillMaxSize().padding(24.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text("В бригаде пока нет работников")
                }
            }
            else -> {
                LazyColumn(
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Sections are passed in priority order: idle first, then paused, working and
                    // off.
                    brigadeMemberSections(idleBrigades, pausedBrigades, workingBrigades, offBrigades)
                }
            }
        }
    }
}

@Composable
fun BrigadeMemberContainer(
    member: BrigadeMember,
    color: Color
) {
    Card(modifier = Modifier.fillMaxWidth(1f)) {
        BrigadeMemberCard(member, Modifier, color )
    }
}

@Composable
fun BrigadeLabelText(text: String, color: Color) {
    // The small start and top padding separates the label from the content around it, and the
    // letter spacing is widened to 0.6 sp.
    Text(text, modifier = Modifier.padding(start = 4.dp, top = 4.dp),
        color = color,
        style = MaterialTheme.typography.labelMedium.copy(
            fontWeight = FontWeight.Bold,
            letterSpacing = 0.6.sp
        ))
}
