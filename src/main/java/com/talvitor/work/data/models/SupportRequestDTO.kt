/*
 * Holds one support request decoded from JSON, with @SerialName mapping snake_case keys and
 * defaults filling in keys that are absent. The derived getters have no backing fields, so they
 * are computed on each read and are not serialized. waitingLabel parses waitingSince through
 * ChatMessageDTO.parseISO8601WithFallback and compares it with the current time.
 */
package com.talvitor.work.data.models

import java.time.Duration
import java.time.OffsetDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Обращение в поддержку.
 */
@Serializable
data class SupportRequestDTO(
    val id: String,
    @SerialName("thread_id") val threadId: String,
    @SerialName("requester_id") val requesterId: String,
    @SerialName("requester_name") val requesterName: String = "",
    @SerialName("requester_role") val requesterRole: String? = null,
    val status: String = "open",
    @SerialName("is_in_progress") val isInProgress: Boolean = false,
    @SerialName("is_waiting") val isWaiting: Boolean = false,
    val category: String? = null,
    @SerialName("category_label") val categoryLabel: String? = null,
    @SerialName("ai_category") val aiCategory: String? = null,
    val priority: String = "normal",
    @SerialName("assignee_id") val assigneeId: String? = null,
    @SerialName("assignee_name") val assigneeName: String? = null,
    @SerialName("opened_at") val openedAt: String = "",
    @SerialName("last_activity_at") val lastActivityAt: String? = null,
    @SerialName("waiting_since") val waitingSince: String? = null,
    @SerialName("escalated_at") val escalatedAt: String? = null,
    @SerialName("solved_at") val solvedAt: String? = null,
    @SerialName("closed_at") val closedAt: String? = null,
    @SerialName("reopen_count") val reopenCount: Int = 0,
    @SerialName("last_message_text") val lastMessageText: String? = null,
    @SerialName("last_message_at") val lastMessageAt: String? = null,
    val subject: String? = null
) {
    /**
     * These are exact, case-sensitive string matches, so a value such as "Critical" or "high"
     * yields false.
     */
    val isCritical: Boolean get() = priority == "critical"
    val isSolved: Boolean get() = status == "solved"
    val isClosed: Boolean get() = status == "closed"

    /** Форматированное время ожидания с момента waitingSince; null, если оно не задано, не разобрано или в будущем. */
    val waitingLabel: String? get() {
        val waiting = waitingSince ?: return null
        val since = ChatMessageDTO.parseISO8601WithFallback(waiting) ?: return null
        // The clock is read on every access, so the label changes over time and is never cached.
        val now = OffsetDateTime.now()
        val duration = Duration.between(since, now)
        if (duration.isNegative) return null
        // toMinutes truncates, so 59 seconds gives 0 and the label "только что".
        val minutes = duration.toMinutes()
        return when {
            minutes < 1 -> "только что"
            minutes < 60 -> "${minutes} мин"
            // Hours and leftover minutes are split, so 125 minutes gives "2 ч 5 мин" and 120
            // minutes gives "2 ч".
            minutes < 1440 -> {
                val hours = minutes / 60
                val remainingMins = minutes % 60
                // Whole days are truncated, so 2879 minutes (just under two days) still shows "1
                // дн".
                if (remainingMins == 0L) "${hours} ч" else "${hours} ч ${remainingMins} мин"
            }
            else -> "${minutes / 1440} дн"
        }
    }
}
