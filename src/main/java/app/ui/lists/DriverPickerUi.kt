/*
 * Immutable snapshot of the driver picker: items, loading flag, error text.
 */
package app.ui.lists

data class DriverPickerUi(
    val drivers: List<DriverPickerItem>,
    val loading: Boolean,
    val error: String?,
)
