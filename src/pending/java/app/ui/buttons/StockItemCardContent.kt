package app.ui.buttons

import overlay.SequenceOverlay

// Re-runs the sequence overlay composable with the captured changed flags
class StockItemCardContent(
    val state: SequenceRunner,
    val changed: Int,
    val variant: Int,
) : (W.o_2, Int) -> Unit {
    override fun invoke(composer: W.o_2, flags: Int) {
        when (variant) {
            // The incoming flags are ignored. The stored changed value is passed instead, with its
            // lowest bit set.
            0 -> SequenceOverlay.show(state, composer, W.e_2.V(changed or 1))
            else -> SequenceOverlay.show(state, composer, W.e_2.V(changed or 1))
        }
    }
}
