package app.ui2

import java.time.Duration
import java.time.OffsetDateTime

/*
 * The labels of the search's person card (app.screens.SearchHeroCard). They read as the pending
 * app/ui2/UiHelpersKt.kt's formatShortDate, formatDuration, roleLabel and breakStatusLabel do; roleLabel
 * goes when that file comes in.
 */

/** "dd.MM" of an ISO date-time; "—" for none. */
fun formatDate(value: String?): String {
    if (value == null) return "—"
    return runCatching {
        val date = OffsetDateTime.parse(value)
        "%02d.%02d".format(date.dayOfMonth, date.monthValue)
    }.getOrElse {
        if (value.length >= 10) "${value.substring(8, 10)}.${value.substring(5, 7)}" else "—"
    }
}

/** The time on shift: 3725 gives "1ч 2мин". */
fun formatElapsed(seconds: Long?): String {
    if (seconds == null) return "—"
    val h = seconds / 3600
    val m = (seconds % 3600) / 60
    return if (h > 0) "${h}ч ${m}мин" else "${m}мин"
}

/** The role's name (as the contact list names it); unknown roles as given, null for none. */
fun roleLabel(role: String?): String? = app.messenger.ui.ContactFilters.roleLabel(role).ifEmpty { role }

/** The shift's pause state with the time since [since], or null when the shift runs. */
fun shiftStateLabel(state: String?, since: String?): String? {
    if (state == null) return null
    val label = when (state) {
        "idle" -> "Простой"
        "lunch" -> "Обед"
        "pause" -> "Пауза"
        "smoke" -> "Перекур"
        else -> return null
    }
    val minutes = runCatching {
        Duration.between(OffsetDateTime.parse(since), OffsetDateTime.now()).toMinutes()
    }.getOrNull()
    if (minutes == null || minutes < 0L) return label
    val seconds = minutes * 60
    val hours = seconds / 3600
    val rest = seconds % 3600 / 60
    return "$label · " + (if (hours > 0) "${hours}ч ${rest}м" else "${rest}м")
}
