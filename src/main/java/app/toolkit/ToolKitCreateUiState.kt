/*
 * Form fields plus progress flag, created kit id and error message.
 */
package app.toolkit

data class ToolKitCreateUiState(
    val code: String,
    val name: String,
    val description: String,
    val teamSize: Int,
    val creating: Boolean,
    val createdKitId: String?,
    val error: String?
)
