package app.ui.buttons

import android.content.Context
import androidx.compose.runtime.MutableState
import app.navigation.AppNavigator

/**
 * Runs the navigator action and clears the loading flag once it has finished.
 */
internal suspend fun loadingResetCoroutine(context: Context, trimmed: String, isLoading: MutableState<Boolean>) {
    AppNavigator.navigate(context, trimmed)
    // Cleared only after navigate returns; if navigate throws, the flag stays set.
    isLoading.value = false
}
