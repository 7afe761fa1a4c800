/*
 * Draws small pieces of chat-dialog UI: plain text labels, rows that pair an icon with a label, a
 * divider, a card item and two coloured rounded blocks. All of them go through one three-argument
 * function object whose caseIndex selects a branch of invoke. The companion object holds one
 * shared instance for each caseIndex from 0 to 29, so callers pass those constants as content
 * instead of creating new objects. Every branch casts its three arguments the same way and tests
 * the changed bits against the composer, which may end it early. Otherwise it emits text, icons
 * and spacers through the composer. Beyond those instances, the only shared state is the two icon
 * caches in z0.c_2, which cases 11 and 13 fill on first use.
 */
package app.messenger.ui

import Q.v7_2
import androidx.compose.foundation.lazy.LazyItemScope
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

/**
 * Содержимое кнопок и элементов списка; вариант выбирается по caseIndex.
 */
class ChatDialogLambda(arity: Int, @JvmField val caseIndex: Int) :
    Lambda<Unit>(arity), Function3<Any?, Any?, Any?, Unit> {

    /**
     * Dispatches on caseIndex. Each branch casts scopeArg to its receiver type, composerArg to
     * W.o_2 and changedArg to Number. A value of the wrong type fails at the cast, so an instance
     * must only be passed where its receiver is supplied: B.x_2 for case 0, LazyItemScope for
     * cases 4 and 15, and B.D0_2 for every other index.
     */
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Unit {
        // mod is the base value that every modifier chain in this method starts from. Cases that
        // stack several calls (0 and 13) build each chain from it separately, so no chain inherits
        // another's values.
        val mod = i0.n_2.b
        // Each inline case returns this same Unit from both its early-exit path and its normal
        // path, so invoke yields Unit on every route.
        val unitResult = Unit
        // Cases 0 to 22 and the default branch are written inline, while cases 23 to 28 call
        // private helpers. Index 29, and any negative or larger index, falls through to else and
        // draws its label, so an unexpected caseIndex still renders instead of failing.
        return when (caseIndex) {
            0 -> {
                // Case 0 is the only branch whose receiver is B.x_2. It calls scope.a(mod, …)
                // twice below, once with i0.b_2.i and once with i0.b_2.a.
                val scope = scopeArg as B.x_2
                val composer = composerArg as W.o_2
                val changed = (changedArg as Number).toInt()
                // пропуск, если параметры не изменились
                if (((if ((changed and 0xe) == 0) changed or (if ((composer as W.s_2).h(scope)) 4 else 2) else changed) and 0x5b) == 18) {
                    // Worked example of the test above. changed = 0 has no bits in 0xe, so it
                    // becomes 2 or 4 depending on composer.h(scope); 2 and 0x5b = 2, not 18, so
                    // the content is drawn. changed = 18 keeps its own bits (18 and 0xe = 2), and
                    // 18 and 0x5b = 18, so only then is impl.F() consulted. If F() returns true,
                    // impl.U() runs and the branch returns without drawing.
                    val impl = composer as W.s_2
                    if (impl.F()) {
                        impl.U()
                        return unitResult
                    }
                }
                // First block: scope.a joins mod with i0.b_2.i, a_2.l takes 5f and Z7.c_2.A takes
                // the shape from G.e_2.b(7f). padding and radius are kept as locals so the second
                // block reuses the same pair.
                val startModifier = scope.a(mod, i0.b_2.i)
                val padding = 5f
                val paddedStart = androidx.compose.foundation.layout.a_2.l(startModifier, padding)
                val radius = 7f
                val clippedStart = Z7.c_2.A(paddedStart, G.e_2.b(radius))
                // The first block takes its colour from the shared AvatarPalette.bubbleColor. The
                // second reads field G from the value composer.m returns for Q.O0_2.a, so only the
                // second block follows that lookup.
                val bubbleColor = AvatarPalette.bubbleColor
                val rectangle = p0.P_2.a
                // foundation.a_2.b receives the colour and the shape p0.P_2.a, then d_2.s gets 26f
                // here against 22f for the second block. Both blocks then get 11f through d_2.f,
                // so they differ only in the i0.b_2 value, the colour and 26f versus 22f.
                val sizedStart = androidx.compose.foundation.layout.d_2.s(
                    androidx.compose.foundation.a_2.b(clippedStart, bubbleColor, rectangle), 26f
                )
                val height = 11f
                // B.t_2.a is called once per block, with the finished chain and 0 as its last
                // argument. The first block is emitted before the second, in the order written.
                B.t_2.a(androidx.compose.foundation.layout.d_2.f(sizedStart, height), composer, 0)
                val clippedEnd = Z7.c_2.A(
                    androidx.compose.foundation.layout.a_2.l(scope.a(mod, i0.b_2.a), padding),
                    G.e_2.b(radius)
                )
                val colorSchemeLocal = Q.O0_2.a
                // The cast of m's result to Q.M0_2 throws if the value under Q.O0_2.a has another
                // type. Case 21 repeats the same lookup to read field w.
                B.t_2.a(
                    androidx.compose.foundation.layout.d_2.f(
                        androidx.compose.foundation.layout.d_2.s(
                            androidx.compose.foundation.a_2.b(
                                clippedEnd,
                                ((composer as W.s_2).m(colorSchemeLocal) as Q.M0_2).G,
                                rectangle
                            ), 22f
                        ), height
                    ), composer, 0
                )
                unitResult
            }
            1 -> {
                // From case 1 on, the receiver is cast to B.D0_2. Plain-label cases never read it
                // afterwards, but the cast still throws for any other receiver type.
                val scope = scopeArg as B.D0_2
                val composer = composerArg as W.o_2
                val changed = (changedArg as Number).toInt()
                // Branches that do not call composer.h use a simpler test. changed and 0x51 equals
                // 16 only when bit 0x10 is set and bits 0x01 and 0x40 are clear. For example,
                // changed = 16 gives 16 and goes on to impl.F(), while changed = 17 gives 17 and
                // always draws.
                if ((changed and 0x51) == 16) {
                    val impl = composer as W.s_2
                    if (impl.F()) {
                        impl.U()
                        return unitResult
                    }
                }
                // v7_2.b takes the label first and composer near the end. The plain-label cases 1,
                // 2, 3, 6, 7, 16, 17, 18, 19, 20 and 22 pass identical remaining arguments (…, 6,
                // 0, 131070), so those calls differ only in their text.
                v7_2.b("Отмена", null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, 6, 0, 131070)
                unitResult
            }
            2 -> {
                val scope = scopeArg as B.D0_2
                val composer = composerArg as W.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val impl = composer as W.s_2
                    if (impl.F()) {
                        impl.U()
                        return unitResult
                    }
                }
                v7_2.b("Сохранить", null, 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                unitResult
            }
            3 -> {
                val scope = scopeArg as B.D0_2
                val composer = composerArg as W.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val impl = composer as W.s_2
                    if (impl.F()) {
                        impl.U()
                        return unitResult
                    }
                }
                v7_2.b("Закрыть", null, 0L, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                unitResult
            }
            4 -> {
                // Cases 4 and 15 cast their receiver to LazyItemScope; the others cast to B.D0_2
                // or B.x_2 and would fail on a receiver that is not of that type.
                val scope = scopeArg as LazyItemScope
                val composer = composerArg as W.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val impl = composer as W.s_2
                    if (impl.F()) {
                        impl.U()
                        return unitResult
                    }
                }
                // The divider call gets mod run through a_2.n with 0.0f, 8f and flag 1, plus 0.0f
                // and 0L. It emits nothing else, so any space around the row comes from those
                // arguments.
                Q.z3_2.k(androidx.compose.foundation.layout.a_2.n(mod, 0.0f, 8f, 1), 0.0f, 0L, composer, 6, 6)
                unitResult
            }
            5 -> {
                val scope = scopeArg as B.D0_2
                val composer = composerArg as W.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val impl = composer as W.s_2
                    if (impl.F()) {
                        impl.U()
                        return unitResult
                    }
                }
                // Case 5 draws the icon from N.c_2.v() with 18f passed to d_2.o, then a 4f spacer
                // from k1.e_2.d, then the label with no modifier. Cases 8 to 14 use 20f and 12f
                // instead.
                Q.b3_2.b(N.c_2.v(), null, androidx.compose.foundation.layout.d_2.o(mod, 18f), 0L, composer, 432, 8)
                k1.e_2.d(composer, androidx.compose.foundation.layout.d_2.s(mod, 4f))
                v7_2.b("Добавить", null, 0L, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                unitResult
            }
            6 -> {
                val scope = scopeArg as B.D0_2
                val composer = composerArg as W.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val impl = composer as W.s_2
                    if (impl.F()) {
                        impl.U()
                        return unitResult
                    }
                }
                v7_2.b("Удалить", null, 0L, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                unitResult
            }
            7 -> {
                val scope = scopeArg as B.D0_2
                val composer = composerArg as W.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val impl = composer as W.s_2
                    if (impl.F()) {
                        impl.U()
                        return unitResult
                    }
                }
                v7_2.b("Отмена", null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, 6, 0, 131070)
                unitResult
            }
            8 -> {
                val scope = scopeArg as B.D0_2
                val composer = composerArg as W.o_2
                val changed = (changedArg as Number).toInt()
                // The action rows 8 to 14 use the same two-step test as case 0, including
                // composer.h(scope). They are also the only B.D0_2 branches that call scope.a.
                if (((if ((changed and 0xe) == 0) changed or (if ((composer as W.s_2).h(scope)) 4 else 2) else changed) and 0x5b) == 18) {
                    val impl = composer as W.s_2
                    if (impl.F()) {
                        impl.U()
                        return unitResult
                    }
                }
                // Each action row makes three calls in fixed order: the icon through Q.b3_2.b with
                // 20f, a k1.e_2.d spacer with 12f, then the label. Changing that order changes the
                // sequence of emitted elements.
                Q.b3_2.b(N.c_2.w(), null, androidx.compose.foundation.layout.d_2.o(mod, 20f), 0L, composer, 432, 8)
                k1.e_2.d(composer, androidx.compose.foundation.layout.d_2.s(mod, 12f))
                // Cases 8 to 12 and 14 pass scope.a(mod, 1.0f, true) as the label's modifier. Case
                // 13 passes null here and gives that modifier to its final spacer instead.
                v7_2.b("Ответить", scope.a(mod, 1.0f, true), 0L, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131068)
                unitResult
            }
            9 -> {
                val scope = scopeArg as B.D0_2
                val composer = composerArg as W.o_2
                val changed = (changedArg as Number).toInt()
                if (((if ((changed and 0xe) == 0) changed or (if ((composer as W.s_2).h(scope)) 4 else 2) else changed) and 0x5b) == 18) {
                    val impl = composer as W.s_2
                    if (impl.F()) {
                        impl.U()
                        return unitResult
                    }
                }
                // Between cases 8, 9, 10, 12 and 14, only the icon getter and the label text
                // differ. Cases 11 and 13 replace the getter with an inline cache.
                Q.b3_2.b(k1.e_2.J(), null, androidx.compose.foundation.layout.d_2.o(mod, 20f), 0L, composer, 432, 8)
                k1.e_2.d(composer, androidx.compose.foundation.layout.d_2.s(mod, 12f))
                v7_2.b("Изменить", scope.a(mod, 1.0f, true), 0L, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131068)
                unitResult
            }
            10 -> {
                val scope = scopeArg as B.D0_2
                val composer = composerArg as W.o_2
                val changed = (changedArg as Number).toInt()
                if (((if ((changed and 0xe) == 0) changed or (if ((composer as W.s_2).h(scope)) 4 else 2) else changed) and 0x5b) == 18) {
                    val impl = composer as W.s_2
                    if (impl.F()) {
                        impl.U()
                        return unitResult
                    }
                }
                Q.b3_2.b(z0.c_2.s(), null, androidx.compose.foundation.layout.d_2.o(mod, 20f), 0L, composer, 432, 8)
                k1.e_2.d(composer, androidx.compose.foundation.layout.d_2.s(mod, 12f))
                v7_2.b("Копировать", scope.a(mod, 1.0f, true), 0L, 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131068)
                unitResult
            }
            11 -> {
                val scope = scopeArg as B.D0_2
                val composer = composerArg as W.o_2
                val changed = (changedArg as Number).toInt()
                if (((if ((changed and 0xe) == 0) changed or (if ((composer as W.s_2).h(scope)) 4 else 2) else changed) and 0x5b) == 18) {
                    val impl = composer as W.s_2
                    if (impl.F()) {
                        impl.U()
                        return unitResult
                    }
                }
                // иконка строится один раз и кэшируется
                var forwardIcon = z0.c_2.n
                // The icon is read from the static field z0.c_2.n and built only when that field
                // is null. After the first build stores it, every later call reuses the same
                // instance.
                if (forwardIcon == null) {
                    // v0.e_2 receives the name "Filled.Forward", four 24.0f values and defaults.
                    // Path nodes are then collected, in order, in a list with capacity 32.
                    val builder = v0.e_2("Filled.Forward", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fillType = v0.G_2.a
                    val fill = p0.Y_2(p0.u_2.b)
                    val nodes = ArrayList<Any>(32)
                    // The node list depends on order. v0.n_2 starts at (12, 8), the following
                    // nodes trace the outline, and v0.j_2.c comes last. Reordering or dropping a
                    // node changes the drawn shape.
                    nodes.add(v0.n_2(12.0f, 8.0f))
                    nodes.add(v0.A_2(4.0f))
                    nodes.add(v0.u_2(8.0f, 8.0f))
                    nodes.add(v0.u_2(-8.0f, 8.0f))
                    nodes.add(v0.z_2(-4.0f))
                    nodes.add(v0.l_2(4.0f))
                    nodes.add(v0.A_2(8.0f))
                    nodes.add(v0.j_2.c)
                    // The nodes are attached with 0 and fill before builder.b() is called, and the
                    // cached value is what builder.b() returns.
                    v0.e_2.a(builder, nodes, 0, fill)
                    forwardIcon = builder.b()
                    z0.c_2.n = forwardIcon
                }
                // From here the row matches the other action rows. forwardIcon is used the same
                // way whether it was just built or taken from the cache.
                Q.b3_2.b(forwardIcon, null, androidx.compose.foundation.layout.d_2.o(mod, 20f), 0L, composer, 432, 8)
                k1.e_2.d(composer, androidx.compose.foundation.layout.d_2.s(mod, 12f))
                v7_2.b("Переслать", scope.a(mod, 1.0f, true), 0L, 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131068)
                unitResult
            }
            12 -> {
                val scope = scopeArg as B.D0_2
                val composer = composerArg as W.o_2
                val changed = (changedArg as Number).toInt()
                if (((if ((changed and 0xe) == 0) changed or (if ((composer as W.s_2).h(scope)) 4 else 2) else changed) and 0x5b) == 18) {
                    val impl = composer as W.s_2
                    if (impl.F()) {
                        impl.U()
                        return unitResult
                    }
                }
                Q.b3_2.b(N.f_2.n(), null, androidx.compose.foundation.layout.d_2.o(mod, 20f), 0L, composer, 432, 8)
                k1.e_2.d(composer, androidx.compose.foundation.layout.d_2.s(mod, 12f))
                v7_2.b("Закрепить", scope.a(mod, 1.0f, true), 0L, 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131068)
                unitResult
            }
            13 -> {
                val scope = scopeArg as B.D0_2
                val composer = composerArg as W.o_2
                val changed = (changedArg as Number).toInt()
                if (((if ((changed and 0xe) == 0) changed or (if ((composer as W.s_2).h(scope)) 4 else 2) else changed) and 0x5b) == 18) {
                    val impl = composer as W.s_2
                    if (impl.F()) {
                        impl.U()
                        return unitResult
                    }
                }
                // иконка строится один раз и кэшируется
                var addTaskIcon = z0.c_2.c
                // Same cache pattern as case 11, with field z0.c_2.c and the name
                // "Filled.AddTask". Here the outline is built through a path object from B.W_2.g
                // rather than a node list.
                if (addTaskIcon == null) {
                    val builder = v0.e_2("Filled.AddTask", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fillType = v0.G_2.a
                    val fill = p0.Y_2(p0.u_2.b)
                    // The calls on path are issued in the written order, and the outline depends
                    // on that order. N.a_2.B is the one step written as a static call that takes
                    // path as its first argument.
                    val path = B.W_2.g(22.0f, 5.18f, 10.59f, 16.6f)
                    path.g(-4.24f, -4.24f)
                    path.g(1.41f, -1.41f)
                    path.g(2.83f, 2.83f)
                    N.a_2.B(path, 10.0f, -10.0f, 22.0f, 5.18f)
                    path.h(12.0f, 20.0f)
                    path.c(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f)
                    path.j(3.59f, -8.0f, 8.0f, -8.0f)
                    path.c(1.57f, 0.0f, 3.04f, 0.46f, 4.28f, 1.25f)
                    path.g(1.45f, -1.45f)
                    path.b(16.1f, 2.67f, 14.13f, 2.0f, 12.0f, 2.0f)
                    path.b(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                    path.j(4.48f, 10.0f, 10.0f, 10.0f)
                    path.c(1.73f, 0.0f, 3.36f, -0.44f, 4.78f, -1.22f)
                    path.g(-1.5f, -1.5f)
                    path.b(14.28f, 19.74f, 13.17f, 20.0f, 12.0f, 20.0f)
                    path.a()
                    path.h(19.0f, 15.0f)
                    path.e(-3.0f)
                    path.l(2.0f)
                    path.e(3.0f)
                    path.l(3.0f)
                    path.e(2.0f)
                    path.l(-3.0f)
                    path.e(3.0f)
                    path.l(-2.0f)
                    path.e(-3.0f)
                    path.l(-3.0f)
                    path.e(-2.0f)
                    path.k(15.0f)
                    path.a()
                    // The property path.a, not the call path.a(), is what gets attached to
                    // builder. The built icon is then stored in z0.c_2.c, so later calls skip
                    // everything above.
                    v0.e_2.a(builder, path.a, 0, fill)
                    addTaskIcon = builder.b()
                    z0.c_2.c = addTaskIcon
                }
                Q.b3_2.b(addTaskIcon, null, androidx.compose.foundation.layout.d_2.o(mod, 20f), 0L, composer, 432, 8)
                k1.e_2.d(composer, androidx.compose.foundation.layout.d_2.s(mod, 12f))
                v7_2.b("В задачу", null, 0L, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                // After the icon, the 12f spacer and the label, case 13 adds a 7f spacer and a
                // badge box, then a final spacer that gets scope.a(mod, 1.0f, true).
                k1.e_2.d(composer, androidx.compose.foundation.layout.d_2.s(mod, 7f))
                val badgeRadius = 5f
                // badgeRadius 5f is used twice: for the G.e_2.b shape given to Z7.c_2.A, and as
                // the value passed to a_2.m with flag 2. Between the two, foundation.a_2.a applies
                // a p0.F_2 built from AvatarPalette.tealPalette.
                val clippedBadge = Z7.c_2.A(mod, G.e_2.b(badgeRadius))
                val gradientColors = AvatarPalette.tealPalette
                val badgeModifier = androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.foundation.a_2.a(
                        clippedBadge,
                        p0.F_2(gradientColors, null, 0L, 9187343241974906880L, 0), null, 6
                    ), badgeRadius, 2
                )
                // встроенный Box с плашкой
                val measurePolicy = B.t_2.e(i0.b_2.a, false)
                // The box is emitted inline, so these composer steps must stay in order. First
                // read P and o(), and materialize badgeModifier through i0.q.d. Then take the
                // impl.O branch, write the values, draw the badge label, and finish with
                // impl.r(true).
                val impl = composer as W.s_2
                val compoundKeyHash = impl.P
                val localMap = impl.o()
                val materialized = i0.q.d(composer, badgeModifier)
                val nodeConstructor = H0.j_2.b
                // Precondition: impl.a must be a W.f_2. Otherwise W.e_2.D() runs and a
                // NullPointerException is thrown before the box emits anything.
                if (impl.a !is W.f_2) {
                    W.e_2.D()
                    throw NullPointerException()
                }
                impl.f0()
                // When impl.O is true, nodeConstructor from H0.j_2.b is passed to impl.n.
                // Otherwise impl.o0() is called and the constructor goes unused.
                if (impl.O) {
                    impl.n(nodeConstructor)
                } else {
                    impl.o0()
                }
                // W.e_2.R writes three values under keys from H0.j_2: measurePolicy under f,
                // localMap under e, and, after the key-hash step, the materialized modifier under
                // d.
                W.e_2.R(H0.j_2.f, composer, measurePolicy)
                W.e_2.R(H0.j_2.e, composer, localMap)
                val setKeyHash = H0.j_2.g
                // The key hash is written only when impl.O is true or impl.P() no longer equals
                // the compoundKeyHash captured above. If neither holds, p2.c_2.t is skipped.
                if (impl.O || impl.P() != compoundKeyHash) {
                    p2.c_2.t(compoundKeyHash, impl, compoundKeyHash, setKeyHash)
                }
                W.e_2.R(H0.j_2.d, composer, materialized)
                // The badge text passes 9 to Z7.c_2.O, uses weight V0.B_2.F, passes 0.8 to
                // Z7.c_2.N and takes colour p0.u_2.f. Because it fills more parameters, its
                // trailing ints differ from those of the plain labels.
                val fontSize = Z7.c_2.O(9)
                val fontWeight = V0.B_2.F
                val letterSpacing = Z7.c_2.N(0.8)
                v7_2.b("ORBITA", null, p0.u_2.f, fontSize, null, fontWeight, null, letterSpacing, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 12782982, 0, 130898)
                // impl.r(true) is called after the badge label and before the trailing spacer, so
                // the label is emitted between impl.f0() and this call.
                impl.r(true)
                k1.e_2.d(composer, scope.a(mod, 1.0f, true))
                unitResult
            }
            14 -> {
                val scope = scopeArg as B.D0_2
                val composer = composerArg as W.o_2
                val changed = (changedArg as Number).toInt()
                if (((if ((changed and 0xe) == 0) changed or (if ((composer as W.s_2).h(scope)) 4 else 2) else changed) and 0x5b) == 18) {
                    val impl = composer as W.s_2
                    if (impl.F()) {
                        impl.U()
                        return unitResult
                    }
                }
                Q.b3_2.b(k1.e_2.I(), null, androidx.compose.foundation.layout.d_2.o(mod, 20f), 0L, composer, 432, 8)
                k1.e_2.d(composer, androidx.compose.foundation.layout.d_2.s(mod, 12f))
                v7_2.b("Удалить", scope.a(mod, 1.0f, true), 0L, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131068)
                unitResult
            }
            15 -> {
                val scope = scopeArg as LazyItemScope
                val composer = composerArg as W.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val impl = composer as W.s_2
                    if (impl.F()) {
                        impl.U()
                        return unitResult
                    }
                }
                // Case 15 hands the whole item to CardComponents.itemCard with 0 as the first
                // argument and uses the LazyItemScope only for the cast.
                CardComponents.itemCard(0, composer)
                unitResult
            }
            16 -> {
                val scope = scopeArg as B.D0_2
                val composer = composerArg as W.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val impl = composer as W.s_2
                    if (impl.F()) {
                        impl.U()
                        return unitResult
                    }
                }
                v7_2.b("Убрать все", null, 0L, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                unitResult
            }
            17 -> {
                val scope = scopeArg as B.D0_2
                val composer = composerArg as W.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val impl = composer as W.s_2
                    if (impl.F()) {
                        impl.U()
                        return unitResult
                    }
                }
                v7_2.b("Отмена", null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, 6, 0, 131070)
                unitResult
            }
            18 -> {
                val scope = scopeArg as B.D0_2
                val composer = composerArg as W.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val impl = composer as W.s_2
                    if (impl.F()) {
                        impl.U()
                        return unitResult
                    }
                }
                v7_2.b("Понятно", null, 0L, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                unitResult
            }
            19 -> {
                val scope = scopeArg as B.D0_2
                val composer = composerArg as W.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val impl = composer as W.s_2
                    if (impl.F()) {
                        impl.U()
                        return unitResult
                    }
                }
                v7_2.b("Отклонить", null, 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                unitResult
            }
            20 -> {
                val scope = scopeArg as B.D0_2
                val composer = composerArg as W.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val impl = composer as W.s_2
                    if (impl.F()) {
                        impl.U()
                        return unitResult
                    }
                }
                v7_2.b("Повторить", null, 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                unitResult
            }
            21 -> {
                val scope = scopeArg as B.D0_2
                val composer = composerArg as W.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val impl = composer as W.s_2
                    if (impl.F()) {
                        impl.U()
                        return unitResult
                    }
                }
                val colorSchemeLocal = Q.O0_2.a
                // Case 21 is the only inline plain label that sets a colour: field w from the same
                // composer.m(Q.O0_2.a) lookup that case 0 uses, cast to Q.M0_2.
                v7_2.b("Очистить", null, ((composer as W.s_2).m(colorSchemeLocal) as Q.M0_2).w,
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066)
                unitResult
            }
            22 -> {
                val scope = scopeArg as B.D0_2
                val composer = composerArg as W.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val impl = composer as W.s_2
                    if (impl.F()) {
                        impl.U()
                        return unitResult
                    }
                }
                v7_2.b("Отмена", null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, 6, 0, 131070)
                unitResult
            }
            // Cases 23 to 28 work like the inline cases but sit in private helpers. Each helper
            // returns Unit and handles its own early exit.
            23 -> drawCancelButton(scopeArg, composerArg, changedArg)
            24 -> drawOkButton(scopeArg, composerArg, changedArg)
            25 -> drawCreateButton(scopeArg, composerArg, changedArg)
            26 -> drawDismissButton(scopeArg, composerArg, changedArg)
            27 -> drawBackButton(scopeArg, composerArg, changedArg)
            28 -> drawRetryButton(scopeArg, composerArg, changedArg)
            else -> {
                // The default branch serves caseIndex 29 and any value not matched above. Its
                // label passes 13 through Z7.c_2.O as the fourth argument.
                val scope = scopeArg as B.D0_2
                val composer = composerArg as W.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val impl = composer as W.s_2
                    if (impl.F()) {
                        impl.U()
                        return unitResult
                    }
                }
                v7_2.b("Да, решён", null, 0L, Z7.c_2.O(13), null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062)
                unitResult
            }
        }
    }

    /**
     * Unlike the inline cases, the helpers join the mask test and impl.F() with &&, so F() is
     * evaluated only when changed and 0x51 equals 16. The outcome matches the nested form: changed
     * = 16 with F() true calls U() and draws nothing, while changed = 0 always draws.
     */
    private fun drawCancelButton(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Unit {
        val scope = scopeArg as B.D0_2
        val composer = composerArg as W.o_2
        val changed = (changedArg as Number).toInt()
        // The cast on the left is evaluated only after the mask test passes, and it lets
        // composer.U() be called without a second cast.
        if ((changed and 0x51) == 16 && (composer as W.s_2).F()) {
            composer.U()
        } else {
            // This "Отмена" label differs from the inline ones: its colour comes from
            // Z6.o_2.F(composer) and it passes 16 through Z7.c_2.O. LARGE_CANCEL_LABEL therefore
            // does not draw the same as the other constants with this text.
            v7_2.b("Отмена", null, Z6.o_2.F(composer), Z7.c_2.O(16), null, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058)
        }
        return Unit
    }

    private fun drawOkButton(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Unit {
        val scope = scopeArg as B.D0_2
        val composer = composerArg as W.o_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x51) == 16 && (composer as W.s_2).F()) {
            composer.U()
        } else {
            v7_2.b("Ок", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                6, 0, 131070)
        }
        return Unit
    }

    private fun drawCreateButton(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Unit {
        val scope = scopeArg as B.D0_2
        val composer = composerArg as W.o_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x51) == 16 && (composer as W.s_2).F()) {
            composer.U()
        } else {
            // drawCreateButton is the only helper that passes a font weight, V0.B_2.D, as the
            // sixth argument; that is also why its trailing ints differ.
            v7_2.b("Создать", null, 0L, 0L, null, V0.B_2.D, null, 0L, null, null, 0L,
                0, false, 0, 0, null, null, composer, 196614, 0, 131038)
        }
        return Unit
    }

    private fun drawDismissButton(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Unit {
        val scope = scopeArg as B.D0_2
        val composer = composerArg as W.o_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x51) == 16 && (composer as W.s_2).F()) {
            composer.U()
        } else {
            v7_2.b("Отмена", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                0, 0, null, null, composer, 6, 0, 131070)
        }
        return Unit
    }

    private fun drawBackButton(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Unit {
        val scope = scopeArg as B.D0_2
        val composer = composerArg as W.o_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x51) == 16 && (composer as W.s_2).F()) {
            composer.U()
        } else {
            v7_2.b("Назад", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 6, 0, 131070)
        }
        return Unit
    }

    /**
     * The text and arguments are identical to inline case 20. They belong to separate caseIndex
     * values, so changing one leaves the other as it is.
     */
    private fun drawRetryButton(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Unit {
        val scope = scopeArg as B.D0_2
        val composer = composerArg as W.o_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x51) == 16 && (composer as W.s_2).F()) {
            composer.U()
        } else {
            v7_2.b("Повторить", null, 0L, 0L, null, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
        }
        return Unit
    }

    /**
     * Each constant is a shared instance with arity 3, matching Function3, and a fixed caseIndex.
     * The name is only a label; what gets drawn is decided by the branch for that index in invoke.
     */
    companion object {
        /**
         * Index 0 needs a B.x_2 receiver, unlike most other constants.
         */
        @JvmField val CHAT_BACKGROUND_PREVIEW = ChatDialogLambda(3, 0)
        @JvmField val OUTLINED_CANCEL_LABEL = ChatDialogLambda(3, 1)
        @JvmField val SAVE_LABEL = ChatDialogLambda(3, 2)
        @JvmField val CLOSE_LABEL = ChatDialogLambda(3, 3)
        /**
         * DIVIDER_ITEM and CARD_ITEM are the two constants whose branches cast to LazyItemScope.
         */
        @JvmField val DIVIDER_ITEM = ChatDialogLambda(3, 4)
        @JvmField val ADD_LABEL = ChatDialogLambda(3, 5)
        @JvmField val DELETE_LABEL = ChatDialogLambda(3, 6)
        @JvmField val CANCEL_LABEL = ChatDialogLambda(3, 7)
        @JvmField val REPLY_ACTION = ChatDialogLambda(3, 8)
        @JvmField val EDIT_ACTION = ChatDialogLambda(3, 9)
        @JvmField val COPY_ACTION = ChatDialogLambda(3, 10)
        @JvmField val FORWARD_ACTION = ChatDialogLambda(3, 11)
        @JvmField val PIN_ACTION = ChatDialogLambda(3, 12)
        @JvmField val TO_TASK_ACTION = ChatDialogLambda(3, 13)
        @JvmField val DELETE_ACTION = ChatDialogLambda(3, 14)
        @JvmField val CARD_ITEM = ChatDialogLambda(3, 15)
        @JvmField val CLEAR_ALL_LABEL = ChatDialogLambda(3, 16)
        @JvmField val DIALOG_CANCEL_LABEL = ChatDialogLambda(3, 17)
        @JvmField val GOT_IT_LABEL = ChatDialogLambda(3, 18)
        @JvmField val DECLINE_LABEL = ChatDialogLambda(3, 19)
        @JvmField val RETRY_LABEL = ChatDialogLambda(3, 20)
        @JvmField val CLEAR_LABEL = ChatDialogLambda(3, 21)
        @JvmField val CONFIRM_CANCEL_LABEL = ChatDialogLambda(3, 22)
        /**
         * LARGE_CANCEL_LABEL (23) is the only "Отмена" variant with its own colour and size.
         * OUTLINED_CANCEL_LABEL, CANCEL_LABEL, DIALOG_CANCEL_LABEL, CONFIRM_CANCEL_LABEL and
         * DISMISS_LABEL all draw that text with identical arguments.
         */
        @JvmField val LARGE_CANCEL_LABEL = ChatDialogLambda(3, 23)
        @JvmField val OK_LABEL = ChatDialogLambda(3, 24)
        @JvmField val CREATE_LABEL = ChatDialogLambda(3, 25)
        @JvmField val DISMISS_LABEL = ChatDialogLambda(3, 26)
        @JvmField val BACK_LABEL = ChatDialogLambda(3, 27)
        @JvmField val RETRY_BUTTON_LABEL = ChatDialogLambda(3, 28)
        /**
         * Index 29 has no case of its own, so the else branch draws it. Any other unmatched index
         * would draw the same label.
         */
        @JvmField val RESOLVED_LABEL = ChatDialogLambda(3, 29)
    }
}
