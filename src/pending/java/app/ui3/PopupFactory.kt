/*
 * Checks whether popups are supported and creates a PopupHandle for a view.
 */
package app.ui3

import android.view.View

interface PopupFactory {
    fun isSupported(): Boolean

    fun create(view: View, useDefaults: Boolean, size: Long, cornerRadius: Float, elevation: Float, clippingEnabled: Boolean, density: c1.b_2, zoom: Float): PopupHandle
}
