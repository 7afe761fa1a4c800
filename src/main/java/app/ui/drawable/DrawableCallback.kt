package app.ui.drawable

import android.graphics.drawable.Drawable

/**
 * 接收 Drawable 的回调接口。
 */
interface DrawableCallback {
    /**
     * 接收一个 Drawable，默认实现不做任何处理。
     *
     * @param who 传入的 Drawable。
     */
    fun onDrawableChanged(who: Drawable) {}
}
