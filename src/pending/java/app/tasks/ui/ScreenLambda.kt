/*
 * Replays a composable call during recomposition. Each secondary constructor captures the
 * arguments of one call and packs them into shared generic slots under a variant number; invoke
 * casts the slots back and repeats the same call with the stored flags. Slot names do not describe
 * what they hold: each constructor decides which argument lands in which slot, and the matching
 * branch of invoke reads them in that same arrangement. Variant 0 calls AssigneePicker, 1 to 4
 * call a2_2.b, z3_2.i, m6_2.c and h_2.a, 5 calls a_2.c, and any other value calls a_2.b.
 */
package app.tasks.ui

import A.l_2
import B.D0_2
import B.E_2
import Q.W5
import Q.Y2_2
import Q.a2_2
import Q.b2_2
import Q.j1_2
import Q.m6_2
import Q.p6_2
import Q.q1_2
import Q.z3_2
import U.h_2
import U.q
import androidx.compose.animation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import i0.c_2
import i0.o_2
import p0.W_2
import u.N_2
import u.O

/**
 * Recomposition callback that calls one composable again with the arguments it captured.
 * [variant] selects which composable is called.
 */
@Suppress("UNCHECKED_CAST")
class ScreenLambda private constructor(
    private val variant: Int,
    private val content: Any?,
    private val enabled: Boolean,
    private val provider: Any?,
    private val state: Any?,
    private val action: Any?,
    private val style: Any?,
    private val modifier: Any?,
    private val changed: Int,
    private val flags: Int,
) : (Composer, Int) -> Unit {

    /**
     * Variant 2: onClick goes into action, modifier into content, shape into provider, colors into
     * state, interactionSource into style and the content lambda into modifier; branch 2 passes
     * onClick first.
     */
    constructor(
        onClick: () -> Unit,
        modifier: o_2,
        enabled: Boolean,
        shape: W_2,
        colors: Y2_2,
        interactionSource: l_2,
        content: Function2<*, *, *>,
        changed: Int,
        flags: Int,
    ) : this(2, modifier, enabled, shape, colors, onClick, interactionSource, content, changed, flags)

    /**
     * Variant 1: holder sits in content, modifier in provider, settings in state, leading in
     * action, trailing in style and extras in modifier, so branch 1 passes enabled sixth, after
     * both lambdas.
     */
    constructor(
        holder: b2_2,
        modifier: o_2,
        settings: q1_2,
        leading: Function2<*, *, *>,
        trailing: Function2<*, *, *>,
        enabled: Boolean,
        extras: j1_2,
        changed: Int,
        flags: Int,
    ) : this(1, holder, enabled, modifier, settings, leading, trailing, extras, changed, flags)

    /**
     * Variant 3: target is stored in content, modifier in provider, colors in state and
     * interactionSource in action, and the two lambdas go into style and modifier.
     */
    constructor(
        target: p6_2,
        modifier: o_2,
        enabled: Boolean,
        colors: W5,
        interactionSource: l_2,
        leading: Function3<*, *, *, *>,
        content: Function3<*, *, *, *>,
        changed: Int,
        flags: Int,
    ) : this(3, target, enabled, modifier, colors, interactionSource, leading, content, changed, flags)

    /**
     * The caller supplies the variant here. Branch 5 casts scope to D0_2 and the fallback branch
     * casts it to E_2, so the variant must be 5 for a D0_2 scope and any value outside 0 to 5 for
     * an E_2 scope; a value from 0 to 4 sends these slots to a branch whose casts expect other
     * types. visible is kept in enabled and label in state.
     */
    constructor(
        scope: Any?,
        visible: Boolean,
        modifier: o_2,
        enter: N_2,
        exit: O,
        label: String,
        content: Function3<*, *, *, *>,
        changed: Int,
        flags: Int,
        variant: Int,
    ) : this(variant, scope, visible, modifier, label, enter, exit, content, changed, flags)

    /**
     * Variant 0: users, ids and text go into content, provider and state, and the two Function4
     * callbacks go into style and modifier, in the order AssigneePicker takes them.
     */
    constructor(
        users: List<*>,
        enabled: Boolean,
        ids: Set<*>,
        text: String,
        action: () -> Unit,
        callback: Function4<*, *, *, *, *>,
        otherCallback: Function4<*, *, *, *, *>,
        changed: Int,
        flags: Int,
    ) : this(0, users, enabled, ids, text, action, callback, otherCallback, changed, flags)

    /**
     * Variant 4: refreshing is kept in enabled and passed first, onRefresh in action, modifier in
     * content, refreshState in provider, alignment in state, indicator in style and content in
     * modifier.
     */
    constructor(
        refreshing: Boolean,
        onRefresh: () -> Unit,
        modifier: o_2,
        refreshState: q,
        alignment: c_2,
        indicator: Function3<*, *, *, *>,
        content: Function3<*, *, *, *>,
        changed: Int,
        flags: Int,
    ) : this(4, modifier, refreshing, refreshState, alignment, onRefresh, indicator, content, changed, flags)

    /**
     * The changed value passed in here is not used: each branch rebuilds its flags from the
     * changed value captured at construction, and flags is forwarded as it was stored.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // Setting the lowest bit tells Compose to run the call again rather than skip it.
                // For example, a captured 0 becomes 1 and a captured 6 becomes 7 before
                // updateChangedFlags processes the value.
                val changed2 = updateChangedFlags(this.changed or 1)
                AssigneePicker(
                    content as List<*>,
                    enabled,
                    provider as Set<*>,
                    state as String,
                    action as () -> Unit,
                    style as Function4<*, *, *, *, *>,
                    modifier as Function4<*, *, *, *, *>,
                    composer,
                    changed2,
                    flags
                )
            }

            1 -> {
                val changed2 = updateChangedFlags(this.changed or 1)
                a2_2.b(
                    content as b2_2,
                    provider as o_2,
                    state as q1_2,
                    action as Function2<*, *, *>,
                    style as Function2<*, *, *>,
                    enabled,
                    modifier as j1_2,
                    composer,
                    changed2,
                    flags
                )
            }

            2 -> {
                val changed2 = updateChangedFlags(this.changed or 1)
                z3_2.i(
                    action as () -> Unit,
                    content as o_2,
                    enabled,
                    provider as W_2,
                    state as Y2_2,
                    style as l_2,
                    modifier as Function2<*, *, *>,
                    composer,
                    changed2,
                    flags
                )
            }

            3 -> {
                val changed2 = updateChangedFlags(this.changed or 1)
                m6_2.c(
                    content as p6_2,
                    provider as o_2,
                    enabled,
                    state as W5,
                    action as l_2,
                    style as Function3<*, *, *, *>,
                    modifier as Function3<*, *, *, *>,
                    composer,
                    changed2,
                    flags
                )
            }

            4 -> {
                val changed2 = updateChangedFlags(this.changed or 1)
                h_2.a(
                    enabled,
                    action as () -> Unit,
                    content as o_2,
                    provider as q,
                    state as c_2,
                    style as Function3<*, *, *, *>,
                    modifier as Function3<*, *, *, *>,
                    composer,
                    changed2,
                    flags
                )
            }

            5 -> {
                val changed2 = updateChangedFlags(this.changed or 1)
                a_2.c(
                    content as D0_2,
                    enabled,
                    provider as o_2,
                    action as N_2,
                    style as O,
                    state as String,
                    modifier as Function3<*, *, *, *>,
                    composer,
                    changed2,
                    flags
                )
            }

            else -> {
                val changed2 = updateChangedFlags(this.changed or 1)
                a_2.b(
                    content as E_2,
                    enabled,
                    provider as o_2,
                    action as N_2,
                    style as O,
                    state as String,
                    modifier as Function3<*, *, *, *>,
                    composer,
                    changed2,
                    flags
                )
            }
        }
    }
}
