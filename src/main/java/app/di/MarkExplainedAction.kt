package app.di

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState

// Marks the notification explanation as shown and updates the state
internal class MarkExplainedAction(
    private val sharedPrefs: SharedPreferences,
    private val explainedState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // apply() writes to disk asynchronously. The state is set right away so the dialog closes
        // without waiting for that write.
        sharedPrefs.edit().putBoolean("explained", true).apply()
        explainedState.value = true
    }
}
