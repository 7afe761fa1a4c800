package com.talvitor.work.presentation.components

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talvitor.work.data.remote.api.VersionApi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Fetches the version info on open and keeps the latest
 * [VersionInfo] in state.
 */
@HiltViewModel
class UpdateBannerViewModel @Inject constructor(
    internal val versionApi: VersionApi,
) : ViewModel() {

    /**
     * Null until a fetch succeeds.
     */
    private val _state = MutableStateFlow<VersionInfo?>(null)
    val state: StateFlow<VersionInfo?> = _state.asStateFlow()

    init {
        viewModelScope.launch {
            // Fetched once per view model instance. A failure is swallowed and leaves the state
            // unchanged, with no retry.
            runCatching { versionApi.getVersion() }
                .onSuccess { _state.value = it }
        }
    }

    /** The state under the name the version check step writes it. */
    internal val mutableState: MutableStateFlow<VersionInfo?> get() = _state
}
