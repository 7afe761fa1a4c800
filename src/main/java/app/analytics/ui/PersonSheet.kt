/*
 * Sheet for one user's day; userId ties async facts results to it.
 */
package app.analytics.ui

data class PersonSheet(
    val userId: String,
    val name: String?,
    val day: String,
    val state: ChatState,
)
