package com.talvitor.work.data.models

import kotlinx.serialization.Serializable

/** A reason a worker may give for an idle period. */
@Serializable
data class IdleReason(
    val id: String,
    val name: String,
) {
    /** The text shown for the reason. */
    val label: String get() = name
}
