package app.tools.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Shows the point ([latitude], [longitude]) labelled [label] in any maps app, as a geo: link. */
fun openMap(context: Context, latitude: Double, longitude: Double, label: String) {
    val uri = "geo:$latitude,$longitude?q=$latitude,$longitude(${Uri.encode(label)})"
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (_: ActivityNotFoundException) {
    }
}
