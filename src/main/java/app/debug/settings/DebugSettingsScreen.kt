package app.debug.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.ui2.LabeledValueCard
import com.talvitor.work.presentation.screens.debug.DebugSettingsViewModel

// The debug settings screen (route "debug_settings") is app.ui2.DebugSettingsScreen; these are its list's rows.

/** The rows of the debug list, in screen order. */
internal fun LazyListScope.debugSettingsItems(
    navController: NavController,
    state: MutableState<DebugSettingsUiState>,
    model: DebugSettingsViewModel,
) {
    item { LabeledValueCard("Версия приложения", state.value.appVersion) }
    item { LabeledValueCard("Build Type", if (state.value.isDebugBuild) "DEBUG" else "RELEASE") }
    item { LabeledValueCard("API Base URL", state.value.apiBaseUrl) }
    item { DebugSettingsRows(0, state, model)(this) }
    item { DebugSettingsRows(1, state, model)(this) }
    // A null role shows "Не установлена" instead of an empty value.
    item { LabeledValueCard("Роль", state.value.userRole ?: "Не установлена") }
    item { DebugSettingsRows(2, state, model)(this) }
    item { DebugSettingsRows(3, state, model)(this) }
    for (i in 0..4) item { DebugActionsContent(model, i)(this) }
    item { RequestStatsContent(state)(this) }
}
