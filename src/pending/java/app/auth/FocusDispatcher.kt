/*
 * Runs one of fourteen zero-argument actions on a bound receiver, chosen by type: reading a token,
 * setting up content capture for a view, clearing or querying focus, launching a summary
 * coroutine, reloading a view model, or running a focus sweep. The sweep (type 12) walks three
 * node collections held by the manager in a fixed order. The properties pass adds reachable v_2
 * nodes to targetNodes. The event pass checks against targetNodes and fills invalidatedTargets.
 * The target pass reads both, then each collection is checked.
 */
package app.auth

import I0.S_2
import I0.z_2
import L0.f_2
import L0.g_2
import N6.L_2
import android.os.Build
import android.view.View
import android.view.contentcapture.ContentCaptureSession
import androidx.activity.C_2
import androidx.lifecycle.g0_2
import app.analytics.ui.FetchSummaryCoroutine
import app.analytics.ui.InsightsUiState
import app.session.PreferencesStore
import com.talvitor.work.presentation.screens.curator.insights.CuratorInsightsViewModel
import com.talvitor.work.presentation.screens.factory.EngineerViewModel
import com.talvitor.work.presentation.screens.factory.ProductionChiefViewModel
import com.talvitor.work.presentation.screens.factory.SeniorWorkerViewModel
import com.talvitor.work.presentation.screens.factory.SupplierViewModel
import i0.p_2
import kotlin.jvm.internal.j_2
import n0.u_2
import n0.v_2
import p6.A_2

/**
 * Bound member reference; [type] selects which member is called on the reference's receiver.
 */
class FocusDispatcher(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val type: Int
) : j_2(arity, flags, owner, boundReceiver, name, signature), C6.a_2 {
    /**
     * Each branch casts receiver to the class it expects, so a type paired with the wrong receiver
     * throws ClassCastException; branches that only perform an action return unit.
     */
    override fun invoke(): Any? {
        // Read once up front: the event pass gives it to event nodes whose head is not attached or
        // that reach no target, and the default branch compares against it.
        val inactive = u_2.Inactive
        val unit = A_2.a
        when (this.type) {
            0 -> {
                // The token is read again on every invoke, so each call sees the value stored at
                // that moment rather than one captured when the reference was built.
                return (this.receiver as PreferencesStore).getToken()
            }
            1 -> {
                val view = this.receiver as View
                S_2.b
                // The two version checks are independent: on API 30 and above g_2.a(view, 1) runs
                // first, then on API 29 and above a session is looked up; below 29 the branch
                // always returns null.
                val sdkInt = Build.VERSION.SDK_INT
                if (sdkInt >= 30) {
                    g_2.a(view, 1)
                }
                if (sdkInt >= 29) {
                    val session: ContentCaptureSession? = f_2.a(view)
                    // With no session the branch falls through to null, the same result as on
                    // older API levels.
                    if (session != null) {
                        return L0.d_2(session, view)
                    }
                }
                return null
            }
            2 -> {
                val composeView = this.receiver as z_2
                // clearFocus is called only when the view or one of its descendants holds focus,
                // so an unfocused view is left untouched.
                if (composeView.isFocused || composeView.hasFocus()) {
                    composeView.clearFocus()
                }
                return unit
            }
            // Unlike the action branches, this returns whatever u() yields instead of unit.
            3 -> return (this.receiver as z_2).u()
            // Types 4 and 5 make the identical call on a C_2 receiver.
            4 -> {
                (this.receiver as C_2).e()
                return unit
            }
            5 -> {
                (this.receiver as C_2).e()
                return unit
            }
            6 -> {
                val curatorInsightsViewModel = this.receiver as CuratorInsightsViewModel
                // The period is read from the current state at invoke time; the cast throws
                // ClassCastException if the state value is not an InsightsUiState.
                val period = (curatorInsightsViewModel.mutableState.value as InsightsUiState).period
                // The new coroutine carries the view model and that period, and is handed to L_2.n
                // together with g0_2.j of the view model and the constant 3.
                L_2.n(
                    g0_2.j(curatorInsightsViewModel),
                    null,
                    null,
                    FetchSummaryCoroutine(
                        curatorInsightsViewModel,
                        period,
                        null
                    ),
                    3
                )
                return unit
            }
            // Types 7 to 11 differ only in the receiver class whose reload is called; 8 and 9 both
            // reload a ProductionChiefViewModel.
            7 -> {
                (this.receiver as EngineerViewModel).reload()
                return unit
            }
            8 -> {
                (this.receiver as ProductionChiefViewModel).reload()
                return unit
            }
            9 -> {
                (this.receiver as ProductionChiefViewModel).reload()
                return unit
            }
            10 -> {
                (this.receiver as SeniorWorkerViewModel).reload()
                return unit
            }
            11 -> {
                (this.receiver as SupplierViewModel).reload()
                return unit
            }
            // Pass order matters: the event pass tests membership in targetNodes, which only the
            // properties pass fills, and the target pass reads invalidatedTargets, which only the
            // event pass fills.
            12 -> {
                val manager = this.receiver as n0.f_2
                val propertiesNodes = manager.e
                val propertiesElements = propertiesNodes.b
                val propertiesMetadata = propertiesNodes.a
                // size - 2 is the index of the last group scanned; a metadata array of a single
                // long gives -1, and the loop is skipped entirely.
                val propertiesLast = propertiesMetadata.size - 2
                val targetNodes = manager.c
                if (propertiesLast >= 0) {
                    var group = 0
                    while (true) {
                        // The low byte of slots always belongs to the slot being examined, because
                        // slots is shifted right by 8 after each slot.
                        var slots = propertiesMetadata[group]
                        // Groups of eight slots; a slot byte below 0x80 holds an element
                        if ((slots.inv() shl 7 and slots and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                            // For any group before the last, group - propertiesLast is negative,
                            // its inverse is non-negative, and ushr 31 gives 0, so count is 8; for
                            // the last group the difference 0 inverts to -1, ushr 31 gives 1, and
                            // count is 7.
                            val count = 8 - ((group - propertiesLast).inv() ushr 31)
                            for (slot in 0 until count) {
                                if ((slots and 0xffL) < 128L) {
                                    // The element index is group * 8 + slot, so group 2, slot 5
                                    // reads element 21.
                                    val propertiesNode = propertiesElements[(group shl 3) + slot] as p_2
                                    val headNode = propertiesNode.a
                                    // A properties node whose head lacks F is skipped, so it adds
                                    // nothing to targetNodes.
                                    if (headNode.F) {
                                        var stack: Y.d_2? = null
                                        var current: p_2? = headNode
                                        while (current != null) {
                                            if (current is v_2) {
                                                targetNodes.a(current)
                                            } else if ((current.i_2 and 0x400) != 0 && current is H0.n_2) {
                                                var delegate: p_2? = current.I
                                                // found counts delegates along the x chain whose i_2
                                                // has bit 0x400. The first becomes current. From the
                                                // second on, current (pushed once) and each further
                                                // match are pushed onto stack, which is created on
                                                // first need with capacity 16.
                                                var found = 0
                                                while (delegate != null) {
                                                    if ((delegate.i_2 and 0x400) != 0) {
                                                        if (++found == 1) {
                                                            current = delegate
                                                        } else {
                                                            if (stack == null) {
                                                                stack = Y.d_2(arrayOfNulls<p_2>(16))
                                                            }
                                                            if (current != null) {
                                                                stack.c(current)
                                                                current = null
                                                            }
                                                            stack.c(delegate)
                                                        }
                                                    }
                                                    delegate = delegate.x
                                                }
                                                // Exactly one match leaves current pointing at it,
                                                // and the walk continues there without consulting
                                                // stack.
                                                if (found == 1) {
                                                    continue
                                                }
                                            }
                                            current = H0.f_2.f(stack)
                                        }
                                        val start = propertiesNode.a
                                        // This is the same head node whose F was already required
                                        // to be true before the walk above.
                                        if (!start.F) {
                                            throw IllegalStateException("visitChildren called on an unattached node")
                                        }
                                        // branches starts with the head's x child, or, when the
                                        // head has none, with whatever H0.f_2.b pushes for the
                                        // head.
                                        val branches = Y.d_2(arrayOfNulls<p_2>(16))
                                        val child = start.x
                                        if (child == null) {
                                            H0.f_2.b(branches, start)
                                        } else {
                                            branches.c(child)
                                        }
                                        // A popped entry whose p lacks bit 0x400 is not visited;
                                        // H0.f_2.b is applied to it and the loop takes the next
                                        // entry.
                                        while (branches.m()) {
                                            val popped = branches.o(branches.i - 1) as p_2
                                            if ((popped.p and 0x400) == 0) {
                                                H0.f_2.b(branches, popped)
                                                continue
                                            }
                                            var node: p_2? = popped
                                            // Scans along the x chain from the popped node; the
                                            // first node whose i_2 has bit 0x400 gets the same
                                            // walk as the head, and the break then stops this
                                            // chain scan.
                                            while (node != null) {
                                                if ((node.i_2 and 0x400) != 0) {
                                                    var nodeStack: Y.d_2? = null
                                                    var visited: p_2? = node
                                                    while (visited != null) {
                                                        if (visited is v_2) {
                                                            targetNodes.a(visited)
                                                        } else if ((visited.i_2 and 0x400) != 0 && visited is H0.n_2) {
                                                            var delegate: p_2? = visited.I
                                                            var found = 0
                                                            while (delegate != null) {
                                                                if ((delegate.i_2 and 0x400) != 0) {
                                                                    if (++found == 1) {
                                                                        visited = delegate
                                                                    } else {
                                                                        if (nodeStack == null) {
                                                                            nodeStack = Y.d_2(arrayOfNulls<p_2>(16))
                                                                        }
                                                                        if (visited != null) {
                                                                            nodeStack.c(visited)
                                                                            visited = null
                                                                        }
                                                                        nodeStack.c(delegate)
                                                                    }
                                                                }
                                                                delegate = delegate.x
                                                            }
                                                            if (found == 1) {
                                                                continue
                                                            }
                                                        }
                                                        visited = H0.f_2.f(nodeStack)
                                                    }
                                                    break
                                                }
                                                node = node.x
                                            }
                                        }
                                    }
                                }
                                // Moves the next slot's byte into the low position.
                                slots = slots shr 8
                            }
                            // Only the last group has a count below 8, so this ends the scan after
                            // it.
                            if (count != 8) {
                                break
                            }
                        }
                        // Ends the scan after the last group even when that group failed the test
                        // and was not scanned.
                        if (group == propertiesLast) {
                            break
                        }
                        group++
                    }
                }
                // Runs only after every properties element has been walked, before the event pass
                // reads targetNodes.
                propertiesNodes.b()
                val eventNodes = manager.d
                val eventElements = eventNodes.b
                val eventMetadata = eventNodes.a
                // Same indexing as the properties pass: the last group index is size - 2, and -1
                // skips the loop.
                val eventLast = eventMetadata.size - 2
                // Filled by the event pass with targets that were already in targetNodes when an
                // event node reached them; the target pass reads it.
                val invalidatedTargets = manager.f
                if (eventLast >= 0) {
                    var group = 0
                    while (true) {
                        var slots = eventMetadata[group]
                        if ((slots.inv() shl 7 and slots and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                            // As before, count is 8 for every group but the last, where it is 7.
                            val count = 8 - ((group - eventLast).inv() ushr 31)
                            for (slot in 0 until count) {
                                if ((slots and 0xffL) < 128L) {
                                    val eventNode = eventElements[(group shl 3) + slot] as n0.d_2
                                    val eventModifier = eventNode as p_2
                                    val headNode = eventModifier.a
                                    // An event node whose head lacks F gets the inactive state at
                                    // once and is not walked.
                                    if (!headNode.F) {
                                        eventNode.e0(inactive)
                                    } else {
                                        // Per-node state: lastTarget is the most recent v_2
                                        // reached, hasMultipleTargets becomes true on the second
                                        // one, and needsUpdate becomes false once any reached
                                        // target is already in targetNodes.
                                        var hasMultipleTargets = false
                                        var lastTarget: v_2? = null
                                        var stack: Y.d_2? = null
                                        var needsUpdate = true
                                        var current: p_2? = headNode
                                        while (current != null) {
                                            if (current is v_2) {
                                                val target: v_2 = current
                                                if (lastTarget != null) {
                                                    hasMultipleTargets = true
                                                }
                                                // A target already in targetNodes goes into
                                                // invalidatedTargets, and this event node then gets
                                                // no e0 call in this pass.
                                                if (targetNodes.c(target)) {
                                                    invalidatedTargets.a(target)
                                                    needsUpdate = false
                                                }
                                                lastTarget = target
                                            } else if ((current.i_2 and 0x400) != 0 && current is H0.n_2) {
                                                var delegate: p_2? = current.I
                                                var found = 0
                                                while (delegate != null) {
                                                    if ((delegate.i_2 and 0x400) != 0) {
                                                        if (++found == 1) {
                                                            current = delegate
                                                        } else {
                                                            if (stack == null) {
                                                                stack = Y.d_2(arrayOfNulls<p_2>(16))
                                                            }
                                                            if (current != null) {
                                                                stack.c(current)
                                                                current = null
                                                            }
                                                            stack.c(delegate)
                                                        }
                                                    }
                                                    delegate = delegate.x
                                                }
                                                if (found == 1) {
                                                    continue
                                                }
                                            }
                                            // The walk rules match the properties pass, but here
                                            // targets are checked against targetNodes instead of
                                            // added to it.
                                            current = H0.f_2.f(stack)
                                        }
                                        val start = eventModifier.a
                                        if (!start.F) {
                                            throw IllegalStateException("visitChildren called on an unattached node")
                                        }
                                        val branches = Y.d_2(arrayOfNulls<p_2>(16))
                                        val child = start.x
                                        if (child == null) {
                                            H0.f_2.b(branches, start)
                                        } else {
                                            branches.c(child)
                                        }
                                        while (branches.m()) {
                                            // Entries are taken from index i - 1, so the most
                                            // recently pushed branch is handled first.
                                            val popped = branches.o(branches.i - 1) as p_2
                                            if ((popped.p and 0x400) == 0) {
                                                H0.f_2.b(branches, popped)
                                            } else {
                                                var node: p_2? = popped
                                                while (node != null) {
                                                    if ((node.i_2 and 0x400) != 0) {
                                                        var nodeStack: Y.d_2? = null
                                                        var visited: p_2? = node
                                                        while (visited != null) {
                                                            if (visited is v_2) {
                                                                val target: v_2 = visited
                                                                if (lastTarget != null) {
                                                                    hasMultipleTargets = true
                                                                }
                                                                if (targetNodes.c(target)) {
                                                                    invalidatedTargets.a(target)
                                                                    needsUpdate = false
                                                                }
                                                                lastTarget = target
                                                            } else if ((visited.i_2 and 0x400) != 0 &&
                                                                visited is H0.n_2
                                                            ) {
                                                                var delegate: p_2? = visited.I
                                                                var found = 0
                                                                while (delegate != null) {
                                                                    if ((delegate.i_2 and 0x400) != 0) {
                                                                        if (++found == 1) {
                                                                            visited = delegate
                                                                        } else {
                                                                            if (nodeStack == null) {
                                                                                nodeStack = Y.d_2(arrayOfNulls<p_2>(16))
                                                                            }
                                                                            if (visited != null) {
                                                                                nodeStack.c(visited)
                                                                                visited = null
                                                                            }
                                                                            nodeStack.c(delegate)
                                                                        }
                                                                    }
                                                                    delegate = delegate.x
                                                                }
                                                                if (found == 1) {
                                                                    continue
                                                                }
                                                            }
                                                            visited = H0.f_2.f(nodeStack)
                                                        }
                                                        break
                                                    }
                                                    node = node.x
                                                }
                                            }
                                        }
                                        // Example: one target not in targetNodes gives
                                        // e0(lastTarget.R0()); two or more give
                                        // e0(n0.e_2.o(eventNode)); none gives e0(inactive).
                                        if (needsUpdate) {
                                            eventNode.e0(
                                                if (hasMultipleTargets) {
                                                    n0.e_2.o(eventNode)
                                                } else if (lastTarget != null) {
                                                    lastTarget.R0()
                                                } else {
                                                    inactive
                                                }
                                            )
                                        }
                                    }
                                }
                                slots = slots shr 8
                            }
                            if (count != 8) {
                                break
                            }
                        }
                        if (group == eventLast) {
                            break
                        }
                        group++
                    }
                }
                // Runs only after all event elements have been handled, before the target pass.
                eventNodes.b()
                val targetElements = targetNodes.b
                val targetMetadata = targetNodes.a
                val targetLast = targetMetadata.size - 2
                if (targetLast >= 0) {
                    var group = 0
                    while (true) {
                        var slots = targetMetadata[group]
                        if ((slots.inv() shl 7 and slots and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                            // Same slot scan as the earlier passes; count is 7 only for the last
                            // group.
                            val count = 8 - ((group - targetLast).inv() ushr 31)
                            for (slot in 0 until count) {
                                if ((slots and 0xffL) < 128L) {
                                    val target = targetElements[(group shl 3) + slot] as v_2
                                    // A target whose F is false gets no U0 and no n0.e_2.A call.
                                    if (target.F) {
                                        // The state is read before and after U0. n0.e_2.A runs
                                        // when U0 changed it, or when the event pass put the
                                        // target in invalidatedTargets; an unchanged target
                                        // outside that set gets no call.
                                        val previousState = target.R0()
                                        target.U0()
                                        if (previousState != target.R0() || invalidatedTargets.c(target)) {
                                            n0.e_2.A(target)
                                        }
                                    }
                                }
                                slots = slots shr 8
                            }
                            if (count != 8) {
                                break
                            }
                        }
                        if (group == targetLast) {
                            break
                        }
                        group++
                    }
                }
                // These run only after all three passes, and manager.b is invoked after them.
                targetNodes.b()
                invalidatedTargets.b()
                manager.b.invoke()
                // Each collection must return true from g() here. The first that does not has its
                // message passed to z0.c_2.O, and a NullPointerException is thrown, so later
                // checks are skipped.
                if (!propertiesNodes.g()) {
                    z0.c_2.O("Unprocessed FocusProperties nodes")
                    throw NullPointerException()
                }
                if (!eventNodes.g()) {
                    z0.c_2.O("Unprocessed FocusEvent nodes")
                    throw NullPointerException()
                }
                if (!targetNodes.g()) {
                    z0.c_2.O("Unprocessed FocusTarget nodes")
                    throw NullPointerException()
                }
                return unit
            }
            else -> {
                // Reached for every type above 12.
                val owner = this.receiver as androidx.compose.ui.focus.b_2
                // owner.c runs only when owner.f reports the inactive state; any other state
                // leaves it alone.
                if (owner.f.R0() == inactive) {
                    owner.c.invoke()
                }
                return unit
            }
        }
    }
}
