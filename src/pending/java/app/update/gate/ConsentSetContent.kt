/*
 * Stores a set, a string-to-string map and an item content lambda, then hands them to
 * SelectableItemsList when invoked with a Composer. The variant number picks a branch, but the
 * branches make identical calls.
 */
package app.update.gate

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class ConsentSetContent(
    private val set: Set<String>,
    private val map: Map<String, String>,
    private val content: Function2<Composer, Int, Unit>,
    private val flags: Int,
    private val variant: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, mask: Int) {
        // Every variant renders the same list
        when (variant) {
            0 -> {
            // Sets bit 0 of the captured flags, so 4 becomes 5, then lets updateChangedFlags
            // adjust the result for this call.
            val mask1 = updateChangedFlags(flags or 1)
            SelectableItemsList(
                set = set,
                map = map,
                content = content,
                composer = composer,
                flags = mask1,
            )
            }
            else -> {
            val mask1 = updateChangedFlags(flags or 1)
            SelectableItemsList(
                set = set,
                map = map,
                content = content,
                composer = composer,
                flags = mask1,
            )
            }
        }
    }
}
