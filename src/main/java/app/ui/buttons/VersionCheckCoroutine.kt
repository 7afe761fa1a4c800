package app.ui.buttons

import android.util.Log
import com.talvitor.work.presentation.components.UpdateBannerViewModel

/**
 * Загружает политику версий с `/version` и при успешном ответе сохраняет её в [UpdateBannerViewModel].
 */
class VersionCheckCoroutine(
    private val viewModel: UpdateBannerViewModel,
) {

    suspend operator fun invoke() {
        try {
            val resp = viewModel.versionApi.getVersionPolicy()
            // Error responses leave the previous state untouched. A successful response with no
            // body stores null.
            if (resp.isSuccessful) {
                viewModel.mutableState.value = resp.body()
            }
        } catch (e: Exception) {
            // Network and parsing failures are only logged, and the state keeps its last value.
            Log.w("UpdateBanner", "Failed to load /version", e)
        }
    }
}
