/*
 * Rebuilds the call to K0_2.b from fifteen captured values, the composer taken from the first
 * argument and the two updated masks; the second argument is ignored and Unit is returned.
 */
package app.lambda

// Recomposition restart of K0_2.b with the captured arguments.
class ContentRestartLambda(
    @JvmField val modifier: i0.o_2,
    @JvmField val onClick: () -> Unit,
    @JvmField val enabled: Boolean,
    @JvmField val content: (W.o_2, Int) -> Unit,
    @JvmField val textStyle: Q0.N_2,
    @JvmField val color: Long,
    @JvmField val leadingContent: (W.o_2, Int) -> Unit,
    @JvmField val trailingContent: (W.o_2, Int) -> Unit,
    @JvmField val shape: p0.W_2,
    @JvmField val colors: t0_2,
    @JvmField val elevation: w0_2,
    @JvmField val border: w.v_2,
    @JvmField val minHeight: Float,
    @JvmField val padding: B.v0_2,
    @JvmField val interactionSource: A.l_2,
    @JvmField val changed: Int,
    @JvmField val changed1: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as W.o_2
        // The low bit of changed is forced on before it passes through W.e_2.V, so changed 4 goes
        // in as 5, while changed1 is passed to V as captured.
        val updatedChanged = W.e_2.V(changed or 1)
        val updatedChanged1 = W.e_2.V(changed1)
        K0_2.b(
            modifier, onClick, enabled, content, textStyle, color, leadingContent, trailingContent, shape,
            colors, elevation, border, minHeight, padding, interactionSource, composer, updatedChanged,
            updatedChanged1,
        )
        return Unit
    }
}
