/*
 * Screen state for an object, replaced through copy() as loadTree progresses.
 */
package app.cabinet

import app.work.repository.ObjectTree

data class ObjectUiState(
    val loading:         Boolean,
    val tree:            ObjectTree?,
    val error:           String?,
    val selectedTab:     Int,
)
