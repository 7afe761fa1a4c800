package app.compose.util

/** An ISO date-time as "dd.MM HH:mm" in the device's zone; anything else as it is. */
fun formatDateTime(iso: String): String = try {
    java.time.OffsetDateTime.parse(iso).atZoneSameInstant(java.time.ZoneId.systemDefault())
        .format(java.time.format.DateTimeFormatter.ofPattern("dd.MM HH:mm"))
} catch (e: Exception) {
    iso
}
