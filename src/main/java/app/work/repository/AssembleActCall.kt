package app.work.repository

import com.talvitor.work.data.models.AssembleActBody

/**
 * Stores the act inputs; nothing is sent until invoke.
 */
class AssembleActCall(
    private val repository: WalletRepository,
    private val actName: String,
    private val quantity: Int,
    private val durationMinutes: Int,
) {
    /**
     * quantity and durationMinutes are both Int, so swapping them compiles unnoticed.
     */
    suspend operator fun invoke() = repository.api.assembleAct(AssembleActBody(actName, quantity, durationMinutes))
}
