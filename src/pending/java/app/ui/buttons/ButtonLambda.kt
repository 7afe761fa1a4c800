package app.ui.buttons

import Q.D7_2
import Q.E7_2
import Q.b3_2
import Q.h5_2
import Q.v7_2
import androidx.compose.foundation.layout.d_2

/**
 * Content of the action buttons. [variant] selects the button; [disabled] switches
 * most of them to a progress indicator (in variants 3, 4 and 19 it picks the label instead).
 */
class ButtonLambda(
    @JvmField val disabled: Boolean,
    @JvmField val variant: Int,
) : (B.D0_2, W.o_2, Int) -> Unit {
    /**
     * Draws the content for variant 18 only and is called from invoke. It uses the same skip test
     * as the other branches but folds it into one condition, so F() runs only when the masked bits
     * match.
     */
    private fun renderButton(scope: B.D0_2, composer: W.o_2, changed: Int) {
        // The mask 0x51 keeps bits 0, 4 and 6 of changed. Only when bit 4 alone survives and F()
        // returns true does the body reduce to U() and draw nothing. For example, 0x10 or 0x12
        // give 16 and pass, while 0x11 gives 17 and 0x50 gives 80, and neither passes.
        if ((changed and 0x51) == 16 && (composer as W.s_2).F()) {
            composer.U()
        } else {
            // Every size argument below is built from this value through d_2.o or d_2.s, with a
            // different float per call.
            val modifierCompanion = i0.n_2.b
            // disabled picks exactly one of two branches. Each branch opens with b0 under its own
            // integer key and closes with r(false), and that pairing must stay inside each branch.
            if (disabled) {
                val composerImpl = composer as W.s_2
                composerImpl.b0(-1162638116)
                val indicatorModifier: i0.o_2 = d_2.o(modifierCompanion, 18f)
                // The color is read through m(Q.O0_2.a) and cast to Q.M0_2. Calls of this form
                // pass 390 as the third argument, while calls with a fixed color field pass 438.
                h5_2.a(2, 0, 390, 24, (composerImpl.m(Q.O0_2.a) as Q.M0_2).b, 0L, composerImpl, indicatorModifier)
                composerImpl.r(false)
            } else {
                val composerImpl = composer as W.s_2
                composerImpl.b0(-1162463834)
                // In b3_2.b calls, 432 equals (3 shl 4) + (3 shl 7), one 3 each for the second and
                // third arguments. The 8 sets bit 3, matching the 0L fourth argument.
                b3_2.b(z0.c_2.q(), null, d_2.o(modifierCompanion, 18f), 0L, composerImpl, 432, 8)
                k1.e_2.d(composerImpl, d_2.s(modifierCompanion, 8f))
                // In v7_2.b the last argument 131070 sets bits 1 through 16, one for each argument
                // after the text. The 6 before it equals 3 shl 1, standing for the literal first
                // argument.
                v7_2.b("Одобрить", null, 0L, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composerImpl, 6, 0, 131070)
                composerImpl.r(false)
            }
        }
    }

    /**
     * Each variant value from 0 through 19 has its own branch, and any other value draws the else
     * branch. Every branch repeats the same skip test before drawing and returns from invoke early
     * when the test fires.
     */
    override fun invoke(scope: B.D0_2, composer: W.o_2, changed: Int) {
        val modifierCompanion = i0.n_2.b
        // Read once into a local that shadows the property; every branch below tests this local.
        val disabled = this.disabled
        when (variant) {
            0 -> {
                // Only changed values whose bits 0, 4 and 6 reduce to 16 reach F(). For example,
                // 0x10 reaches it and 0x51 (81) does not.
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return
                    }
                }
                if (disabled) {
                    val composerImpl = composer as W.s_2
                    composerImpl.b0(929042176)
                    // This indicator gets 20f, where most branches use 16f or 18f.
                    val indicatorModifier: i0.o_2 = d_2.o(modifierCompanion, 20f)
                    h5_2.a(2, 0, 390, 24, (composerImpl.m(Q.O0_2.a) as Q.M0_2).b, 0L, composerImpl, indicatorModifier)
                    composerImpl.r(false)
                } else {
                    val composerImpl = composer as W.s_2
                    composerImpl.b0(929304374)
                    // The icon comes from N.c_2.x(), while variants 1, 2 and 18 use z0.c_2.q().
                    b3_2.b(N.c_2.x(), null, d_2.o(modifierCompanion, 18f), 0L, composerImpl, 432, 8)
                    k1.e_2.d(composerImpl, d_2.s(modifierCompanion, 8f))
                    // Both the fourth argument Z7.c_2.O(15) and the sixth V0.B_2.C are supplied
                    // here. So the last value is 131070 − 8 − 32 = 131030, and the marks total 6 +
                    // 3072 + 196608 = 199686, a 3 at shifts 1, 10 and 16 for arguments 0, 3 and 5.
                    v7_2.b("Отправить всем", null,
                            0L, Z7.c_2.O(15), null, V0.B_2.C, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composerImpl, 199686, 0, 131030)
                    composerImpl.r(false)
                }
            }
            1 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return
                    }
                }
                if (disabled) {
                    val composerImpl = composer as W.s_2
                    composerImpl.b0(1261956887)
                    val indicatorModifier: i0.o_2 = d_2.o(modifierCompanion, 16f)
                    // Fixed-color calls such as this one pass 438, which is 390 + 48, that is 3
                    // shl 4 more than the calls whose color is read through m(Q.O0_2.a).
                    h5_2.a(2, 0, 438, 24, p0.u_2.f, 0L, composerImpl, indicatorModifier)
                    composerImpl.r(false)
                } else {
                    val composerImpl = composer as W.s_2
                    composerImpl.b0(1262089195)
                    // This branch uses smaller values than variant 0: 14f for the icon and 4f for
                    // k1.e_2.d.
                    b3_2.b(z0.c_2.q(), null, d_2.o(modifierCompanion, 14f), 0L, composerImpl, 432, 8)
                    k1.e_2.d(composerImpl, d_2.s(modifierCompanion, 4f))
                    // Supplying Z7.c_2.O(12) as the fourth argument clears bit 3 (131070 − 8 =
                    // 131062). It also adds 3072 (3 shl 10) to the 6 of the literal text, giving
                    // 3078.
                    v7_2.b("Принять", null, 0L, Z7.c_2.O(12), null, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 3078, 0, 131062)
                    composerImpl.r(false)
                }
            }
            // Identical to variant 1 except for the b0 keys and the label.
            2 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return
                    }
                }
                if (disabled) {
                    val composerImpl = composer as W.s_2
                    composerImpl.b0(1262772311)
                    val indicatorModifier: i0.o_2 = d_2.o(modifierCompanion, 16f)
                    h5_2.a(2, 0, 438, 24, p0.u_2.f, 0L, composerImpl, indicatorModifier)
                    composerImpl.r(false)
                } else {
                    val composerImpl = composer as W.s_2
                    composerImpl.b0(1262904836)
                    b3_2.b(z0.c_2.q(), null, d_2.o(modifierCompanion, 14f), 0L, composerImpl, 432, 8)
                    k1.e_2.d(composerImpl, d_2.s(modifierCompanion, 4f))
                    v7_2.b("Закрыть монтаж", null,
                            0L, Z7.c_2.O(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composerImpl, 3078, 0, 131062)
                    composerImpl.r(false)
                }
            }
            3 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return
                    }
                }
                // Variant 3 never calls b0 or r and draws with composer uncast. Here disabled only
                // changes the label, so the N.h_2.L() icon and the k1.e_2.d call run in both
                // states.
                b3_2.b(N.h_2.L(), null, d_2.o(modifierCompanion, 18f), 0L, composer, 432, 8)
                k1.e_2.d(composer, d_2.s(modifierCompanion, 8f))
                // The label is computed, so the 6 for a literal first argument is absent. The
                // 196608 (3 shl 16) stands only for the sixth argument V0.B_2.C, and 131038 is
                // 131070 − 32 for the same argument.
                v7_2.b(if (disabled) "Начать смену (фото)" else "Начать смену", null, 0L, 0L, null,
                        V0.B_2.C, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131038)
            }
            4 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return
                    }
                }
                // Only a computed label is drawn, with no other argument supplied. So the marks
                // value is 0 and the last value keeps all of bits 1 to 16 (131070).
                v7_2.b(if (disabled) "Заменить" else "Загрузить", null, 0L, 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            }
            5 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return
                    }
                }
                // Variants 5, 6 and 7 share one shape. When disabled they show a 16f indicator;
                // otherwise a 16f icon, k1.e_2.d with 4f, and a label with V0.B_2.D.
                if (disabled) {
                    val composerImpl = composer as W.s_2
                    composerImpl.b0(-389804933)
                    val indicatorModifier: i0.o_2 = d_2.o(modifierCompanion, 16f)
                    h5_2.a(2, 0, 438, 24, p0.u_2.f, 0L, composerImpl, indicatorModifier)
                    composerImpl.r(false)
                } else {
                    val composerImpl = composer as W.s_2
                    composerImpl.b0(801075726)
                    b3_2.b(E6.a_2.m(), null, d_2.o(modifierCompanion, 16f), 0L, composerImpl, 432, 8)
                    k1.e_2.d(composerImpl, d_2.s(modifierCompanion, 4f))
                    v7_2.b("Собрать", null, 0L, 0L, null, V0.B_2.D, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 196614, 0, 131038)
                    composerImpl.r(false)
                }
            }
            6 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return
                    }
                }
                if (disabled) {
                    val composerImpl = composer as W.s_2
                    composerImpl.b0(-389775397)
                    val indicatorModifier: i0.o_2 = d_2.o(modifierCompanion, 16f)
                    h5_2.a(2, 0, 438, 24, p0.u_2.f, 0L, composerImpl, indicatorModifier)
                    composerImpl.r(false)
                } else {
                    val composerImpl = composer as W.s_2
                    composerImpl.b0(801991497)
                    // The icon is built once and cached
                    var icon: v0.f_2? = z0.c_2.l
                    // The vector is built only while the static field z0.c_2.l is null, and the
                    // result is stored back there at the end. Later enabled renders of variant 6
                    // therefore reuse the same object. The same z0.c_2 object also supplies the
                    // q() icon used by variants 1, 2 and 18.
                    if (icon == null) {
                        // The builder takes the name string and four 24.0f values. The icon comes
                        // from builder.b() after the path has been added through v0.e_2.a.
                        val builder = v0.e_2("Filled.EditNote", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val defaultFillType = v0.G_2.a
                        val fill = p0.Y_2(p0.u_2.b)
                        // The calls on path form three groups, each ending in path.a(), followed
                        // by two groups that end in N.a_2.B. N.a_2.x and N.a_2.B receive path
                        // partway through, so the calls must stay in this order for the outline to
                        // come out the same.
                        val path = W.i1_2(3)
                        path.h(3.0f, 10.0f)
                        path.e(11.0f)
                        path.l(2.0f)
                        path.d(3.0f)
                        path.k(10.0f)
                        path.a()
                        path.h(3.0f, 8.0f)
                        path.e(11.0f)
                        path.k(6.0f)
                        path.d(3.0f)
                        path.k(8.0f)
                        path.a()
                        N.a_2.x(path, 3.0f, 16.0f, 7.0f, -2.0f)
                        path.d(3.0f)
                        path.k(16.0f)
                        path.a()
                        // This group starts from 18.01f, 12.87f, and the N.a_2.B call that ends it
                        // passes the same pair. The next group does the same with 17.3f, 13.58f.
                        path.h(18.01f, 12.87f)
                        path.g(0.71f, -0.71f)
                        path.c(0.39f, -0.39f, 1.02f, -0.39f, 1.41f, 0.0f)
                        path.g(0.71f, 0.71f)
                        path.c(0.39f, 0.39f, 0.39f, 1.02f, 0.0f, 1.41f)
                        N.a_2.B(path, -0.71f, 0.71f, 18.01f, 12.87f)
                        path.h(17.3f, 13.58f)
                        path.g(-5.3f, 5.3f)
                        path.k(21.0f)
                        path.e(2.12f)
                        N.a_2.B(path, 5.3f, -5.3f, 17.3f, 13.58f)
                        // The path is handed over only after every path call above has run. icon
                        // is assigned before the draw below, so b3_2.b never receives null from
                        // this branch.
                        v0.e_2.a(builder, path.a, 0, fill)
                        icon = builder.b()
                        z0.c_2.l = icon
                    }
                    // Uses the same 16f size and the same 432 and 8 as variants 5 and 7; only the
                    // icon source differs.
                    b3_2.b(icon, null, d_2.o(modifierCompanion, 16f), 0L, composerImpl, 432, 8)
                    k1.e_2.d(composerImpl, d_2.s(modifierCompanion, 4f))
                    v7_2.b("Подписать", null, 0L, 0L, null, V0.B_2.D,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 196614, 0, 131038)
                    composerImpl.r(false)
                }
            }
            7 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return
                    }
                }
                if (disabled) {
                    val composerImpl = composer as W.s_2
                    composerImpl.b0(-389754501)
                    val indicatorModifier: i0.o_2 = d_2.o(modifierCompanion, 16f)
                    h5_2.a(2, 0, 438, 24, p0.u_2.f, 0L, composerImpl, indicatorModifier)
                    composerImpl.r(false)
                } else {
                    val composerImpl = composer as W.s_2
                    composerImpl.b0(802635770)
                    // The icon comes from N.h_2.R(), another member of the object whose L()
                    // variant 3 uses.
                    b3_2.b(N.h_2.R(), null, d_2.o(modifierCompanion, 16f), 0L, composerImpl, 432, 8)
                    k1.e_2.d(composerImpl, d_2.s(modifierCompanion, 4f))
                    v7_2.b("Отметить выплаченным",
                            null, 0L, 0L, null, V0.B_2.D, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composerImpl, 196614, 0, 131038)
                    composerImpl.r(false)
                }
            }
            8 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return
                    }
                }
                // Variant 8 has no icon when enabled. Its disabled indicator uses 22f, the largest
                // indicator value in this class.
                if (disabled) {
                    val composerImpl = composer as W.s_2
                    composerImpl.b0(-991412197)
                    val indicatorModifier: i0.o_2 = d_2.o(modifierCompanion, 22f)
                    h5_2.a(2, 0, 438, 24, p0.u_2.f, 0L, composerImpl, indicatorModifier)
                    composerImpl.r(false)
                } else {
                    val composerImpl = composer as W.s_2
                    composerImpl.b0(-991408718)
                    v7_2.b("Сохранить", null, 0L, 0L, null, V0.B_2.D,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 196614, 0, 131038)
                    composerImpl.r(false)
                }
            }
            9 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return
                    }
                }
                // The cast is done once before the if, and r(false) runs after both branches. So
                // whichever b0 call runs is matched by the single shared r(false).
                val composerImpl = composer as W.s_2
                if (disabled) {
                    composerImpl.b0(936790778)
                    val indicatorModifier: i0.o_2 = d_2.o(modifierCompanion, 20f)
                    h5_2.a(2, 0, 438, 24, p0.u_2.f, 0L, composerImpl, indicatorModifier)
                } else {
                    composerImpl.b0(936793743)
                    v7_2.b("Собрать", null, 0L, 0L, null, V0.B_2.D, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 196614, 0, 131038)
                }
                composerImpl.r(false)
            }
            10 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return
                    }
                }
                // Same shape as variant 9 with a different label and keys.
                val composerImpl = composer as W.s_2
                if (disabled) {
                    composerImpl.b0(-1230808687)
                    val indicatorModifier: i0.o_2 = d_2.o(modifierCompanion, 20f)
                    h5_2.a(2, 0, 438, 24, p0.u_2.f, 0L, composerImpl, indicatorModifier)
                } else {
                    composerImpl.b0(-1230805720)
                    v7_2.b("Сохранить", null, 0L, 0L, null, V0.B_2.D,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 196614, 0, 131038)
                }
                composerImpl.r(false)
            }
            11 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return
                    }
                }
                // Variants 11, 12, 13 and 17 read the indicator color through m(Q.O0_2.a). When
                // enabled they show only a label passed with 6, 0 and 131070, the values of a call
                // where only the literal text is supplied.
                if (disabled) {
                    val composerImpl = composer as W.s_2
                    composerImpl.b0(-248086254)
                    val indicatorModifier: i0.o_2 = d_2.o(modifierCompanion, 18f)
                    h5_2.a(2, 0, 390, 24, (composerImpl.m(Q.O0_2.a) as Q.M0_2).b, 0L, composerImpl, indicatorModifier)
                    composerImpl.r(false)
                } else {
                    val composerImpl = composer as W.s_2
                    composerImpl.b0(-247795567)
                    v7_2.b("Создать", null, 0L, 0L, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, composerImpl, 6, 0, 131070)
                    composerImpl.r(false)
                }
            }
            12 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return
                    }
                }
                if (disabled) {
                    val composerImpl = composer as W.s_2
                    composerImpl.b0(156115737)
                    val indicatorModifier: i0.o_2 = d_2.o(modifierCompanion, 18f)
                    h5_2.a(2, 0, 390, 24, (composerImpl.m(Q.O0_2.a) as Q.M0_2).b, 0L, composerImpl, indicatorModifier)
                    composerImpl.r(false)
                } else {
                    val composerImpl = composer as W.s_2
                    composerImpl.b0(1667609642)
                    v7_2.b("Сохранить", null, 0L, 0L, null, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 6, 0, 131070)
                    composerImpl.r(false)
                }
            }
            13 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return
                    }
                }
                if (disabled) {
                    val composerImpl = composer as W.s_2
                    composerImpl.b0(-31403642)
                    val indicatorModifier: i0.o_2 = d_2.o(modifierCompanion, 18f)
                    h5_2.a(2, 0, 390, 24, (composerImpl.m(Q.O0_2.a) as Q.M0_2).b, 0L, composerImpl, indicatorModifier)
                    composerImpl.r(false)
                } else {
                    val composerImpl = composer as W.s_2
                    composerImpl.b0(830276635)
                    // This label is in English, while every other literal label here is in
                    // Russian.
                    v7_2.b("Re-open", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composerImpl, 6, 0, 131070)
                    composerImpl.r(false)
                }
            }
            14 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return
                    }
                }
                // b0 is called once, with a single key, before the disabled test, and r(false)
                // follows unconditionally. The label is then drawn after r(false) in both states.
                val composerImpl = composer as W.s_2
                composerImpl.b0(744900845)
                // When disabled, the indicator and the 8f k1.e_2.d call are drawn before the label
                // rather than instead of it, so both appear.
                if (disabled) {
                    val indicatorModifier: i0.o_2 = d_2.o(modifierCompanion, 16f)
                    h5_2.a(2, 0, 390, 24, (composerImpl.m(Q.O0_2.a) as Q.M0_2).b, 0L, composerImpl, indicatorModifier)
                    k1.e_2.d(composerImpl, d_2.s(modifierCompanion, 8f))
                }
                composerImpl.r(false)
                v7_2.b("Забрать у комплектатора",
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 6, 0,
                        131070)
            }
            15 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return
                    }
                }
                val composerImpl = composer as W.s_2
                composerImpl.b0(744934382)
                if (disabled) {
                    val indicatorModifier: i0.o_2 = d_2.o(modifierCompanion, 16f)
                    // Same as variant 14, except the color is field k of the Q.M0_2 value instead
                    // of b.
                    h5_2.a(2, 0, 390, 24, (composerImpl.m(Q.O0_2.a) as Q.M0_2).k, 0L, composerImpl, indicatorModifier)
                    k1.e_2.d(composerImpl, d_2.s(modifierCompanion, 8f))
                }
                composerImpl.r(false)
                v7_2.b("Доставил на объект",
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 6, 0,
                        131070)
            }
            16 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return
                    }
                }
                if (disabled) {
                    val composerImpl = composer as W.s_2
                    composerImpl.b0(207771938)
                    val indicatorModifier: i0.o_2 = d_2.o(modifierCompanion, 20f)
                    // This is the only branch whose fixed indicator color is m4.f_2.s.
                    h5_2.a(2, 0, 438, 24, m4.f_2.s, 0L, composerImpl, indicatorModifier)
                    composerImpl.r(false)
                } else {
                    val composerImpl = composer as W.s_2
                    composerImpl.b0(207882546)
                    // The enabled state uses the N.d_2.x() icon at 18f, 8f for k1.e_2.d, and
                    // V0.B_2.C on the label.
                    b3_2.b(N.d_2.x(), null, d_2.o(modifierCompanion, 18f), 0L, composerImpl, 432, 8)
                    k1.e_2.d(composerImpl, d_2.s(modifierCompanion, 8f))
                    v7_2.b("Зафиксировать + push куратору",
                            null, 0L, 0L, null, V0.B_2.C, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composerImpl, 196614, 0, 131038)
                    composerImpl.r(false)
                }
            }
            17 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return
                    }
                }
                if (disabled) {
                    val composerImpl = composer as W.s_2
                    composerImpl.b0(-75873175)
                    val indicatorModifier: i0.o_2 = d_2.o(modifierCompanion, 18f)
                    // The color here is field x of Q.M0_2, not b as in variants 11 to 13.
                    h5_2.a(2, 0, 390, 24, (composerImpl.m(Q.O0_2.a) as Q.M0_2).x, 0L, composerImpl, indicatorModifier)
                    composerImpl.r(false)
                } else {
                    val composerImpl = composer as W.s_2
                    composerImpl.b0(-75705434)
                    v7_2.b("Отклонить", null, 0L, 0L, null, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 6, 0, 131070)
                    composerImpl.r(false)
                }
            }
            // Passes its arguments unchanged to renderButton, which repeats the skip test itself.
            18 -> renderButton(scope, composer, changed)
            19 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return
                    }
                }
                // Here disabled selects both the text and whether a trailing icon is drawn; no
                // indicator is involved.
                val text = if (disabled) "Перейти к смене" else "Отметьте все пункты"
                val typographyLocal: W.k1_2 = E7_2.a
                // The style is field h of the value read through m(E7_2.a) and cast to D7_2. It is
                // passed as the seventeenth argument of v7_2.b.
                val style: Q0.N_2 = ((composer as W.s_2).m(typographyLocal) as D7_2).h
                // Supplying style clears bit 16, so the last argument is 131038 − 65536 = 65502.
                // The 196608 stands for V0.B_2.C at the sixth position, and the computed text adds
                // no 6.
                v7_2.b(text, null, 0L, 0L, null, V0.B_2.C, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                        composer, 196608, 0, 65502)
                // The k1.e_2.d call and the M2.x_2.p() icon are emitted after the text, the
                // reverse of the branches that draw their icon before the label.
                if (disabled) {
                    k1.e_2.d(composer, d_2.s(modifierCompanion, 8f))
                    b3_2.b(M2.x_2.p(), null, d_2.o(modifierCompanion, 20f), 0L, composer, 432, 8)
                }
            }
            else -> {
                // Any variant outside 0 to 19, negatives included, lands here and shows either a
                // 16f indicator or a label with V0.B_2.D.
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return
                    }
                }
                if (disabled) {
                    val composerImpl = composer as W.s_2
                    composerImpl.b0(1007469866)
                    val indicatorModifier: i0.o_2 = d_2.o(modifierCompanion, 16f)
                    h5_2.a(2, 0, 390, 24, (composerImpl.m(Q.O0_2.a) as Q.M0_2).b, 0L, composerImpl, indicatorModifier)
                    composerImpl.r(false)
                } else {
                    val composerImpl = composer as W.s_2
                    composerImpl.b0(1007711263)
                    // Same label as variant 1, but with no icon and with V0.B_2.D in place of a
                    // fourth argument.
                    v7_2.b("Принять", null, 0L, 0L, null, V0.B_2.D, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 196614, 0, 131038)
                    composerImpl.r(false)
                }
            }
        }
    }
}
