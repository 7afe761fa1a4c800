package bundles

import android.os.Bundle
import android.util.Size
import android.util.SizeF

/** The typed puts of Size and SizeF that bundleOf (app.compose.util) uses. */
object BundleSizes {
    @JvmStatic
    fun putSize(bundle: Bundle, key: String?, value: Size) = bundle.putSize(key, value)

    @JvmStatic
    fun putSizeF(bundle: Bundle, key: String?, value: SizeF) = bundle.putSizeF(key, value)
}
