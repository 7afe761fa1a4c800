/*
 * Returns a two-element list holding the scroller's current offset and whether its orientation is
 * vertical, ignoring the first argument.
 */
package app.screens.callbacks

import androidx.compose.foundation.gestures.Orientation

object OrientationItemsLambda : Function2<Any?, Any?, Any?> {

    override fun invoke(instance: Any?, state: Any?): Any? {
        val position = state as ScrollerPosition
        return listOf(
            position.offsetState.floatValue,
            position.orientationState.value == Orientation.Vertical
        )
    }

}
