package app.sync

import android.content.Context
import app.compose.util.createUnsafeLazy
import app.ui3.PhotoAddAction

class ContextHolder(val context: Context) {
    /**
     * Value comes from createUnsafeLazy, whose factory builds PhotoAddAction from context.
     */
    val lazyValue by createUnsafeLazy { PhotoAddAction(context) }
}
