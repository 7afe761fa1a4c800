package app.tools.ui2

import com.talvitor.work.data.remote.dto.tool_transfer.DriverPickItemDto

/** The driver picker: the drivers to choose from and the load's status. */
data class DriverPickerState(
    val drivers: List<DriverPickItemDto> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null,
) {
    val items: List<DriverPickItemDto> get() = drivers
}

/** The picker's state under the name its sheet reads. */
typealias ItemsState = DriverPickerState
