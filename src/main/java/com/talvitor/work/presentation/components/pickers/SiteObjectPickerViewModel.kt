package com.talvitor.work.presentation.components.pickers

import androidx.lifecycle.ViewModel
import com.talvitor.work.data.remote.api.ObjectsApi
import com.talvitor.work.data.remote.dto.objects.SiteObjectDto
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

/** The site objects matching the picker's query, whether they are loading, the last error. */
data class SiteObjectPickerUiState(
    val objects: List<SiteObjectDto> = emptyList(),
    val loading: Boolean = false,
    val error: String? = null,
)

/** The site object picker component (DI case 93); its load step is app/ui/lists/SiteObjectPickerLoader. */
@HiltViewModel
class SiteObjectPickerViewModel @Inject constructor(
    internal val api: ObjectsApi,
) : ViewModel() {
    val state = MutableStateFlow(SiteObjectPickerUiState())
}
