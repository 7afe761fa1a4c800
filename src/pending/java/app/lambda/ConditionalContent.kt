/*
 * The single invoke branches on kind, which is fixed at construction, and casts its untyped
 * arguments to a composer and an int mask; both branches return Unit.
 */
package app.lambda

// Three-argument composable lambda: kind 0 emits [first] or [second] depending on the flag,
// any other kind passes both contents on to Z6_2.d.
class ConditionalContent(
    @JvmField val first: (Any?, Any?) -> Any?,
    @JvmField val second: (Any?, Any?) -> Any?,
    @JvmField val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val flag = p1 as Boolean
                val composer = p2 as W.o_2
                val changed = (p3 as Number).toInt()
                // When bits 2 and 4 of changed are both clear, one is set from composer.i(flag): 4
                // if it returns true, 2 if false. For example, changed 0 with i false gives dirty
                // 2.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if ((composer as W.s_2).i(flag)) 4 else 2)
                } else {
                    changed
                }
                // dirty and 0x13 equals 18 only when bits 16 and 2 are set and bit 1 is clear,
                // e.g. dirty 18. If F() also returns true, U() is called and neither content runs.
                if ((dirty and 0x13) == 18 && (composer as W.s_2).F()) {
                    composer.U()
                } else {
                    val s = composer as W.s_2
                    val content: (Any?, Any?) -> Any?
                    if (flag) {
                        s.b0(94251810)
                        content = first
                    } else {
                        s.b0(94252484)
                        content = second
                    }
                    content(s, 0)
                    s.r(false)
                }
                return Unit
            }
            else -> {
                val composer = p2 as W.o_2
                if (((p3 as Number).toInt() and 0x11) == 16 && (composer as W.s_2).F()) {
                    composer.U()
                } else {
                    Z6_2.d(first, second, composer, 0)
                }
                return Unit
            }
        }
    }
}
