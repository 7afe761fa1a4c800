package curator.userdetail

/** [minutes] as the user's cards show it: "45мин" under an hour, "1ч 5мин" from an hour on. */
internal fun formatDuration(minutes: Int): String {
    val hours = minutes / 60
    val mins = minutes % 60
    return if (hours > 0) "${hours}ч ${mins}мин" else "${mins}мин"
}
