package app.ui.draw

/** A node that draws its block for each [DrawEvent] handed to it (ActionDispatcher 13). */
interface DrawingNode {
    fun drawBlock(event: DrawEvent)
}

/** One draw pass handed to a [DrawingNode]. */
interface DrawEvent
