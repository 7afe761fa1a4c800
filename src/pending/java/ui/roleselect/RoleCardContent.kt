/*
 * Renders a role card's content: an outer node that holds a weighted inner node with the role's
 * title, an 8f spacer and the description, followed by an icon when the card is selected. The
 * outer and inner nodes are built by the same sequence on composerImpl. It reads the key hash and
 * locals, checks the applier type, starts the node, then applies policy, locals, key hash and
 * modifier through the j_2 setters before emitting children. The icon sits in its own group, and
 * every start call is matched by an r call before the method returns.
 */
package ui.roleselect

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.d_2
import B.A0_2
import B.B_2
import B.E_2
import B.m_2
import com.talvitor.work.data.models.UserRole
import H0.j_2
import i0.b_2
import i0.n_2
import i0.q
import p0.u_2
import app.support.c_2
import Q.D7_2
import Q.E7_2
import Q.M0_2
import Q.O0_2
import Q.b3_2
import Q.v7_2
import W.e_2
import W.f_2
import W.o_2
import W.s_2

/**
 * Captures the selection state and the role once; every invoke reads both and takes the card
 * scope, the composer and the change flags in that order.
 */
class RoleCardContent(
    private val selected: Boolean,
    private val role: UserRole,
) : Function3<E_2, o_2?, Int, Unit> {

    /**
     * The composer is cast to s_2 on both paths, so a null composer or one of any other type fails
     * the cast before anything is emitted.
     */
    override operator fun invoke(cardScope: E_2, composer: o_2?, flags: Int) {
        // Nothing changed: skip the whole group
        if ((flags and 0x51) == 16 && (composer as s_2).F()) {
            composer.U()
        } else {
            val modifier = n_2.b
            val fraction = 1.0f

            // The chain starts from n_2.b with fraction 1.0f and 20f, and it reaches the node only
            // through outerModifier.
            val paddedModifier = a_2.l(d_2.d(modifier, fraction), 20f)

            // Built before the node is started and applied later through setMeasurePolicy; 54 is
            // its last argument, unlike the 0 given to the inner policy.
            val outerPolicy = A0_2.b(
                    m_2.g,
                    b_2.k,
                    composer,
                    54
            )

            val composerImpl = composer as s_2

            // Read before the outer node is started, so the key-hash test below compares P()
            // against the value from before f0.
            val outerKeyHash = composerImpl.P

            val outerLocals = composerImpl.o()

            val outerModifier = q.d(composer, paddedModifier)

            val nodeFactory = j_2.b

            // Everything below needs the composer's a to be an f_2. Otherwise control goes to
            // e_2.D() and a NullPointerException at the bottom, and nothing is emitted.
            if (composerImpl.a is f_2<*>) {
                composerImpl.f0()

                // O chooses between creating the node with nodeFactory through n and calling o0;
                // the inner node repeats the same choice.
                if (composerImpl.O) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.o0()
                }

                val setMeasurePolicy = j_2.f

                e_2.R(
                        setMeasurePolicy,
                        composer,
                        outerPolicy
                )

                val setLocals = j_2.e

                e_2.R(
                        setLocals,
                        composer,
                        outerLocals
                )

                val setKeyHash = j_2.g
                // The key hash is written whenever O is set or P() no longer equals outerKeyHash;
                // when neither holds, the write is skipped.
                if (composerImpl.O || !(composerImpl.P() == outerKeyHash)) {
                    c_2.t(
                            outerKeyHash,
                            composerImpl,
                            outerKeyHash,
                            setKeyHash
                    )
                }

                // Applied after policy, locals and key hash, the same order the inner node uses.
                val setModifier = j_2.d

                e_2.R(
                        setModifier,
                        composer,
                        outerModifier
                )

                val fill = 1.0f

                // Weights must be greater than zero: 0 or a negative value would throw
                // IllegalArgumentException with the message built here.
                if (fill <= 0.0) {
                    val s = "invalid weight " + fill + "; must be greater than zero"
                    throw IllegalArgumentException(s.toString())
                }

                // This result, not fill, is the weight that LayoutWeightElement receives.
                val clampedWeight = e9.d_2.h(
                        1.0f,
                        Float.MAX_VALUE
                )

                val fill2 = true

                // LayoutWeightElement is the library element behind weight modifiers; with fill2
                // true, the inner node is asked to fill its whole weighted share.
                val element = LayoutWeightElement(clampedWeight, fill2)

                val arrangement = m_2.c

                val alignment = b_2.m

                val innerPolicy = B_2.a(
                        arrangement,
                        alignment,
                        composer,
                        0
                )

                // Read after the outer node has started, so it is compared only in the inner
                // key-hash test below.
                val innerKeyHash = composerImpl.P

                val innerLocals = composerImpl.o()

                val innerModifier = q.d(composer, element)

                // Same applier guard as the outer node. The inner node is started before the outer
                // node's closing r(true).
                if (composerImpl.a is f_2<*>) {
                    composerImpl.f0()

                    if (composerImpl.O) {
                        composerImpl.n(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }

                    e_2.R(
                            setMeasurePolicy,
                            composer,
                            innerPolicy
                    )

                    e_2.R(
                            setLocals,
                            composer,
                            innerLocals
                    )

                    if (composerImpl.O || !(composerImpl.P() == innerKeyHash)) {
                        c_2.t(
                                innerKeyHash,
                                composerImpl,
                                innerKeyHash,
                                setKeyHash
                        )
                    }

                    e_2.R(
                            setModifier,
                            composer,
                            innerModifier
                    )

                    // Title text comes from role.title. It is styled with field g of the D7_2 read
                    // through typographyLocal and coloured with field b of the M0_2 read through
                    // colorsLocal.
                    val title = role.title

                    val typographyLocal = E7_2.a

                    val titleStyle = (composerImpl.m(typographyLocal) as D7_2).g

                    val titleModifier = null

                    val colorsLocal = O0_2.a

                    val titleColor = (composerImpl.m(colorsLocal) as M0_2).b

                    val titleFontSize = 0L

                    val titleFontStyle = null

                    // Only the font weight is set explicitly; the other text parameters stay at 0,
                    // 0L, false or null.
                    val titleFontWeight = V0.B_2.D

                    val titleFontFamily = null

                    val titleLetterSpacing = 0L

                    val titleOverflow = 0
                    val titleSoftWrap = false
                    val titleMaxLines = 0
                    val titleOnTextLayout = null

                    // 196608 and 65498 are passed as the trailing integers here, while the
                    // description call uses 0 and 65530.
                    v7_2.b(
                            title,
                            titleModifier,
                            titleColor,
                            titleFontSize,
                            titleFontStyle,
                            titleFontWeight,
                            titleFontFamily,
                            titleLetterSpacing,
                            null,
                            null,
                            0L,
                            titleOverflow,
                            titleSoftWrap,
                            titleMaxLines,
                            0,
                            titleOnTextLayout,
                            titleStyle,
                            composer,
                            196608,
                            0,
                            65498
                    )

                    val spacerHeight = 8f

                    // The 8f spacer is built on the base modifier and separates the title from the
                    // description.
                    k1.e_2.d(
                            composer,
                            d_2.f(modifier, spacerHeight)
                    )

                    val description = role.description

                    // The description uses style k instead of g and sets no font weight.
                    val descriptionStyle = (composerImpl.m(typographyLocal) as D7_2).k

                    val baseColor = (composerImpl.m(colorsLocal) as M0_2).b

                    val alpha = 0.9f

                    // Starts from the same colour b as the title and combines it with 0.9f.
                    val descriptionColor = u_2.b(
                            baseColor,
                            alpha
                    )

                    val descriptionModifier = null

                    val descriptionFontSize = 0L

                    val descriptionOverflow = 0

                    val descriptionSoftWrap = false
                    val descriptionMaxLines = 0
                    val descriptionOnTextLayout = null

                    v7_2.b(
                            description,
                            descriptionModifier,
                            descriptionColor,
                            descriptionFontSize,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            descriptionOverflow,
                            descriptionSoftWrap,
                            descriptionMaxLines,
                            0,
                            descriptionOnTextLayout,
                            descriptionStyle,
                            composer,
                            0,
                            0,
                            65530
                    )

                    // Issued after the description, matching the inner f0; the r(true) after the
                    // selection group matches the outer f0.
                    composerImpl.r(true)

                    // Selection marker group
                    composerImpl.b0(729828800)

                    if (selected) {
                        // Emitted only for a selected card, tinted with the same colour b as the
                        // title and sized 32f on the base modifier.
                        val icon = k1.e_2.F()

                        val iconTint = (composerImpl.m(colorsLocal) as M0_2).b

                        val iconSize = 32f

                        val iconModifier = d_2.o(
                                modifier,
                                iconSize
                        )

                        // "Выбрано" is Russian for "Selected" and is passed as the icon's second
                        // argument.
                        b3_2.b(
                                icon,
                                "Выбрано",
                                iconModifier,
                                iconTint,
                                composer,
                                432,
                                0
                        )
                    }

                    composerImpl.r(false)

                    composerImpl.r(true)

                    // This is the only normal exit of the rendering branch; falling through would
                    // reach the throws below.
                    return
                }

                // Reached only when the inner applier check fails, after the outer node has
                // already been started.
                e_2.D()
                throw NullPointerException()
            } else {
                e_2.D()
                throw NullPointerException()
            }
        }
    }
}
