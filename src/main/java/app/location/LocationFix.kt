package app.location

/**
 * One position reading: degrees, accuracy radius in metres, and the provider that gave it.
 */
data class LocationFix(
    val lat: Double,
    val lng: Double,
    val accuracyM: Float,
    val provider: String,
)
