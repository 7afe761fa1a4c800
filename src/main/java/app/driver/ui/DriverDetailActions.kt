package app.driver.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.tools.ui.AddIcons

/** Opens the dialer on the driver's [phone]. */
internal fun dialPhone(context: Context, phone: String) = AddIcons.callPhone(context, phone)

/** Opens the route through [points] (latitude to longitude) in Yandex Maps, or on its web site without the app. */
internal fun openRouteInMaps(context: Context, points: List<Pair<Double, Double>>) {
    val rtext = points.joinToString("~") { "${it.first},${it.second}" }
    if (rtext.isBlank()) return
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("yandexmaps://maps.yandex.ru/?rtext=$rtext&rtt=auto")))
    } catch (_: ActivityNotFoundException) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://yandex.ru/maps/?rtext=$rtext&rtt=auto")))
    }
}

/** The form of eight text fields a [StateFieldUpdater] writes one of. */
data class UiState(
    val field0: String = "",
    val field1: String = "",
    val field2: String = "",
    val field3: String = "",
    val field4: String = "",
    val field5: String = "",
    val field6: String = "",
    val field7: String = "",
)
