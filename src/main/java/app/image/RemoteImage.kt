package app.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/** A photo loaded from [url], cropped to fill [modifier]'s bounds; a null or blank url draws nothing. */
@Composable
fun RemoteImage(url: String?, contentDescription: String?, modifier: Modifier = Modifier) {
    if (!url.isNullOrBlank()) AsyncImage(url, contentDescription, modifier, contentScale = ContentScale.Crop)
}
