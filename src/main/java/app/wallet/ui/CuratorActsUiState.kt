/*
 * Holds one month's acts, loading and error flags, and which user or act is busy.
 */
package app.wallet.ui

data class CuratorActsUiState(
    val loading: Boolean,
    val error: String?,
    val year: Int,
    val month: Int,
    val acts: List<Any>,
    val busyUserId: String?,
    val busyActId: String?,
)
