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

/**
 * The other way OpenMapsAction opens points (any mode but 0): the first point that has both
 * coordinates, as a geo: link any maps app can take.
 */
fun app.tools.ui.AddIcons.open(context: Context, points: List<com.talvitor.work.data.remote.dto.driver.RoutePointOutDto>) {
    val point = points.firstOrNull { it.latitude != null && it.longitude != null } ?: return
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:${point.latitude},${point.longitude}")))
    } catch (_: ActivityNotFoundException) {
    }
}

/**
 * A route point's marker: a 64 px round badge in the point's colour with a white ring and the
 * text (its number) centred in it; a new bitmap on every call. The same drawing as app.ui2's
 * createMarkerBitmap (UiHelpersKt, not in the build).
 */
fun createMarkerBitmap(color: Int, text: String): android.graphics.Bitmap {
    val size = 64
    val bmp = android.graphics.Bitmap.createBitmap(size, size, android.graphics.Bitmap.Config.ARGB_8888)
    val canvas = android.graphics.Canvas(bmp)
    val paint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG).apply { this.color = color }
    val ringPaint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG).apply {
        this.color = android.graphics.Color.WHITE
        style = android.graphics.Paint.Style.STROKE
        strokeWidth = 5f
    }
    canvas.drawCircle(size / 2f, size / 2f, size / 2f - 4f, paint)
    canvas.drawCircle(size / 2f, size / 2f, size / 2f - 4f, ringPaint)
    val textPaint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG).apply {
        this.color = android.graphics.Color.WHITE
        textSize = 30f
        textAlign = android.graphics.Paint.Align.CENTER
        isFakeBoldText = true
    }
    // Half of ascent + descent puts the text's visual centre on the bitmap centre.
    canvas.drawText(text, size / 2f, size / 2f - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint)
    return bmp
}
