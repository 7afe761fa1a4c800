package app.di

import androidx.lifecycle.e0_2
import com.talvitor.work.TalvitorWorkApp
import java.io.File

// Builds the image loader caches
internal class ImageLoaderFactory(
    private val app: TalvitorWorkApp,
    private val kind: Int  // 0 = memory cache, otherwise disk cache
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        // Memory cache, built with b set to 0.25.
        0 -> i3.a_2(app)
            .apply { b = 0.25 }
            .a()
        else -> c3.a_2()
            .apply { a = e0_2.n(File(app.cacheDir, "image_cache")) }
            .apply { c = 0.1 }
            .a()
    }
}
