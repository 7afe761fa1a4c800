package app.driver.home

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.tools.ui.AddIcons
import com.talvitor.work.data.remote.dto.driver.RoutePointOutDto

// Mode 0 opens the route in Yandex Maps; any other mode hands the points to AddIcons.
class OpenMapsAction(
    private val context: Context,
    private val points: List<RoutePointOutDto>,
        val mode: Int,
) : () -> Unit {
    /** Over bare (latitude, longitude) pairs, in their order (the drafted route's summary). */
    constructor(context: Context, pairs: List<Pair<Double, Double>>) : this(
        context,
        pairs.mapIndexed { i, (lat, lng) -> RoutePointOutDto(id = "", seq = i + 1, pointType = "delivery", address = "", latitude = lat, longitude = lng) },
        0,
    )

    override fun invoke() {
            if (mode != 0) {
                AddIcons.open(context, points)
                return
            }
            // A point missing either coordinate is dropped, not sent as a half-filled pair.
            val valid = points.filter { it.latitude != null && it.longitude != null }
            // Two points (55.7, 37.6) and (55.8, 37.5) give "55.7,37.6~55.8,37.5".
            val rtext = valid.joinToString("~") { "${it.latitude},${it.longitude}" }
            // Returns silently when no point has both coordinates, so nothing is launched.
            if (rtext.isBlank()) return
            val appUri = "yandexmaps://maps.yandex.ru/?rtext=$rtext&rtt=auto"
            val webUri = "https://yandex.ru/maps/?rtext=$rtext&rtt=auto"
            // Falls back to the web version when the Yandex Maps app is not installed.
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(appUri)))
            } catch (_: ActivityNotFoundException) {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(webUri)))
            }
    }
}
