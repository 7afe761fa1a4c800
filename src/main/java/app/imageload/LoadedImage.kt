package app.imageload

import android.graphics.drawable.Drawable

/** Результат загрузки изображения: drawable и признак [fromCache]. */
internal data class LoadedImage(
    val drawable: Drawable,
    val fromCache: Boolean
)
