package com.talvitor.work.data.models

import kotlinx.serialization.Serializable

/** The AI's triage of a support ticket: its priority and category (the triage badges' two maps). */
@Serializable
data class TriageTicketResponse(
    val priority: String = "",
    val category: String = "",
)
