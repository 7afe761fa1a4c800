/*
 * Stores the sixteen arguments of one C.w_2.a call and passes them back unchanged to C.w_2.a with
 * the composer given at invoke. Both change masks go through W.e_2.V first, while defaults is
 * passed as stored.
 */
package app.actions

/**
 * Restartable composition callback that re-invokes the lazy list with its captured arguments.
 */
class ContentLambda(
    @JvmField val modifier: i0.o_2,
    @JvmField val state: C.M,
    @JvmField val contentPadding: B.v0_2,
    @JvmField val reverseLayout: Boolean,
    @JvmField val isVertical: Boolean,
    @JvmField val flingBehavior: app.scroll.Y_2,
    @JvmField val userScrollEnabled: Boolean,
    @JvmField val beyondBoundsItemCount: Int,
    @JvmField val horizontalAlignment: i0.c_2.a_2,
    @JvmField val verticalArrangement: B.j_2,
    @JvmField val verticalAlignment: i0.c_2.b_2,
    @JvmField val horizontalArrangement: B.h_2,
    @JvmField val content: Function1<*, *>,
    @JvmField val changed: Int,
    @JvmField val changed1: Int,
    @JvmField val defaults: Int
) : (W.o_2, Int) -> Unit {

    override fun invoke(composer: W.o_2, force: Int) {
        // Only changed gets bit 1 ORed in. changed1 goes through W.e_2.V without it.
        val updatedChanged = W.e_2.V(changed or 1)
        val updatedChanged1 = W.e_2.V(changed1)
        val arrangement = horizontalArrangement
        val itemContent = content
        C.w_2.a(
            modifier,
            state,
            contentPadding,
            reverseLayout,
            isVertical,
            flingBehavior,
            userScrollEnabled,
            beyondBoundsItemCount,
            horizontalAlignment,
            verticalArrangement,
            verticalAlignment,
            arrangement,
            itemContent,
            composer,
            updatedChanged,
            updatedChanged1,
            defaults
        )
    }
}
