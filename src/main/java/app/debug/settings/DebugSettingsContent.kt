/*
 * Hosts the debug settings screen body as one vertical lazy list, whose items come from
 * debugSettingsItems, which gets the same nav controller, state and model.
 */
package app.debug.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.talvitor.work.presentation.screens.debug.DebugSettingsViewModel

internal class DebugSettingsContent(
    private val navController: NavController,
    private val state: MutableState<DebugSettingsUiState>,
    private val model: DebugSettingsViewModel,
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // The caller's paddingValues become outer padding on the full-size list; inside it, 16dp
        // of content padding surrounds the items, which are spaced 12dp apart.
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(paddingValues),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            content = { debugSettingsItems(navController, state, model) },
        )
    }
}
