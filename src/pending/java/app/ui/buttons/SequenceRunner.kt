/*
 * Holds state for stepping through a list: start loads a non-empty list, resets the index to zero,
 * keeps the callback and sets running.
 */
package app.ui.buttons

import app.dispatch2.u_2

class SequenceRunner {
    val mutex = u_2()
    val offset = W.e_2.J(o0.c_2(0L), W.m0_2.e)
    val items = W.e_2.J(listOf<Any>(), W.m0_2.e)
    val index = W.e_2.J(0, W.m0_2.e)
    val running = W.e_2.J(false, W.m0_2.e)
    var onComplete: (() -> Unit)? = null

    val currentIndex: Int get() = (index.value as Number).toInt()

    fun start(
        list: List<Any>,
        setView: () -> Unit,
    ) {
        // Nothing to show: finish right away
        if (list.isEmpty()) {
            setView()
            return
        }
        items.value = list
        index.value = 0
        // Here setView is stored, not called.
        onComplete = setView
        running.value = true
    }
}
