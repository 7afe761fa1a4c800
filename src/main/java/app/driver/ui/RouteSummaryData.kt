package app.driver.ui

/** The drafted route's estimate shown above its create button: length in km and driving time in minutes. */
data class RouteSummary(val distanceKm: Double, val minutes: Int)
