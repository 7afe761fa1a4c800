/*
 * Forwards its stored items and two callbacks, together with the composer, to one of three
 * composables chosen by mode: 0 goes to IdleReasonsSheet, 1 to objectsSection, and any other value
 * to ParticipantItemKt.invoke.
 */
package app.ui.buttons

import app.ui.idle.IdleReasonsSheet
import app.ui.objects.objectsSection
import app.messenger.ui.ParticipantItemKt

internal class ComposableRelay(val items: List<*>, val onOptionSelected: () -> Unit, val onValueChange: (Any?) -> Unit, val flags: Int, val mode: Int) : Function2<W.o_2, Int, Unit> {
    override fun invoke(composer: W.o_2, changed: Int) {
        // flags is ORed with 1 before it goes through W.e_2.V, so flags 4 reaches V as 5.
        val updatedFlags = W.e_2.V(this.flags or 1)
        return when (mode) {
            0 -> {
                IdleReasonsSheet(items, onOptionSelected, onValueChange, composer, updatedFlags)
            }
            1 -> {
                objectsSection(items, onOptionSelected, onValueChange, composer, updatedFlags)
            }
            else -> {
                ParticipantItemKt.invoke(items, onOptionSelected, onValueChange, composer, updatedFlags)
            }
        }
    }
}
