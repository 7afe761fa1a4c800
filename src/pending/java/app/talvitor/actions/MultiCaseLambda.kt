/*
 * Runs one of 29 unrelated one-argument bodies, chosen by the integer selector, against a single
 * captured receiver. Each body casts both the argument and the receiver to the types it needs, so
 * a selector paired with the wrong receiver fails with ClassCastException. The only state the
 * bodies share is what the receiver object holds. Several cases take drag deltas for two different
 * layout states and feed them through a pending-scroll accumulator. Others clamp a drag against a
 * maximum, rewrite the stored saved-account list, update a quantity in a retry loop, or append
 * header and row items to a list builder.
 */
package app.talvitor.actions

import Q.d4_2
import android.os.CancellationSignal
import authphone.PhoneSubmitCoroutine
import com.talvitor.work.data.models.SavedAccount
import com.talvitor.work.data.models.Tool
import com.talvitor.work.presentation.components.VoiceCaptureViewModel
import com.talvitor.work.presentation.screens.auth.login.LoginViewModel
import com.talvitor.work.presentation.screens.auth.phone.AuthPhoneViewModel
import com.talvitor.work.presentation.screens.toolkits.ToolKitCreateViewModel
import itemviews.ItemRowContent
import app.ui.lists2.LazyItemContent
import loginstate.LoginAccountState
import loginstate.LoginIdle
import app.toolkit.SectionItemContent
import app.toolkit.ToolKitCreateUiState
import ui.DisposeAction
import ui.PositionState
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.ExecutorService
import kotlin.jvm.internal.Lambda
import kotlin.math.abs

/** Holds the bodies of several one-argument lambdas; [selector] chooses which body runs with the captured [receiver]. */
class MultiCaseLambda(
    @JvmField val receiver: Any?,
    @JvmField val selector: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Selectors 0 through 28 have their own branches. Any other value, negatives included, falls
     * into the else branch at the end.
     */
    override fun invoke(p1: Any?): Any? {
        when (selector) {
            0 -> {
                val scope = p1 as F0.a0_2

                val vHolder = receiver as Y.d_2
                val size = vHolder.i
                // The loop below reads content[0] before it checks the bound, so this guard keeps
                // an empty holder from touching the array at all.
                if (size > 0) {
                    val content = vHolder.a
                    var i = 0
                    // Calls b() on the first size entries of the array. Any slots past size are
                    // never visited.
                    while (true) {
                        (content[i] as F0.N_2).b()
                        i++
                        if (i >= size) break
                    }
                }

                return Unit
            }

            1 -> {
                val explicit = p1 as Throwable?

                val launchHolder = receiver as B0.P_2
                // Passes the throwable, which may be null, to the held object and then clears the
                // field. Because of the safe call, a second invocation does nothing.
                launchHolder.i?.n(explicit)
                launchHolder.i = null

                return Unit
            }

            2 -> {
                // The delta is negated on the way in and negated again at the return. The caller
                // therefore gets back the amount consumed in its own sign convention.
                var floatValueNegated = -(p1 as Number).toFloat()
                val lazyLayoutConfig = receiver as C.M

                // Nothing is consumed when the delta is negative and c() is false, or positive and
                // b() is false. The branch then returns zero.
                val atEndAndScrollingForward = floatValueNegated < 0.0f && !lazyLayoutConfig.c()
                val atStartAndScrollingBackward = floatValueNegated > 0.0f && !lazyLayoutConfig.b()

                if (atEndAndScrollingForward || atStartAndScrollingBackward) {
                    floatValueNegated = 0.0f
                } else {
                    // Before the new delta is added, the accumulator h must be within ±0.5.
                    // Otherwise the IllegalStateException below is thrown.
                    val checkIsZero = abs(lazyLayoutConfig.h) <= 0.5f
                    if (!checkIsZero) {
                        throw IllegalStateException("entered drag with non-zero pending scroll: " + lazyLayoutConfig.h)
                    }

                    lazyLayoutConfig.h += floatValueNegated
                    val pending = lazyLayoutConfig.h
                    // Work happens only once the accumulated magnitude exceeds 0.5. For example, h
                    // = 0.3 plus a delta of -10 gives -9.7, and Math.round turns that into -10.
                    if (abs(pending) > 0.5f) {
                        val lazyIntervalList = lazyLayoutConfig.f.value as C.z_2
                        val pendingInt = Math.round(pending)

                        val secondary = lazyLayoutConfig.c

                        // The secondary list is asked only if the primary d call returned true.
                        // bothDid is false as soon as either call refuses the shift.
                        val primaryDid = lazyIntervalList.d(pendingInt, !lazyLayoutConfig.b)
                        val bothDid = if (primaryDid && secondary != null)
                            secondary.d(pendingInt, true)
                        else
                            primaryDid

                        // On refusal, k() is called on the k field when it is set, then i receives
                        // the change in h measured against the value read before, together with
                        // h(). On success, the new list is stored through g, v_3 is signalled, and
                        // i receives that same difference.
                        if (!bothDid) {
                            val scrollLimit = lazyLayoutConfig.k
                            if (scrollLimit != null) {
                                (scrollLimit as H0.G_2).k()
                            }
                            lazyLayoutConfig.i(pending - lazyLayoutConfig.h, lazyLayoutConfig.h())
                        } else {
                            lazyLayoutConfig.g(lazyIntervalList, lazyLayoutConfig.b, true)
                            lazyLayoutConfig.v_3.value = Unit
                            lazyLayoutConfig.i(pending - lazyLayoutConfig.h, lazyIntervalList)
                        }
                    }

                    // When more than 0.5 is still pending, that remainder is taken out of the
                    // delta and h is reset. With delta -10 and h still -10, the method returns 0.
                    // If h had dropped to -0.3, the method returns 10.
                    if (!(abs(lazyLayoutConfig.h) <= 0.5f)) {
                        floatValueNegated -= lazyLayoutConfig.h
                        lazyLayoutConfig.h = 0.0f
                    }
                }

                return -floatValueNegated
            }

            3 -> {
                val explicit = p1 as Throwable?

                val actionHolder = receiver as C1.K_2
                // A non-null cause is wrapped in k_2 and handed to g.j. The path entry below is
                // removed whether or not there was an error.
                if (explicit != null) {
                    actionHolder.g.j(C1.k_2(explicit))
                }

                // The lock and the map both live on the companion, so every holder serialises on
                // the same monitor when it removes its file's absolute path.
                val lockObj = C1.K_2.k
                synchronized(lockObj) {
                    C1.K_2.j.remove(actionHolder.d().absolutePath)
                }

                return Unit
            }

            4 -> {
                var floatValueNegated = -(p1 as Number).toFloat()
                val listLayoutState = receiver as D.K_2

                val atEndAndScrollingForward = floatValueNegated < 0.0f && !listLayoutState.c()
                val atStartAndScrollingBackward = floatValueNegated > 0.0f && !listLayoutState.b()

                if (atEndAndScrollingForward || atStartAndScrollingBackward) {
                    floatValueNegated = 0.0f
                } else {
                    val checkIsZero = abs(listLayoutState.e) <= 0.5f
                    if (!checkIsZero) {
                        throw IllegalStateException("entered drag with non-zero pending scroll: " + listLayoutState.e)
                    }

                    listLayoutState.e += floatValueNegated

                    // The labelled block lets the in-place shift return early, which skips the
                    // fallback at the end that calls H0.G_2.k and h(..., g()).
                    run pendingScrollBlock@{
                        if (abs(listLayoutState.e) > 0.5f) {
                            val layoutResultObj = listLayoutState.c.value as D.x_2
                            val pendingFloat = listLayoutState.e
                            val pendingInt = E6.a_2.y(pendingFloat)

                            // An in-place shift is attempted only when e is false, g has items, a
                            // is non-null, and b minus the shift stays within [0, a.h).
                            if (!layoutResultObj.e) {
                                val visibleItems = layoutResultObj.g
                                if (!visibleItems.isEmpty()) {
                                    val measuredLine = layoutResultObj.a
                                    if (measuredLine != null) {
                                        val firstVisible = layoutResultObj.b - pendingInt
                                        if (firstVisible >= 0 && firstVisible < measuredLine.h) {
                                            val firstItem = q6.n_2.E0(visibleItems) as D.y_2
                                            val lastItem = q6.n_2.M0(visibleItems) as D.y_2

                                            val endPadding = layoutResultObj.i
                                            val startPadding = layoutResultObj.h
                                            val scrollState = layoutResultObj.k

                                            // For a negative shift, the smaller of the first and
                                            // last item's end room, H plus n minus padding, must
                                            // exceed -pendingInt. For a positive shift, the
                                            // smaller start room must exceed pendingInt. For
                                            // example, pendingInt -5 with ends 20 and 8 gives min
                                            // 8 > 5, so the shift goes ahead.
                                            val canScrollMore = if (pendingInt < 0) {
                                                val firstEnd = Z6.o_2.H(firstItem, scrollState) + firstItem.n - startPadding
                                                val lastEnd = Z6.o_2.H(lastItem, scrollState) + lastItem.n - endPadding
                                                val minEnd = Math.min(firstEnd, lastEnd)
                                                minEnd > -pendingInt
                                            } else {
                                                val firstStart = startPadding - Z6.o_2.H(firstItem, scrollState)
                                                val lastStart = endPadding - Z6.o_2.H(lastItem, scrollState)
                                                val minStart = Math.min(firstStart, lastStart)
                                                minStart > pendingInt
                                            }

                                            if (canScrollMore) {
                                                layoutResultObj.b -= pendingInt

                                                val size = visibleItems.size
                                                var idx = 0
                                                while (idx < size) {
                                                    val item = visibleItems[idx] as D.y_2
                                                    // q packs two 32-bit ints, one in the high half and
                                                    // one in the low half. When c is true, the shift
                                                    // goes into the low half, otherwise into the high
                                                    // half. L then repacks them.
                                                    val offsetPacked = item.q
                                                    val vertical = item.c
                                                    val mainOffset = if (vertical) {
                                                        (offsetPacked shr 32).toInt()
                                                    } else {
                                                        (offsetPacked shr 32).toInt() + pendingInt
                                                    }
                                                    val crossOffset = if (vertical) {
                                                        (offsetPacked and 0xFFFFFFFFL).toInt() + pendingInt
                                                    } else {
                                                        (offsetPacked and 0xFFFFFFFFL).toInt()
                                                    }
                                                    item.q = Z6.l_2.L(mainOffset, crossOffset)

                                                    // Calls j.a once for each index in g, always passing
                                                    // the item's b.
                                                    val placeableCount = item.g.size
                                                    var p = 0
                                                    while (p < placeableCount) {
                                                        item.j.a(p, item.b)
                                                        p++
                                                    }
                                                    idx++
                                                }

                                                // Records the shift in d. The flag c is set by the
                                                // first positive shift and is never cleared here.
                                                layoutResultObj.d = pendingInt
                                                if (!layoutResultObj.c && pendingInt > 0) {
                                                    layoutResultObj.c = true
                                                }

                                                // Stores the shifted result through f, signals p,
                                                // and reports the change in e to h.
                                                listLayoutState.f(layoutResultObj, true)
                                                listLayoutState.p.value = Unit
                                                listLayoutState.h(pendingFloat - listLayoutState.e, layoutResultObj)
                                                return@pendingScrollBlock
                                            }
                                        }
                                    }
                                }
                            }

                            // Fallback path, taken when no in-place shift happened or when it was
                            // not allowed.
                            val scrollLimit = listLayoutState.h
                            if (scrollLimit != null) {
                                (scrollLimit as H0.G_2).k()
                            }
                            listLayoutState.h(pendingFloat - listLayoutState.e, listLayoutState.g())
                        }
                    }

                    // Same remainder handling as in the other drag case: anything over 0.5 that is
                    // still pending is subtracted from the delta, and e is reset.
                    if (!(abs(listLayoutState.e) <= 0.5f)) {
                        floatValueNegated -= listLayoutState.e
                        listLayoutState.e = 0.0f
                    }
                }

                return -floatValueNegated
            }

            5 -> {
                val entry = p1 as Map.Entry<*, *>
                val key = entry.key
                val slot = entry.value as F0.k0_2?

                val provider = receiver as F0.I_2
                val index = provider.F.k(key)
                // Returns false when F.k places the key inside [0, r). Otherwise it calls a() on
                // the slot and returns true. In that branch the slot must be non-null, or !!
                // throws NullPointerException.
                val shouldRemove = if (index >= 0 && index < provider.r) {
                    false
                } else {
                    slot!!.a()
                    true
                }

                return shouldRemove
            }

            6 -> {
                val it = p1 as F0.u_2

                // Asks the node returned by h(it) for bounds through R(it, true), packs the two
                // bound values into one offset, and publishes it to position.
                val bounds = F0.j0_2.h(it).R(it, true)
                val offset = Z7.c_2.m(bounds.a, bounds.b)

                (receiver as PositionState).position.value = o0.c_2(offset)
                return Unit
            }

            7 -> {
                val disposable = p1 as W.O
                val exe = receiver as ExecutorService

                // The argument is ignored. The result pairs the executor with tag 0, just as the
                // two related branches pair their receivers with tags 1 and 3.
                return DisposeAction(exe, 0)
            }

            8 -> {
                val disposable = p1 as W.O
                val viewModel = receiver as VoiceCaptureViewModel

                return DisposeAction(viewModel, 1)
            }

            9 -> {
                val key = p1 as O0.v_2
                val propertyKey = L.B_2.c

                // Builds an A_2 from Cursor and the receiver's a() value, then stores it on the
                // key under property c.
                val state = L.A_2(H.L_2.Cursor, (receiver as L.l_2).a(), 2, true)
                (key as O0.k_2).h(propertyKey, state)
                return Unit
            }

            10 -> {
                val cap = (p1 as p0.G_2).a

                val receiverRun = receiver as F0.u_2
                // cap is forwarded to J only when n() is true. Otherwise nothing happens.
                if (receiverRun.n()) {
                    val n = F0.j0_2.h(receiverRun)
                    n.J(receiverRun, cap)
                }
                return Unit
            }

            11 -> {
                var dragAmount = (p1 as Number).toFloat()
                val sliderState = receiver as H.A0_2
                // Clamps the drag so the value stays within [0, max]. With current 0.8, max 1.0
                // and drag 0.5, the target 1.3 is too high, so the drag becomes 0.2 and the value
                // ends at 1.0. With current 0.3 and drag -1, the drag becomes -0.3 and the value
                // ends at 0.
                val target = sliderState.a.f() + dragAmount
                val max = sliderState.b
                val maxValue = max.f()
                val current = sliderState.a
                if (target > maxValue) {
                    dragAmount = max.f() - current.f()
                } else if (target < 0.0f) {
                    dragAmount = -current.f()
                }
                // Returns the drag that was actually applied, which can be smaller than the
                // requested one.
                current.i(current.f() + dragAmount)
                return dragAmount
            }

            12 -> {
                val snapshot = p1 as H0.a_2

                // Nothing runs unless M() is true. When a().b is set, L() runs before the entries
                // are replayed.
                if (snapshot.M()) {
                    if (snapshot.a().b) {
                        snapshot.L()
                    }

                    // Each entry of a().i is applied to opts against snapshot.f().
                    val iter = snapshot.a().i.entries.iterator()
                    val opts = receiver as H0.H_2
                    while (iter.hasNext()) {
                        val entry = iter.next()
                        H0.H_2.a(opts, entry.key as F0.p_2, (entry.value as Number).toInt(), snapshot.f())
                    }

                    var current = snapshot.f().I!!

                    while (current != opts.a.f()) {
                        val keys = opts.c(current).keys
                        for (backKey in keys) {
                            val size = opts.d(current, backKey as F0.p_2)
                            H0.H_2.a(opts, backKey, size, current)
                        }
                        current = current.I!!
                    }
                }

                return Unit
            }

            13 -> {
                val disposable = p1 as W.O
                val owner = receiver as I0.z0_2

                return DisposeAction(owner, 3)
            }

            14 -> {
                val scope = p1 as r0.f_2
                val canvas = scope.f0().C()
                val renderer = receiver as I0.G0_2

                // When p is null, the branch draws nothing.
                val r = renderer.p
                if (r != null) {
                    r.invoke(canvas, scope.f0().i_2 as s0.b_2)
                }
                return Unit
            }

            15 -> {
                val key = p1 as W0.q as W0.r
                // Any pending input is passed to a once and then cleared, so a repeat call does
                // not pass it again.
                val currentInput = key.b
                currentInput?.let { key.a(it) }
                key.b = null

                val owner = receiver as I0.I0_2
                val list = owner.d
                val size = list.i
                // Linear search over the first i elements of the list for the first one equal to
                // the key. Only that first match is removed through o.
                var foundIndex = -1
                if (size > 0) {
                    val elements = list.a
                    for (i in 0 until size) {
                        val ref: Any? = elements[i] as WeakReference<*>?
                        if (ref == key) {
                            foundIndex = i
                            break
                        }
                    }
                }

                if (foundIndex >= 0) {
                    list.o(foundIndex)
                }

                // After the removal, owner.b is invoked only if l() reports true.
                if (list.l()) {
                    owner.b.invoke()
                }
                return Unit
            }

            16 -> {
                val run = p1 as W0.i
                (receiver as J.G_2).a(run)
                return Unit
            }

            17 -> {
                val index = (p1 as Number).toInt()
                return (receiver as L6.g_2).g(index)
            }

            18 -> {
                val range = p1 as I6.h_2
                return L6.l_2.K0(receiver as CharSequence, range)
            }

            19 -> {
                val exp = p1 as Throwable?
                if (exp != null) {
                    (receiver as CancellationSignal).cancel()
                }
                return Unit
            }

            20 -> {
                val actionScope = p1 as H.X_2
                (receiver as n0.g_2 as androidx.compose.ui.focus.b_2).e(6)
                return Unit
            }

            21 -> {
                val target = p1 as String
                val viewModel = receiver as LoginViewModel
                val idle = LoginIdle
                val store = viewModel.accountStore

                // Keeps every saved account whose normalized login differs from the removed one
                val normalizedTarget = L6.l_2.S0(target).toString().lowercase(Locale.ROOT)
                val remaining = ArrayList<Any?>()
                for (account in store.getAccounts()) {
                    val login = L6.l_2.S0((account as SavedAccount).login).toString().lowercase(Locale.ROOT)
                    if (login != normalizedTarget) {
                        remaining.add(account)
                    }
                }
                // The filtered list is serialised with Gson and written under accountsKey. apply()
                // commits the write to SharedPreferences asynchronously.
                val editor = store.preferences().edit()
                val json = store.gson.toJson(remaining)
                editor.putString(store.accountsKey, json).apply()

                // Re-reads the stored accounts and pushes them to savedAccounts, so observers see
                // the list as it was persisted.
                val accounts = store.getAccounts()
                val accountsFlow = viewModel.savedAccounts
                accountsFlow.j(accounts)

                val stateFlow = viewModel.uiState
                val state = stateFlow.value
                val selected = if (state is LoginAccountState) state else null
                // Inputs are cleared and the state returns to idle only when the current state is
                // a LoginAccountState whose login matches the target according to X.
                if (selected != null && L6.u_2.X(selected.login, target)) {
                    viewModel.loginInput.j("")
                    viewModel.passwordInput.j("")
                    (accountsFlow.value as List<*>).isEmpty()
                    stateFlow.j(idle)
                }
                return Unit
            }

            22 -> {
                // The float is truncated toward zero, so 3.9 becomes 3, before l is called with
                // the bounds 1 and 20.
                val selected = (p1 as Number).toFloat().toInt()
                val holder = receiver as ToolKitCreateViewModel
                val stateRef = holder.uiState
                // Rebuilds the copy from the latest value on every pass and keeps retrying until i
                // accepts the old/new pair.
                while (true) {
                    val oldState = stateRef.value
                    val updated = (oldState as ToolKitCreateUiState).copy(
                        quantity = e9.d_2.l(selected, 1, 20)
                    )
                    if (stateRef.i(oldState, updated)) {
                        break
                    }
                }
                return Unit
            }

            23 -> {
                val r = p1 as O0.v_2
                O0.t_2.h(r, (receiver as O0.h_2).a)
                return Unit
            }

            24 -> {
                // Two tools count as equal when their ids match, whatever their other fields hold.
                return (p1 as Tool).id == (receiver as Tool).id
            }

            25 -> {
                val destination = p1 as C.D_2
                val source = receiver as Map<*, *>
                // Entries are processed in the map's iteration order. Each entry adds one header
                // through a, then count rows through r, and the key, type and row factories all
                // share the same items list.
                for (entry in source.entries) {
                    val title = entry.key as String
                    val items = entry.value as List<*>

                    val section = SectionItemContent(3, title, items)
                    val header = e0.a_2(1895245213, true, section)
                    C.D_2.a(destination, null, header, 3)

                    val count = items.size
                    val keyFactory = LazyItemContent(items, 9)
                    val typeFactory = LazyItemContent(items, 10)
                    val rowContent = ItemRowContent(items, 4)
                    (destination as C.l_2).r(
                        count,
                        keyFactory,
                        typeFactory,
                        e0.a_2(
                            -632812321,
                            true,
                            rowContent
                        )
                    )
                }
                return Unit
            }

            26 -> {
                val cause = p1 as Throwable?
                (receiver as P6.v_2 as P6.u_2).k(null)
                return Unit
            }

            27 -> {
                val actionScope = p1 as H.X_2
                val triggered = receiver as AuthPhoneViewModel
                // The argument is unused. The coroutine is started through N6.L_2.n on the scope
                // that g0_2.j obtains for the view model.
                val scope = androidx.lifecycle.g0_2.j(triggered)
                N6.L_2.n(scope, null, null, PhoneSubmitCoroutine(triggered, null), 3)
                return Unit
            }

            28 -> {
                val r = p1 as O0.v_2
                // The receiver's a field must hold a String, or this cast throws.
                val text = (receiver as p6.k_2).a as String
                O0.t_2.d(r, text)
                return Unit
            }

            else -> {
                val density = p1 as p0.B_2
                val animatedValue = ((receiver as v.c_2).d() as Number).toFloat()
                val numerator = d4_2.d(density, animatedValue)
                val denominator = d4_2.e(density, animatedValue)
                // A denominator of exactly zero falls back to 1, which avoids Infinity or NaN. For
                // example, 6 over 3 gives 2.
                val isZero = denominator == 0.0f
                val finalSize = if (isZero) {
                    1.0f
                } else {
                    numerator / denominator
                }
                val layerScope = density as p0.T_2
                // Applies the computed value through h, then passes d4_2.c to q.
                layerScope.h(finalSize)
                layerScope.q(d4_2.c)
                return Unit
            }
        }
    }
}
