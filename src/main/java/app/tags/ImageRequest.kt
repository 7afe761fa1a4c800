package app.tags

import android.content.Context

/**
 * An image request: the context it is made in, which the cache keys read (e.g. the night mode of a
 * resource drawable).
 */
class ImageRequest(
    val context: Context,
)
