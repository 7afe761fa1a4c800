/*
 * Builds the body of the driver selection sheet: a fixed title and hint, then one branch chosen
 * from the isLoading, error and items fields of the ItemsState held in state. Reading state.value
 * during composition means any change to that State recomposes the sheet and can switch branches.
 * Each driver is drawn as a clickable Card wrapping DriverPickItemCardContent, and a tap passes
 * that driver's DTO to onDriverSelected. All items are composed at once inside the Column rather
 * than lazily.
 */
package app.tools.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.talvitor.work.data.remote.dto.tool_transfer.DriverPickItemDto

@Composable
fun DriverPickSheetContent(
    state: State<ItemsState>,
    onDriverSelected: (DriverPickItemDto) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        Text(
            text = "Назначить водителя",
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.headlineSmall
        )

        Spacer(Modifier.height(4.dp))

        Text(
            text = "Свободные водители — без активных перевозок",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )

        Spacer(Modifier.height(16.dp))

        // The order of checks sets the priority. Loading beats an error, and an error beats the
        // list. So a state with isLoading true and a leftover error shows only the spinner, and
        // the empty message appears only when neither applies.
        when {
            state.value.isLoading -> {
                // Загрузка — показываем spinner
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(32.dp),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator()
                }
            }

            state.value.error != null -> {
                Card(
                    colors = CardDefaults.cardColors(
                        containerColor = MaterialTheme.colorScheme.errorContainer
                    )
                ) {
                    // The not-null assertion relies on the branch guard just above, which checked
                    // error on the same state.value.
                    Text(
                        text = state.value.error!!
                    )
                }
            }

            state.value.items.isEmpty() -> {
                Text(
                    text = "Нет доступных водителей.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
            }

            else -> {
                // Список водителей
                state.value.items.forEach { driver ->
                    val openDriver = remember(onDriverSelected, driver) {
                        { onDriverSelected(driver) }
                    }
                    // The click lambda is remembered per onDriverSelected and driver pair. A
                    // recomposition with the same inputs then hands Card the same lambda instance
                    // instead of a new one.
                    Card(
                        onClick = openDriver,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 4.dp),
                    ) {
                        DriverPickItemCardContent(dto = driver)
                    }
                }
            }
        }

        // Bottom gap so the last card or message does not sit flush against the sheet edge.
        Spacer(modifier = Modifier.height(8.dp))
    }
}
