/*
 * Holds the picker's current tools, loading flag and last error message.
 */
package app.ui.lists

data class ToolPickerUi(
    val tools: List<Any>,
    val loading: Boolean,
    val error: String?
)
