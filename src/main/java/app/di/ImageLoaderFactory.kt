package app.di

import coil.disk.DiskCache
import coil.memory.MemoryCache
import com.talvitor.work.TalvitorWorkApp
import java.io.File

// Builds the image loader caches
internal class ImageLoaderFactory(
    private val app: TalvitorWorkApp,
    private val kind: Int  // 0 = memory cache, otherwise disk cache
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        // Memory cache, at most 25% of the app memory.
        0 -> MemoryCache.Builder(app)
            .maxSizePercent(0.25)
            .build()
        else -> DiskCache.Builder()
            .directory(File(app.cacheDir, "image_cache"))
            .maxSizePercent(0.1)
            .build()
    }
}
