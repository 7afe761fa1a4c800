/*
 * Fetches one location fix and publishes it, with a readable summary line, into two Compose
 * states.
 */
package app.driver.home

import android.content.Context
import androidx.compose.runtime.MutableState
import app.location.LocationFix
import app.location.LocationProvider

suspend fun LocationLoader(
    context: Context,
    locationState: MutableState<LocationFix?>,
    summaryState: MutableState<String>,
) {
    val fix = LocationProvider.fetch(context)
    locationState.value = fix
    // Coordinates show four decimals and accuracy whole metres, using the default locale's number
    // format.
    summaryState.value = if (fix != null) {
        "📍 %.4f, %.4f · ±%.0fм · %s".format(fix.lat, fix.lng, fix.accuracyM, fix.provider)
    } else {
        "📍 GPS недоступен"
    }
}
