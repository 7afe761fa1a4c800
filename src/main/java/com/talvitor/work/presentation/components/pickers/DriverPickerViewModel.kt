package com.talvitor.work.presentation.components.pickers

import androidx.lifecycle.ViewModel
import app.ui.lists.DriverPickerItem
import app.work.repository.ToolTransferRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

/** The drivers to pick from for a transfer: the list, whether it is loading, the last error. */
data class DriverPickerUiState(
    val drivers: List<DriverPickerItem> = emptyList(),
    val loading: Boolean = false,
    val error: String? = null,
)

/** The driver picker component (DI case 38); its load step is app/ui/lists/DriverPickerLoader. */
@HiltViewModel
class DriverPickerViewModel @Inject constructor(
    internal val repository: ToolTransferRepository,
) : ViewModel() {
    val state = MutableStateFlow(DriverPickerUiState())
}
