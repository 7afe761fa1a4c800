/*
 * Kind 0 stops a running SequenceRunner, calling onComplete once and clearing it. Other kinds
 * advance index and finish the same way at the last item.
 */
package app.ui.buttons

class TriageTooltipAction(private val kind: Int, private val state: SequenceRunner) : () -> Unit {
    override fun invoke() {
        when (kind) { 0 -> { if (state.running.value) { state.running.value = false; state.onComplete?.invoke(); state.onComplete = null } }
            else -> { if (state.index < state.items.value.lastIndex) { state.index++ } else { if (state.running.value) { state.running.value = false; state.onComplete?.invoke(); state.onComplete = null } } }
        }
    }
}
