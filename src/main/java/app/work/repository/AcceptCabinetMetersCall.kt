/*
 * Sends a cabinet's meter acceptance to the server. The constructor stores the cabinet id and
 * every form field, and invoking the object packs those fields into one request body.
 */
package app.work.repository

import app.wallet.ui.DoorQtyItem
import com.talvitor.work.data.models.F3AcceptMetersBody

class AcceptCabinetMetersCall(
    private val repository: WalletF3Repository, private val cabinetId: String,
    private val amount: Double?, private val meterIds: List<String>?,
    private val comment: String?, private val signature: String?,
    private val confirmed: Boolean, private val notes: String?,
    private val doors: List<DoorQtyItem>? = null,
) {
    /**
     * Fields go into F3AcceptMetersBody in constructor order, and doors is null when the caller
     * omits it.
     */
    suspend operator fun invoke() = repository.api.acceptCabinetMeters(
        cabinetId, F3AcceptMetersBody(amount, meterIds, comment, signature, confirmed, notes, doors),
    )
}
