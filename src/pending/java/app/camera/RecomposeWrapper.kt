/*
 * Calls DropdownSelector for variant 0, or DropdownSelectorWithInput otherwise, with the stored
 * arguments, ignoring the incoming changed value. The flags come from W.e_2.V applied to
 * changedFlags with bit 1 set, so changedFlags 6 gives V(7).
 */
package app.camera

class RecomposeWrapper(
    val target: String,
    val initialValue: List<String>,
    val text: String,
    val onSelect: (String) -> Unit,
    val enabled: Boolean,
    val changedFlags: Int,
    val variant: Int
) : (W.o_2, Int) -> Unit {
    override fun invoke(composer: W.o_2, changed: Int) {
        when (variant) {
            0 -> {
                val flags = W.e_2.V(changedFlags or 1)
                DropdownSelector(target, initialValue, text, onSelect, enabled, composer, flags)
            }
            else -> {
                val flags = W.e_2.V(changedFlags or 1)
                DropdownSelectorWithInput(target, initialValue, text, onSelect, enabled, composer, flags)
            }
        }
    }
}
