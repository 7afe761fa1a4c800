/*
 * Draws icon through Q.b3_2.b in one of six setups chosen by variant, each with a null second
 * argument. Every variant first tests changed: when its 0xb bits equal 2 and F() is true, only U()
 * runs and nothing is drawn. Variants 0, 2 and 4 build a modifier from i0.n_2.b with fixed sizes,
 * 1 and the else branch pass none, and 3 emits a layout node around the icon. Tints are 0L except
 * in variant 2, which reads one from the composer, and variant 3, which uses ThemeColors.iconTint.
 */
package app.camera

import app.compose.ComposeUtils
import app.theme.ThemeColors

class IconContent(
    val icon: v0.f_2,
    val variant: Int
) : (W.o_2, Int) -> Unit {
    override fun invoke(composer: W.o_2, changed: Int) {
        val modifier = i0.n_2.b
        when (variant) {
            0 -> {
                // Changed 2 or 6 masks to 2 and may return early. Changed 0, 1 or 3 masks to 0, 1
                // or 3 and draws at once.
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return
                    }
                }
                val iconModifier = androidx.compose.foundation.layout.d_2.o(modifier, 16f)
                Q.b3_2.b(icon, null, iconModifier, 0L, composer, 432, 8)
            }
            1 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return
                    }
                }
                Q.b3_2.b(icon, null, null, 0L, composer, 48, 12)
            }
            2 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return
                    }
                }
                val iconModifier = androidx.compose.foundation.layout.a_2.l(
                    androidx.compose.foundation.layout.d_2.o(modifier, 20f), 2f
                )
                // Only variant 2 takes its tint from the value composer.m returns for Q.O0_2.a,
                // cast to Q.M0_2.
                val tint = ((composer as W.s_2).m(Q.O0_2.a) as Q.M0_2).b
                Q.b3_2.b(icon, null, iconModifier, tint, composer, 432, 0)
            }
            3 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return
                    }
                }
                // Icon wrapped in a layout node emitted directly through the composer
                val measurePolicy = B.t_2.e(i0.b_2.e, false)
                val composerImpl = composer as W.s_2
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.o()
                val materialized = i0.q.d(composer, modifier)
                val factory = H0.j_2.b
                // This check runs before any node work: if composerImpl.a is not a W.f_2,
                // W.e_2.D() is called and a NullPointerException is thrown.
                if (composerImpl.a !is W.f_2) {
                    W.e_2.D()
                    throw NullPointerException()
                }
                composerImpl.f0()
                // When O is true, n is called with factory; otherwise o0 is called. The R calls
                // below run in both cases.
                if (composerImpl.O) {
                    composerImpl.n(factory)
                } else {
                    composerImpl.o0()
                }
                W.e_2.R(H0.j_2.f, composer, measurePolicy)
                W.e_2.R(H0.j_2.e, composer, localMap)
                val setCompositeKeyHash = H0.j_2.g
                // The hash update runs when O is true or P() differs from the value read into
                // compositeKeyHash earlier. The property composerImpl.P and the call P() are
                // distinct members.
                if (composerImpl.O || composerImpl.P() != compositeKeyHash) {
                    ComposeUtils.updateCompositeKeyHash(
                        compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash
                    )
                }
                W.e_2.R(H0.j_2.d, composer, materialized)
                val iconModifier = androidx.compose.foundation.layout.d_2.o(modifier, 18f)
                val tint = ThemeColors.iconTint
                // The icon call sits between the node setup and r(true); moving it after r(true)
                // would take it out of that node.
                Q.b3_2.b(icon, null, iconModifier, tint, composer, 3504, 0)
                composerImpl.r(true)
            }
            4 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return
                    }
                }
                val iconModifier = androidx.compose.foundation.layout.d_2.o(
                    androidx.compose.foundation.layout.a_2.l(modifier, 12f), 24f
                )
                Q.b3_2.b(icon, null, iconModifier, 0L, composer, 432, 8)
            }
            else -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return
                    }
                }
                Q.b3_2.b(icon, null, null, 0L, composer, 48, 12)
            }
        }
    }
}
