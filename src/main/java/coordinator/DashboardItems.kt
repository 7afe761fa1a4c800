package coordinator

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.talvitor.work.data.remote.dto.coordinator.CoordinatorDashboardDto
import com.talvitor.work.data.remote.dto.coordinator.CoordinatorSiteDto
import com.talvitor.work.presentation.screens.coordinator.CoordinatorViewModel
import components.StateAction

// The rows of the coordinator's dashboard (DashboardLazyContent, mode 0). Each raises the dialog flag it is given.

/** The chosen site's name, and the button that opens the site picker ([filterState]). */
class SiteSelectorItem(private val filterState: MutableState<*>, private val site: CoordinatorSiteDto?) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(site?.name ?: "Объект не выбран", style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
            TextButton(onClick = StateAction(filterState, 0)) { Text("Выбрать") }
        }
    }
}

/** A part of the chosen site's card: 0 its address, 2 its status, any other its measurements and comments. */
class SiteDetailsItem(private val site: CoordinatorSiteDto?, private val part: Int) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        when (part) {
            0 -> Text(site?.address ?: "", style = MaterialTheme.typography.bodySmall)
            2 -> Text("Статус: ${site?.status ?: "—"}")
            else -> Column {
                site?.measurements?.forEach { (key, value) -> Text("$key: $value", style = MaterialTheme.typography.bodySmall) }
                site?.comments?.takeIf { it.isNotBlank() }?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
            }
        }
    }
}

/** The button that opens the site's edit dialog ([editState]). */
class SiteEditItem(private val editState: MutableState<*>, private val site: CoordinatorSiteDto) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        OutlinedButton(onClick = StateAction(editState, 1)) { Text("Изменить объект") }
    }
}

/** The button that opens the site's status dialog ([siteState]). */
class SiteStateItem(private val siteState: MutableState<*>?, private val site: CoordinatorSiteDto) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        OutlinedButton(onClick = { siteState?.let { StateAction(it, 2)() } }) { Text("Изменить статус объекта") }
    }
}

/** Today's people and photos. */
class DashboardSummaryItem(private val dashboard: CoordinatorDashboardDto?) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Column {
            Text("Бригадиров: ${dashboard?.totalForemen ?: 0}, монтажников: ${dashboard?.totalInstallers ?: 0}")
            Text("Фото сегодня: ${dashboard?.totalPhotosToday ?: 0}")
        }
    }
}

/** The pending photos and today's reports (DashboardStatsItem's row) once the dashboard has loaded. */
class DashboardStatsItem(private val dashboard: CoordinatorDashboardDto?) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        if (dashboard != null) scope.DashboardStatsItem(dashboard)
    }
}

/** Today's shifts: the people at work. */
class DashboardShiftsItem(private val dashboard: CoordinatorDashboardDto?) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Text("На смене сегодня: ${dashboard?.activeWorkersToday ?: 0}")
    }
}

/** The button that opens the tasks ([tasksState]). */
class TasksStateItem(private val tasksState: MutableState<*>?) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        OutlinedButton(onClick = { tasksState?.let { StateAction(it, 3)() } }) { Text("Задачи") }
    }
}

/** The site list's keys: kind 1 the site's id (or the row's index), any other kind the row's content type. */
class SiteListKeys(private val sites: List<*>, private val kind: Int) : (Int) -> Any {
    override fun invoke(index: Int): Any = if (kind == 1) (sites[index] as? CoordinatorSiteDto)?.id ?: index else "site"
}

/** A site's row: a tap makes it the chosen one ([siteActionState]) and opens its dialog ([siteDialogState]). */
class SiteRowItem(
    private val sites: List<*>,
    private val viewModel: CoordinatorViewModel?,
    private val siteDialogState: MutableState<*>?,
    private val siteActionState: MutableState<*>?,
    private val index: Int,
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: LazyItemScope, row: Int) {
        val site = sites[row] as CoordinatorSiteDto
        ListItem(
            headlineContent = { Text(site.name) },
            supportingContent = { site.address?.let { Text(it) } },
            trailingContent = { site.status?.let { Text(it) } },
            modifier = Modifier.fillMaxWidth().clickable {
                (siteActionState as MutableState<Any?>?)?.value = site
                siteDialogState?.let { StateAction(it, 4)() }
            },
        )
    }
}

/** The ways from the dashboard: the chats, the tools hub and the profile. */
class NavigationFooterItem(private val navController: NavController?) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Column(Modifier.padding(vertical = 4.dp)) {
            TextButton(onClick = { navController?.navigate("messenger/hub") }) { Text("Чаты") }
            TextButton(onClick = { navController?.navigate("tools/hub?tab=" + "incoming") }) { Text("Инструмент") }
            TextButton(onClick = { navController?.navigate("profile") }) { Text("Профиль") }
        }
    }
}
