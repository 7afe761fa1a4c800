/*
 * Builds image cache keys from URIs: android.resource URIs get the masked night-mode bits appended
 * after a hyphen, so light and dark variants cache apart, while other URIs use their plain string.
 */
package app.cache

import android.content.ContentResolver
import android.content.res.Configuration.UI_MODE_NIGHT_MASK
import android.net.Uri
import app.tags.ImageRequest

internal class UriCacheKeyFactory : CacheKeyFactory<Uri> {

    override fun createCacheKey(data: Uri, request: ImageRequest): String {
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            // Resource URIs get a separate key for each night mode setting.
            val nightMode = request.context.resources.configuration.uiMode and UI_MODE_NIGHT_MASK
            "$data-$nightMode"
        } else {
            // Other schemes give the same key whatever the configuration.
            data.toString()
        }
    }
}
