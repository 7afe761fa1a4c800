package app.navigation2

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.talvitor.work.data.remote.dto.team.ForemanTeamMemberDto

/**
 * The team card's more-menu: the member's page, and the card's details folded out ([expandedCardId] holds the member's
 * id) or in. Each entry closes the menu ([expanded]).
 */
@Composable
fun ScreenContentLambda3(navController: NavController, member: ForemanTeamMemberDto, expanded: MutableState<Boolean>, expandedCardId: MutableState<String?>) {
    DropdownMenuItem(text = { Text("Открыть профиль") }, onClick = {
        expanded.value = false
        navController.navigate("foreman/installer/${member.id}")
    })
    DropdownMenuItem(text = { Text(if (expandedCardId.value == member.id) "Свернуть" else "Подробнее") }, onClick = {
        expanded.value = false
        expandedCardId.value = if (expandedCardId.value == member.id) null else member.id
    })
}
