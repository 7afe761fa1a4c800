package app.installer.requesttool

/** The tool request form: the tool's name (required), a comment, and how sending it went. */
data class RequestToolUiState(
    val toolName: String = "",
    val comment: String = "",
    val isLoading: Boolean = false,
    val isSuccess: Boolean = false,
    val error: String? = null,
) {
    /** The error shown under the form. */
    val errorMessage: String? get() = error

    /** The copy the first-commit submit step (ActionDispatcher 27) makes by the error's name. */
    fun copy(isLoading: Boolean = this.isLoading, errorMessage: String?): RequestToolUiState = copy(isLoading = isLoading, error = errorMessage)
}
