package app.driver.home

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the point's address in Yandex Maps, or in its web version when the app is not installed.
 */
fun openPointInMaps(context: Context, point: RoutePoint) {
    val text = Uri.encode(point.address)
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("yandexmaps://maps.yandex.ru/?text=$text")))
    } catch (_: ActivityNotFoundException) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://yandex.ru/maps/?text=$text")))
    }
}
