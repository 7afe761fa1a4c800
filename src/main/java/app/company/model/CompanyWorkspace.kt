package app.company.model

import kotlinx.serialization.Serializable

/**
 * Готова ли компания к работе.
 */
@Serializable
data class CompanyWorkspace(
    /** `true`, когда компания готова. */
    val ready: Boolean,
    /** Код причины состояния. */
    val reason: String,
    /** Коды блокеров. */
    val blockers: List<String>,
)
