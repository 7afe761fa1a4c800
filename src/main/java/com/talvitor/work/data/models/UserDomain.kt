package com.talvitor.work.data.models

/**
 * The domain a [UserRole] works in (installation, logistics, production, observing); the role
 * pickers show one labelled group a domain.
 *
 * @property title the group's label
 * @property emoji shown before the label
 */
enum class UserDomain(val title: String, val emoji: String) {
    INSTALLATION("Монтаж", "🛠"),
    LOGISTICS("Логистика", "🚚"),
    PRODUCTION("Производство", "🏭"),
    OBSERVER("Наблюдение", "🔎"),
}

/** The rules a set of chosen roles must keep. */
object UserCapabilities {
    /** At most this many roles a user. */
    const val MAX_ROLES = 3

    /**
     * Null when [roles] may be held together, else the reason shown under the picker (more than
     * [MAX_ROLES] roles).
     */
    @JvmStatic
    fun validate(roles: Set<UserRole>): String? =
        if (roles.size > MAX_ROLES) "Можно выбрать не больше $MAX_ROLES ролей" else null
}
