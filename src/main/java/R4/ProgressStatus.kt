package R4

/** A cabinet's work status as the server spells it (the status row's «Начат», «Закончен»; the reset). */
enum class ProgressStatus(val value: String) {
    NOT_STARTED("not_started"),
    IN_PROGRESS("in_progress"),
    DONE("done");

    companion object {
        /** Unknown or missing text reads as [NOT_STARTED]. */
        fun fromValue(value: String?): ProgressStatus = entries.firstOrNull { it.value == value } ?: NOT_STARTED
    }
}
