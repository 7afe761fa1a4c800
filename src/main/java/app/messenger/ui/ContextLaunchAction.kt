/*
 * Saves the chosen chat background by its enum name into the appearance DataStore in a new
 * coroutine on the receiver scope, without waiting for the write.
 */
package app.messenger.ui

import android.content.Context
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.saveChatBackground(context: Context, background: ChatBackgroundOption) {
    launch {
        context.chatAppearanceDataStore.edit { preferences ->
            preferences[ChatPreferenceNames.background] = background.name
        }
    }
}
