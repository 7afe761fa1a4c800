/*
 * Reads the chat appearance settings from a preferences DataStore named messenger_ui, turns each
 * stored snapshot into a ChatAppearance through readChatAppearance, and hands the latest value to
 * Compose as state.
 */
package app.messenger.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

/**
 * The property delegate ties the name to a single DataStore instance per process, and the store is
 * always reached through the application context so every caller shares that instance.
 */
val Context.messengerUiStore: DataStore<Preferences> by preferencesDataStore(name = "messenger_ui")

@Composable
fun rememberMessengerUiState(): ChatAppearance {
    val context = LocalContext.current
    // Keyed on the context so the flow is built once and not rebuilt on each recomposition; catch
    // turns a failed read into an empty snapshot instead of ending the flow.
    val store = remember(context) {
        context.applicationContext.messengerUiStore.data
            .catch { emit(emptyPreferences()) }
            .map { preferences -> readChatAppearance(preferences) }
    }
    // Shown until the store emits its first value.
    val DEFAULT = ChatAppearance(PhotoSessionHolder.NONE, ChatTextSize.NORMAL, compactMode = false, autoDownloadPolicy = AutoDownloadOption.WIFI)
    // Collected only while the lifecycle is at least STARTED
    val state by store.collectAsStateWithLifecycle(initialValue = DEFAULT)
    return state
}
