package app.actions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.talvitor.work.data.models.Facility
import com.talvitor.work.presentation.screens.factory.FacilitySwitchViewModel

/**
 * The facilities of the switch screen, the active one ([selectedFacility] holds its id) marked; a
 * tap makes a facility active and goes back.
 */
internal fun FacilitySwitchList(
    facilities: MutableState<List<Any>>,
    selectedFacility: MutableState<*>,
    viewModel: FacilitySwitchViewModel,
    navigator: NavController,
): LazyListScope.() -> Unit = {
    items(facilities.value.filterIsInstance<Facility>()) { facility ->
        val active = facility.id == selectedFacility.value
        Card(
            modifier = Modifier.fillMaxWidth().clickable {
                viewModel.switchFacility(facility.id) { navigator.popBackStack() }
            },
        ) {
            Row(modifier = Modifier.padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(facility.name, fontWeight = FontWeight.SemiBold)
                    facility.address?.let { Text(it, fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant) }
                }
                if (active) Icon(Icons.Filled.CheckCircle, contentDescription = "Текущая", tint = MaterialTheme.colorScheme.primary)
            }
        }
    }
}
