/*
 * Holds the gate screen's immutable state, which is replaced through copy on each update.
 */
package app.update.gate

import app.remote.dto.VersionPolicyDto

data class UpdateGateState(
    val fromVersion:     String                 = "1.2.5",
    val checking:        Boolean                = true,
    val submitting:      Boolean                = false,
    val policy:          VersionPolicyDto?      = null,
    val shouldShowGate:  Boolean                = false,
    val checks:          Map<String, Boolean>   = emptyMap(),
    val pendingIds:      Set<String>            = NotificationsCatalog.ITEMS.map { it.id }.toSet(),
    val error:           String?                = null,
) {
    // True only when not submitting and each pending catalog item is checked; an empty pending set
    // yields true.
    val allPendingChecked: Boolean
        get() = !submitting &&
                NotificationsCatalog.ITEMS
                    .filter { it.id in pendingIds }
                    .all { checks[it.id] == true }
}
