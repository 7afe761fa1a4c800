/*
 * Holds one payout-preview recipient decoded from JSON, plus a display name and initials derived
 * from it.
 */
package com.talvitor.work.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class F3PreviewRecipient(
    @SerialName("user_id") val userId: String,
    @SerialName("user_name") val userName: String? = null,
    val rate: Double = 0.0,
    @SerialName("self_report_meters") val selfReportMeters: Double? = null,
) {
    /** Имя пользователя или «Монтажник» по умолчанию. */
    val displayName: String get() = userName?.takeIf { it.isNotBlank() } ?: "Монтажник"

    /** Инициалы: до двух букв, иначе «?». */
    val initials: String
        get() {
            // Splitting on single spaces leaves empty pieces between repeated spaces; the filter
            // drops them, and only the first two words count.
            val words = displayName.split(" ").filter { it.isNotBlank() }.take(2)
            // For example, "иван  петров" gives "ИП".
            val s = words.joinToString("") { it.take(1).uppercase() }
            return s.ifEmpty { "?" }
        }
}
