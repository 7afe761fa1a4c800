package location

/** A position reading taken with a driver's photo: degrees and the accuracy radius in metres. */
data class LocationFix(
    val latitude: Double,
    val longitude: Double,
    val accuracy: Float?,
)
