/*
 * Draw callback that draws the brush in one of three ways. With clipEnabled it draws straight over
 * sizeValue. Otherwise, when the dimension o0.a_2.b takes from sizeValue is below radius, it draws
 * inside a clip inset by strokeWidth on every side. In any other case it draws with a corner
 * radius that Z7.c_2.j0 derives from sizeValue and radius, plus cornerOffset, drawScope and
 * offset.
 */
package app.ui3

class StrokedDrawLambda(private val clipEnabled: Boolean, private val brush: p0.p_2, private val sizeValue: Long, private val radius: Float, private val strokeWidth: Float, private val cornerOffset: Long, private val drawScope: Long, private val offset: r0.j_2) : Function1<Any?, Unit> {
    override fun invoke(o: Any?) {
        val p0 = o as H0.I_2
        p0.a()
        if (clipEnabled) {
            r0.f_2.j(p0, brush, 0L, 0L, sizeValue, null, 246)
        } else {
            val borderWidth = sizeValue
            val width = o0.a_2.b(borderWidth)
            val f = this.radius
            if (width < f) {
                val f2 = this.strokeWidth
                val drawContext = p0.a
                // The clip spans from strokeWidth to the draw size minus strokeWidth; with a 100
                // by 40 size and a stroke of 2, it runs from (2, 2) to (98, 38).
                val width = o0.f_2.d(drawContext.g()) - f2
                val height = o0.f_2.b(drawContext.g()) - f2
                val brush = this.brush
                val canvas = drawContext.c
                val c = canvas.N()
                canvas.C().g()
                try {
                    // Clip to the bounds inset by the stroke width, then draw
                    (canvas.c as e8.j_2).r(f2, f2, width, height, 0)
                    r0.f_2.j(p0, brush, 0L, 0L, borderWidth, null, 246)
                } finally {
                    // The canvas is restored with c, captured before the clip, even if drawing
                    // throws, so the clip never carries over to later drawing.
                    p2.c_2.v(canvas, c)
                }
            } else {
                val cornerRadius = Z7.c_2.j0(borderWidth, this.radius)
                r0.f_2.j(p0, this.brush, cornerOffset, drawScope, cornerRadius, this.offset, 208)
            }
        }
    }
}
