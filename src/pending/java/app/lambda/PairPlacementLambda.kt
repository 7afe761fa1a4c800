/*
 * Places three pieces in order through F0.a0_2.f: the navigation icon at x 0, the title where the
 * two arrangements put it, and the actions flush against the i(constraints) edge. The icon and the
 * actions are centred vertically by (layoutHeight - c) / 2.
 */
package app.lambda

// Places the navigation icon, the title and the action icons of a bar.
class AppBarPlacementLambda(
    @JvmField val navigationIcon: F0.b0_2,
    @JvmField val layoutHeight: Int,
    @JvmField val title: F0.b0_2,
    @JvmField val titleHorizontalArrangement: B.h_2,
    @JvmField val constraints: Long,
    @JvmField val actions: F0.b0_2,
    @JvmField val density: F0.O,
    @JvmField val titleVerticalArrangement: B.j_2,
    @JvmField val titleBottomPadding: Int,
    @JvmField val titleBaseline: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        val scope = arg as F0.a0_2
        F0.a0_2.f(scope, navigationIcon, 0, (layoutHeight - navigationIcon.c) / 2)
        val center = B.m_2.e
        var titleX: Int
        if (titleHorizontalArrangement == center) {
            // With i(constraints) 360 and title.a 200, titleX is 80. A navigationIcon.a of 100
            // moves it to 100, and a right overflow pulls the title back so its right edge meets
            // i(constraints) - actions.a.
            titleX = (c1.a_2.i(constraints) - title.a) / 2
            // Keep the centered title clear of the navigation icon and the actions
            if (titleX < navigationIcon.a) {
                titleX += navigationIcon.a - titleX
            } else if (title.a + titleX > c1.a_2.i(constraints) - actions.a) {
                titleX += c1.a_2.i(constraints) - actions.a - (title.a + titleX)
            }
        } else if (titleHorizontalArrangement == B.m_2.b) {
            titleX = c1.a_2.i(constraints) - title.a - actions.a
        } else {
            titleX = Math.max(density.l0(B_2.b), navigationIcon.a)
        }
        // Any vertical arrangement other than center and B.m_2.d leaves the title at y 0.
        var titleY = 0
        if (titleVerticalArrangement == center) {
            titleY = (layoutHeight - title.c) / 2
        } else if (titleVerticalArrangement == B.m_2.d) {
            if (titleBottomPadding == 0) {
                titleY = layoutHeight - title.c
            } else {
                // This is titleBottomPadding less the title's height below its baseline: padding
                // 28, title.c 30 and baseline 22 give 20. A titleBottom of 50 over an
                // h(constraints) of 40 cuts the padding to 10, and negative results clamp to 0.
                val paddingFromBottom = titleBottomPadding - (title.c - titleBaseline)
                val titleBottom = title.c + paddingFromBottom
                val adjustedPadding = if (titleBottom > c1.a_2.h(constraints)) {
                    paddingFromBottom - (titleBottom - c1.a_2.h(constraints))
                } else {
                    paddingFromBottom
                }
                titleY = layoutHeight - title.c - Math.max(0, adjustedPadding)
            }
        }
        F0.a0_2.f(scope, title, titleX, titleY)
        F0.a0_2.f(scope, actions, c1.a_2.i(constraints) - actions.a, (layoutHeight - actions.c) / 2)
        return Unit
    }
}
