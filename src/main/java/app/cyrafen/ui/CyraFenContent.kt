/*
 * Picks one of three screen bodies from the shift list state: a centered spinner, a centered
 * empty-state text, or a scrolling list whose items come from cyraFenItems. Each branch applies
 * the given outer padding first.
 */
package app.cyrafen.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talvitor.work.presentation.screens.curator.cyrafen.CyraFenViewModel

@Composable
fun CyraFenContent(uiState: State<CyraFenUiState>, viewModel: CyraFenViewModel, padding: PaddingValues) {
    // The spinner shows only while loading with no shifts yet; a reload with shifts already
    // present keeps the list visible.
    val cond = uiState.value.isLoading && uiState.value.shifts.isEmpty()
    when {
        cond -> {
            Box(Modifier.fillMaxSize().padding(padding), Alignment.Center) { CircularProgressIndicator() }
        }
        else -> {
            // Here an empty list means loading has finished, because the loading-and-empty case
            // was caught above, so the text replaces the spinner.
            val cond = uiState.value.shifts.isEmpty()
            when {
                cond -> {
                    Box(Modifier.fillMaxSize().padding(padding), Alignment.Center) {
                        Text(
                            "Смен нет",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.titleMedium,
                        )
                    }
                }
                else -> {
                    // Outer padding goes on the modifier, 16 dp content padding sits inside the
                    // scroll area, and items are 8 dp apart.
                    LazyColumn(
                        modifier = Modifier.fillMaxSize().padding(padding),
                        contentPadding = PaddingValues(16.dp, 16.dp, 16.dp, 16.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        cyraFenItems(uiState, viewModel)
                    }
                }
            }
        }
    }
}
