package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.SwapHoriz
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.ui2.BrigadeCard
import com.talvitor.work.data.models.Facility
import com.talvitor.work.data.models.FacilityDashboard
import com.talvitor.work.presentation.screens.factory.ChiefBrigadesViewModel
import com.talvitor.work.presentation.screens.factory.ProductionChiefViewModel

/**
 * The production chief's facility tab (app.ui2.ProductionChiefScreen): the facility (chips to pick another; the
 * switch route in the top bar), its workers by state, today's hours, batches and open material requests, and its
 * brigades.
 */
@Composable
fun FacilityDashboardScreen(navController: NavController, viewModel: ProductionChiefViewModel = hiltViewModel()) =
    app.ui2.ProductionChiefScreen(navController, viewModel)

/** The facility tab's top bar: the facility, a refresh and the switch to another facility. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun FacilityTopBar(facility: Facility?, navController: NavController, viewModel: ProductionChiefViewModel) {
    TopAppBar(
        title = { FacilityManagerLabel(facility) },
        actions = {
            IconButton(onClick = { viewModel.reload() }) { Icon(Icons.Filled.Refresh, contentDescription = "Обновить") }
            IconButton(onClick = { navController.navigate("factory/facility/switch") }) {
                Icon(Icons.Filled.SwapHoriz, contentDescription = "Сменить фабрику")
            }
        },
    )
}

/** The facility tab's list: the facility chips, the dashboard's sections and the brigades. */
@Composable
internal fun FacilityDashboardList(padding: PaddingValues, dashboard: FacilityDashboard?, state: ProductionChiefUiState, viewModel: ProductionChiefViewModel) {
    LazyColumn(
        modifier = Modifier.padding(padding).fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        if (state.isLoading) item { LinearProgressIndicator(modifier = Modifier.fillMaxWidth()) }
        state.error?.let { item { Text(it, color = MaterialTheme.colorScheme.error) } }
        if (state.facilities.size > 1) {
            item {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    state.facilities.forEach { f ->
                        FilterChip(selected = f.id == state.selectedFacility?.id, onClick = { viewModel.selectFacility(f.id) }, label = { Text(f.name) })
                    }
                }
            }
        }
        if (dashboard != null) {
            item { SectionTitle("Работники") }
            item(content = workerActivityItem(dashboard))
            item(content = workerBreakItem(dashboard))
            item { SectionTitle("Часы за сегодня") }
            item { WorkHoursSection(dashboard)(this) }
            item { BreakHoursSection(dashboard)(this) }
            item { SectionTitle("Партии") }
            item { with(FacilityDashboardItem(dashboard)) { invoke() } }
            item { FacilityDashboardItem2(dashboard) }
            // Open material requests: "5 заявок".
            if (dashboard.materialOrdersPending > 0) {
                item { Card(modifier = Modifier.fillMaxWidth()) { FacilityDashboardCard(MaterialTheme.colorScheme.error, dashboard) } }
            }
        }
        if (state.brigades.isNotEmpty()) {
            item { SectionTitle("Бригады") }
            items(state.brigades, key = { it.id }) { BrigadeCard(it) }
        }
    }
}

/** The chief's brigades tab: every brigade of the factories with its senior and who works or stands idle. */
@Composable
fun ChiefBrigadesScreen(navController: NavController, viewModel: ChiefBrigadesViewModel = hiltViewModel()) {
    val state = viewModel.uiState.collectAsState()
    LazyColumn(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        item { BrigadeCountHeader(state) }
        if (state.value.loading) item { LinearProgressIndicator(modifier = Modifier.fillMaxWidth()) }
        state.value.error?.let { item { Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(horizontal = 16.dp)) } }
        items(state.value.brigades, key = { it.id }) { Column(Modifier.padding(horizontal = 16.dp)) { BrigadeCard(it) } }
    }
}



@Composable
private fun SectionTitle(text: String) {
    Text(text, fontWeight = FontWeight.Bold, modifier = Modifier.padding(top = 8.dp))
}
