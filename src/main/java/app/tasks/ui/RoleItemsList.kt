/*
 * Adds one lazy row per role, each an Item given its role, index and the shared selection.
 */
package app.tasks.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

fun RoleItemsList(roles: List<String>, selectedRoles: MutableState<Set<String>>, scope: LazyListScope) {
    val count = roles.size
    scope.items(count, null, { null }, {
        Item(roles.get(it), selectedRoles, it)
    })
}
