package com.talvitor.work.data.company

import kotlinx.serialization.Serializable

/**
 * What a queued company operation does; every kind but MESSAGE belongs to a concrete shift.
 */
@Serializable
enum class CompanyWorkKind {
    SHIFT_START,
    SHIFT_FINISH,
    PAUSE_START,
    PAUSE_FINISH,
    MESSAGE,
}
