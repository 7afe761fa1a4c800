package app.messenger.ui

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit

/*
 * The steps LaunchActionLambda launches from the conversation settings' choices: each writes one
 * appearance setting to the chat's DataStore through the first-commit edit blocks.
 */

/** Stores the text size at [index] of TextSizeOption.all. */
class LoadItemAtJob(private val context: Context, private val index: Int) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke() {
        context.chatAppearanceDataStore.edit(ChatTextSizeAction(TextSizeOption.all[index], null) as suspend (MutablePreferences) -> Unit)
    }
}

/** Stores the Enter-to-send switch. */
class ContextFlagCoroutine(private val context: Context, private val enabled: Boolean) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke() {
        context.chatAppearanceDataStore.edit(EnterToSendAction(enabled, null) as suspend (MutablePreferences) -> Unit)
    }
}

/** Stores the media autoload at [index] of AutoDownloadOption.all. */
class SupportTopicCoroutine(private val context: Context, private val index: Int) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke() {
        context.chatAppearanceDataStore.edit(MediaAutoloadAction(AutoDownloadOption.all[index], null) as suspend (MutablePreferences) -> Unit)
    }
}

/** Stores the conversation background [spec] (the settings' "Фон чата"). */
suspend fun saveThreadSpec(context: Context, spec: ThreadSpec) {
    context.chatAppearanceDataStore.edit { preferences -> preferences[ChatPreferenceNames.background] = spec.name }
}
