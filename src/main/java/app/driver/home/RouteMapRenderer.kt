/*
 * Draws route points on a MapKit map view. Every render clears the map's objects, joins the
 * located points with a polyline, and adds a numbered placemark for each of them, coloured by
 * status or type. It then moves the camera to the mean position, with a zoom level chosen from the
 * larger coordinate span.
 */
package app.driver.home

import com.talvitor.work.data.remote.dto.driver.RoutePointOutDto
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.geometry.Polyline
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.mapview.MapView
import com.yandex.runtime.image.ImageProvider

class RouteMapRenderer(
    private val mapView: MapView,
    private val routePoints: List<RoutePointOutDto>,
) {
    fun render() {
        // Any exception in the block is caught and discarded, so render never throws.
        runCatching {
            val map = mapView.mapWindow.map
            // Clearing first means a second render replaces the drawn objects rather than adding
            // to them.
            map.mapObjects.clear()
            if (routePoints.isEmpty()) return@runCatching

            // Points with a null coordinate get no position and are left off the map.
            val located = routePoints.map { p ->
                p.latitude?.let { lat -> p.longitude?.let { lon -> Point(lat, lon) } }
            }
            val geometry = located.filterNotNull()
            if (geometry.isEmpty()) return@runCatching
            // A polyline needs at least two located points, so a single point gets only its
            // marker.
            if (geometry.size >= 2) {
                val polyline = map.mapObjects.addPolyline(Polyline(geometry))
                polyline.strokeColor = 0xFF7C4DFF.toInt()
                polyline.strokeWidth = 3.5f
            }

            routePoints.forEachIndexed { index, point ->
                val location = located[index] ?: return@forEachIndexed
                val type = point.pointType
                val status = point.status
                // Status is checked before type, so a delivered pickup point takes the delivered
                // colour.
                val color = when {
                    status == "delivered" -> 0xFF43A047.toInt()
                    status == "skipped" -> 0xFF9E9E9E.toInt()
                    type == "pickup" -> 0xFF1E88E5.toInt()
                    type == "delivery" -> 0xFFFB8C00.toInt()
                    else -> 0xFF7C4DFF.toInt()
                }
                val marker = map.mapObjects.addPlacemark()
                marker.geometry = location
                marker.icon = ImageProvider.fromBitmap(createMarkerBitmap(color, (index + 1).toString()))
            }

            // Camera centres on the mean position; zoom depends on the larger coordinate span
            val centerLat = geometry.map { it.latitude }.average()
            val centerLon = geometry.map { it.longitude }.average()
            val latSpan = geometry.maxOf { it.latitude } - geometry.minOf { it.latitude }
            val lonSpan = geometry.maxOf { it.longitude } - geometry.minOf { it.longitude }
            val span = maxOf(latSpan, lonSpan)
            // For example, latitudes 55.0 and 55.2 at the same longitude give a centre latitude of
            // 55.1 and a span of 0.2, which selects zoom 10.5.
            val zoom = when {
                geometry.size == 1 -> 14.0f
                span > 1.0 -> 7.0f
                span > 0.3 -> 9.0f
                span > 0.1 -> 10.5f
                span > 0.03 -> 12.0f
                else -> 13.5f
            }
            map.move(CameraPosition(Point(centerLat, centerLon), zoom, 0.0f, 0.0f))
        }
    }
}
