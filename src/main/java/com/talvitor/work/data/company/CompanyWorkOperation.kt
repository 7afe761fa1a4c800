package com.talvitor.work.data.company

import kotlinx.serialization.Serializable
import java.util.UUID

/**
 * id and createdAtMillis are freshly generated for each instance unless passed in explicitly.
 */
@Serializable
data class CompanyWorkOperation(
    val id: String = UUID.randomUUID().toString(),
    val scope: CompanyWorkScope,
    val kind: CompanyWorkKind,
    val clientShiftId: String?,
    val payloadJson: String,
    val createdAtMillis: Long = System.currentTimeMillis(),
) {
    init {
        // A blank id fails here with IllegalArgumentException.
        require(id.isNotBlank())
        // Для всех видов, кроме MESSAGE, нужен конкретный clientShiftId (не пустой и не "current").
        require(
            kind == CompanyWorkKind.MESSAGE ||
                (clientShiftId != null && clientShiftId.isNotBlank() && clientShiftId != "current")
        )
    }
}
