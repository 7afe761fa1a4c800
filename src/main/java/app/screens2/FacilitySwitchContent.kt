/*
 * Draws the facility picker body, with a fixed hint text above one of three mutually exclusive
 * branches. A true value in the state flag shows a spinner. An empty list in lambda shows a "no
 * facilities" message. Otherwise a LazyColumn takes its items from FacilitySwitchList, built from
 * the list holder, the selectedFacility holder, the view model and the navigator. The parameter
 * named uiState is a PaddingValues that insets the whole column.
 */
package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.actions.FacilitySwitchList
import com.talvitor.work.presentation.screens.factory.FacilitySwitchViewModel

@Composable
internal fun FacilitySwitchContent(
    state: MutableState<Boolean>,
    lambda: MutableState<List<Any>>,
    selectedFacility: MutableState<*>,
    viewModel: FacilitySwitchViewModel,
    navigator: NavController,
    uiState: PaddingValues
) {
    // Padding order matters: the incoming PaddingValues is applied first, then fillMaxSize, then a
    // further 16dp. The content is inset by both amounts.
    Column(Modifier.padding(uiState).fillMaxSize().padding(16.dp)) {
        Text(
            text = "Текущая фабрика влияет на ленту смен, партии, команду и push-уведомления.",
            modifier = Modifier.padding(bottom = 12.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 13.sp
        )
        // Loading takes priority over data, so the spinner shows while state.value is true even if
        // lambda already holds items.
        if (state.value) {
            Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        } else if (lambda.value.isEmpty()) {
            Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        text = "Фабрик нет",
                        fontWeight = FontWeight.SemiBold
                    )
                    Text(
                        text = "Обратитесь к куратору для создания производственного объекта",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }
        } else {
            // FacilitySwitchList receives the MutableState holders themselves rather than their
            // current values. Its result is used directly as the LazyColumn content block.
            LazyColumn(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                content = FacilitySwitchList(lambda, selectedFacility, viewModel, navigator)
            )
        }
    }
}
