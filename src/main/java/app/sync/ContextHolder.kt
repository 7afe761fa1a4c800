package app.sync

import android.content.Context
import java.io.File

class ContextHolder(val context: Context) {
    /**
     * The folder the camera saves shift photos in (files/photos), resolved on first use.
     */
    val lazyValue: Lazy<File> = lazy(LazyThreadSafetyMode.NONE) { File(context.filesDir, "photos") }
}
