package app.ui.buttons

import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.HourglassEmpty
import androidx.compose.material.icons.filled.Route
import androidx.compose.material3.Badge
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.ui.teammember.MemberDetailState
import com.talvitor.work.data.remote.dto.coordinator.TeamMemberUserDto
import com.talvitor.work.data.remote.dto.curator.UserDetailDto
import curator.userdetail.CuratorUserDetailState

/** The badge's count (the incoming batches' state, ChatScreenLambda's case 0). */
typealias ToolIssueState = ScheduleState

/** The count over an icon: the number of entries the holder's state carries; none when there are none. */
@Composable
internal fun renderCountBadge(stateHolder: State<Any?>) {
    val count = when (val value = stateHolder.value) {
        is ScheduleState -> value.batches.size
        is Collection<*> -> value.size
        is Int -> value
        else -> 0
    }
    if (count > 0) Badge { Text(count.toString()) }
}

@Composable
internal fun renderIssuesIcon() = Icon(Icons.Filled.Build, contentDescription = "Выдачи")

@Composable
internal fun renderLoadingHint() = Icon(Icons.Filled.HourglassEmpty, contentDescription = "Загрузка")

@Composable
internal fun renderCreateButton() = Icon(Icons.Filled.Add, contentDescription = "Создать")

@Composable
internal fun renderRouteButton() = Icon(Icons.Filled.Route, contentDescription = "Маршрут")

@Composable
internal fun renderRouteListButton() = Icon(Icons.AutoMirrored.Filled.List, contentDescription = "Маршруты")

/** A box around the given content. */
@Composable
internal fun ContentContainer(modifier: Modifier, content: @Composable () -> Unit) {
    Box(modifier) { content() }
}

/** The team member's detail, as the top bar's title reads it. */
internal val MemberDetailState.detail get() = data

/** The member's name, null while unknown. */
internal val TeamMemberUserDto.fullName: String? get() = displayName.ifBlank { null }

/** The user the curator opened. */
internal val CuratorUserDetailState.user: UserDetailDto? get() = userDetail

internal val UserDetailDto.displayName: String? get() = name

/** The kit's name of a batch that carries one kit (the batch screen's title). */
internal val com.talvitor.work.data.remote.dto.tool_kit.BatchViewDto.kitName: String? get() = kits.singleOrNull()?.name
