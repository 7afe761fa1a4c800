/*
 * Draws a card body with two text lines, the user value above the rating, as a composable lambda
 * that takes a card scope, a composer and changed flags. It opens one layout node and sets its
 * measure policy, locals, key hash and modifier in that order. It then emits both texts and ends
 * with r(true).
 */
package app.ui.teammember

import B.B_2
import Q.D7_2
import Q.E7_2
import Q.v7_2
import kotlin.jvm.internal.Lambda

/**
 * user and rating are shown exactly as given, so an empty string gives an empty line.
 */
class KeyValueCard(
    val user: String,
    val rating: String,
) : Lambda<Unit>(3), Function3<B.E_2, W.o_2, Int, Unit> {
    override fun invoke(
        cardScope: B.E_2,
        composer: W.o_2,
        i: Int,
    ) {
        // With i = 16 the masked value is 16, and if F() also returns true only U() runs and
        // nothing is drawn. With i = 17 the masked value is 17, so the card is always drawn.
        if ((i and 0x51) == 16 && (composer as W.s_2).F()) {
            (composer as W.s_2).U()
        } else {
            val modifier = androidx.compose.foundation.layout.a_2.l(i0.n_2.b, 10f)
            val horizontalAlignment = i0.b_2.n
            val measurePolicy = B_2.a(B.m_2.c, horizontalAlignment, composer, 48)
            val composerImpl = composer as W.s_2
            val compoundKeyHash = composerImpl.P
            val localMap = composerImpl.o()
            val materializedModifier = i0.q.d(composer, modifier)
            val nodeFactory = H0.j_2.b
            // The applier check comes before f0(). If composerImpl.a is not a W.f_2, W.e_2.D()
            // runs and a NullPointerException stops the draw.
            if (composerImpl.a !is W.f_2) {
                W.e_2.D()
                throw NullPointerException()
            }
            composerImpl.f0()
            if (composerImpl.O) {
                composerImpl.n(nodeFactory)
            } else {
                composerImpl.o0()
            }
            W.e_2.R(H0.j_2.f, composer, measurePolicy)
            W.e_2.R(H0.j_2.e, composer, localMap)
            val setKeyHash = H0.j_2.g
            // The key hash is written when O is true, or when P() differs from the hash captured
            // before the node opened.
            if (composerImpl.O || composerImpl.P() != compoundKeyHash) {
                p2.c_2.t(compoundKeyHash, composerImpl, compoundKeyHash, setKeyHash)
            }
            W.e_2.R(H0.j_2.d, composer, materializedModifier)
            val fontWeight = V0.B_2.D
            // The user line gets size 18 with weight V0.B_2.D, while the rating line below takes
            // gray and the typography style `o` instead.
            val fontSize = Z7.c_2.O(18)
            v7_2.b(
                this.user, null, 0L, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 199680, 0, 131030,
            )
            val typography = E7_2.a
            val style = ((composer as W.s_2).m(typography) as D7_2).o
            val gray = p0.u_2.d
            v7_2.b(
                this.rating, null, gray, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                composer, 384, 0, 65530,
            )
            composerImpl.r(true)
        }
    }
}
