/*
 * Acts as a no-argument callback that passes result either the target or a neighbouring value
 * chosen by the mode code.
 */
package app.ui.buttons

class ValueChangeAction(
    private val target: Int,
    private val callbackType: Int,
    private val result: (Int) -> Unit
) : () -> Unit {
    override fun invoke(): Unit = when (callbackType) {
        0 -> result(target)
        // Floors at 1, so target 1 gives 1.
        1 -> result((target - 1).coerceAtLeast(1))
        2 -> result(target + 1)
        3 -> result(target - 1)
        4 -> result(target + 1)
        else -> result(target)
    }
}
