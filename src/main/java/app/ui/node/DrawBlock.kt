package app.ui.node

/** A recorded drawing, kept until its source resets it. */
interface DrawBlock

/** Builds its drawing anew; ActionDispatcher 17 keeps the fresh [DrawBlock]. */
interface DrawBlockSource {
    fun resetDrawing(): DrawBlock
}
