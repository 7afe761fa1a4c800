/*
 * Runs as a suspend callback that clears the cache on the IO dispatcher, turns the loading flag
 * off, then emits a result message through viewModel.messageEvents.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import android.content.Context
import com.talvitor.work.presentation.screens.settings.SettingsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClearCacheAction(
    val context: Context,
    val viewModel: SettingsViewModel,
    val loadingState: MutableState<Any?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Clearing runs on the IO dispatcher and yields the freed size in MB
        val freedMb = (withContext(Dispatchers.IO, CacheClearWork(context, null)) as Number).toLong()
        // The flag is reset only after the IO work returns, so loading stays shown for the whole
        // clear.
        loadingState.setValue(false)
        val message =
            if (freedMb > 0L) ("Кэш очищен · освобождено ~" + freedMb + " МБ") else "Кэш очищен"
        viewModel.messageEvents.tryEmit(message)
    }
}
