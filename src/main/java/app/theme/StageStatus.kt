package app.theme

/** Status of one installation stage of a window, as the server spells it in lower case. */
enum class StageStatus {
    NOT_STARTED, IN_PROGRESS, DONE, ACCEPTED, APPROVED, REJECTED;

    companion object {
        /** Unknown or blank text reads as [NOT_STARTED]. */
        fun fromString(value: String?): StageStatus =
            entries.firstOrNull { it.name.equals(value?.trim(), ignoreCase = true) } ?: NOT_STARTED
    }
}
