package app.ui3

interface DragHandler {
    // Modifier that renders this handler's effect
    fun modifier(): i0.o_2

    fun isActive(): Boolean

    /**
     * velocity is packed into one Long, like the delta passed to scroll.
     */
    suspend fun fling(velocity: Long, performFling: app.scroll.G0_2)

    // Returns the part of the delta that was consumed
    fun scroll(delta: Long, source: Int, performScroll: g0.w_2): Long
}
