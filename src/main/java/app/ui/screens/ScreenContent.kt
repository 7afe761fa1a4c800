package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.outlined.AutoAwesome
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.NavController
import app.foreman.photos.topBarContent
import app.session.PreferencesStore
import com.talvitor.work.presentation.screens.foreman.photos.ForemanPhotosViewModel
import kotlinx.coroutines.launch

/**
 * Top bar of the team photos screen: back, the AI analysis switch (kept in the
 * "ai_analysis_visible" preference) and reload.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScreenContent(navController: NavController, preferences: PreferencesStore, aiVisible: MutableState<Boolean>, model: ForemanPhotosViewModel) {
    val scope = rememberCoroutineScope()
    TopAppBar(
        title = topBarContent(0),
        navigationIcon = { IconButton(onClick = { navController.popBackStack() }, content = topBarContent(1)) },
        actions = {
            IconButton(onClick = {
                aiVisible.value = !aiVisible.value
                preferences.prefs().edit().putBoolean("ai_analysis_visible", aiVisible.value).apply()
            }) {
                Icon(if (aiVisible.value) Icons.Filled.AutoAwesome else Icons.Outlined.AutoAwesome, contentDescription = "AI-анализ")
            }
            IconButton(onClick = { scope.launch { model.loadPhotos() } }, content = topBarContent(2))
        },
    )
}
