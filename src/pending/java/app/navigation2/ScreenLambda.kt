/*
 * Runs one of several bodies, picked by the branch number given at construction, and every body
 * shares one state holder that it reads, writes, or both. Most branches treat the first argument
 * as a composer and the second as a set of flags. When the flag test and F() both pass, they call
 * U() and nothing else; otherwise they draw a button, icon or text from the state. Button branches
 * get their click handler through P(), build a new one only when P() returns the n_2.a object, and
 * pass it to l0 between b0 and r(false). Branches 16, 18, 21, 24, 25 and 26 take plain values and
 * only write the state.
 */
package app.navigation2

import app.theme.AppColors
import app.cabinet.ResetStateLambda as CabinetResetStateLambda
import app.common.CommonButtonContents
import app.photo.StateSetterAction
import app.terms.ui.ResetStateLambda as TermsResetStateLambda
import app.toolkit.ToolKitIcons
import app.tools.ui2.StateValueSetter
import app.tools.ui2.ToolButtonContents
import app.ui.buttons.MenuLambdas
import app.ui.lists.ListButtonContents
import app.ui.lists.ResetStateLambda as ListResetStateLambda
import app.ui.screens.ResetStateLambda as ScreenResetStateLambda
import app.ui.screens.ScreenButtonContents
import app.wallet.ui.ResetStateLambda
import app.wallet.ui.WalletButtonContents
import Q.b3_2
import Q.h5_2
import Q.u2_2
import Q.v7_2
import Q.x3_2
import Q.z3_2
import W.l0_2
import W.n_2
import W.o_2
import W.s_2
import p0.a0_2

/**
 * Several small lambdas sharing one class; [branch] selects which body runs.
 * Composable bodies take the composer and the change flags as arguments.
 */
class ScreenLambda(
    @JvmField val state: l0_2<Any?>,
    @JvmField val branch: Int,
) : Function2<Any?, Any?, Unit> {

    /**
     * Dispatches on branch alone and casts the arguments without checking them first, so the
     * caller must pass the types the chosen arm casts to or the cast throws. The result is always
     * Unit, and each effect is either a call that receives the composer or a write to state.
     */
    override fun invoke(c: Any?, p: Any?) {
        // Branch numbers 0 to 28 each have their own arm. Any other value, negative ones included,
        // falls to the else arm at the end.
        when (branch) {
            0 -> {
                // Flag test: 0xb is binary 1011, so only bits 0, 1 and 3 of p count, and the test
                // passes when bit 1 alone of those is set. Worked: p = 2 gives 2, and p = 6 also
                // gives 2 because bit 2 is masked out. p = 3 gives 3 and p = 10 gives 10, so those
                // skip the F() call because && stops early.
                val composer = c as o_2
                // Nothing changed and the composer may skip: leave the group as it is.
                if (((p as Number).toInt() and 0xb) == 2 && (composer as s_2).F()) {
                    composer.U()
                } else {
                    val impl = composer as s_2
                    impl.b0(22126225)
                    // P() is read first, and its result is replaced only when it is the very n_2.a
                    // object (an identity test, not equality). Any other result from P() is used
                    // as the handler as it is.
                    var onClick = impl.P()
                    if (onClick === n_2.a) {
                        // The new handler wraps the same state holder with selector 6 and goes to
                        // l0 before the draw call. Either way, onClick then holds a value to cast.
                        onClick = StateSetterAction(state, 6)
                        impl.l0(onClick)
                    }
                    // In every button arm the order is the same: b0 with its own key number, the
                    // P/l0 lookup, r(false), then the draw call. No two arms in this class reuse a
                    // key number.
                    impl.r(false)
                    // Long form of the button call: handler, eight null or false arguments,
                    // content, composer, then 805306374 and 510. Every z3_2.r arm here passes
                    // those same two numbers.
                    z3_2.r(
                        onClick as () -> Unit, null, false, null, null, null, null, null, null,
                        AskState.b, impl, 805306374, 510
                    )
                }
            }

            1 -> {
                val composer = c as o_2
                if (((p as Number).toInt() and 0xb) == 2 && (composer as s_2).F()) {
                    composer.U()
                } else {
                    // The menu button is drawn only when the state string is non-empty, so an
                    // empty string leaves this arm doing nothing. A string of spaces still counts
                    // as non-empty here, unlike the isBlank test in branch 17.
                    if ((state.value as String).isNotEmpty()) {
                        val impl = composer as s_2
                        impl.b0(-1133195434)
                        var onClick = impl.P()
                        if (onClick === n_2.a) {
                            onClick = StateSetterAction(state, 23)
                            impl.l0(onClick)
                        }
                        impl.r(false)
                        // Short form of the button call: handler, four null or false arguments,
                        // content, composer, then 196614 and 30. Every z3_2.l arm uses this same
                        // shape.
                        z3_2.l(onClick as () -> Unit, null, false, null, null, MenuLambdas.d, impl, 196614, 30)
                    }
                }
            }

            2 -> {
                val composer = c as o_2
                if (((p as Number).toInt() and 0xb) == 2 && (composer as s_2).F()) {
                    composer.U()
                } else {
                    // The state is read as a Boolean. True shows the h5_2 element at size 24, and
                    // false shows an icon at size 28 labelled 'Сохранить в галерею' (save to
                    // gallery).
                    val saving = state.value as Boolean
                    val modifier = i0.n_2.b
                    // Each outcome opens with its own b0 key and closes with its own r(false), so
                    // both paths keep the same call order.
                    if (saving) {
                        val impl = composer as s_2
                        impl.b0(1718906108)
                        // The shared base modifier is sized separately on each path: 24 here and
                        // 28 on the icon path.
                        val sized = androidx.compose.foundation.layout.d_2.o(modifier, 24)
                        h5_2.a(2, 0, 438, 24, p0.u_2.f, 0L, impl, sized)
                        impl.r(false)
                    } else {
                        val impl = composer as s_2
                        impl.b0(1719193044)
                        val icon = e9.d_2.D()
                        val tint = p0.u_2.f
                        b3_2.b(
                            icon, "Сохранить в галерею",
                            androidx.compose.foundation.layout.d_2.o(modifier, 28), tint, impl, 3504, 0
                        )
                        impl.r(false)
                    }
                }
            }

            3 -> {
                val composer = c as o_2
                if (((p as Number).toInt() and 0xb) == 2 && (composer as s_2).F()) {
                    composer.U()
                } else {
                    // True shows 'Изменить пароль' (change password) and false shows 'Установить
                    // пароль' (set password). A state that is not a Boolean makes the cast throw.
                    v7_2.b(
                        if (state.value as Boolean) "Изменить пароль" else "Установить пароль",
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070
                    )
                }
            }

            4 -> {
                val composer = c as o_2
                if (((p as Number).toInt() and 0xb) == 2 && (composer as s_2).F()) {
                    composer.U()
                } else {
                    val impl = composer as s_2
                    impl.b0(-932261281)
                    var onClick = impl.P()
                    if (onClick === n_2.a) {
                        // Branches 4 to 8 all use ScreenResetStateLambda, with selectors 1, 5, 6,
                        // 7 and 13. Only branch 6 adds a guard on the state.
                        onClick = ScreenResetStateLambda(state, 1)
                        impl.l0(onClick)
                    }
                    impl.r(false)
                    z3_2.r(
                        onClick as () -> Unit, null, false, null, null, null, null, null, null,
                        ScreenButtonContents.m, impl, 805306374, 510
                    )
                }
            }

            5 -> {
                val composer = c as o_2
                if (((p as Number).toInt() and 0xb) == 2 && (composer as s_2).F()) {
                    composer.U()
                } else {
                    val impl = composer as s_2
                    impl.b0(-933026950)
                    var onClick = impl.P()
                    if (onClick === n_2.a) {
                        onClick = ScreenResetStateLambda(state, 5)
                        impl.l0(onClick)
                    }
                    impl.r(false)
                    z3_2.r(
                        onClick as () -> Unit, null, false, null, null, null, null, null, null,
                        ScreenButtonContents.a, impl, 805306374, 510
                    )
                }
            }

            6 -> {
                val composer = c as o_2
                if (((p as Number).toInt() and 0xb) == 2 && (composer as s_2).F()) {
                    composer.U()
                } else {
                    // Same empty-string guard as branch 1: nothing is drawn while the state holds
                    // an empty string.
                    if ((state.value as String).isNotEmpty()) {
                        val impl = composer as s_2
                        impl.b0(-1046738711)
                        var onClick = impl.P()
                        if (onClick === n_2.a) {
                            onClick = ScreenResetStateLambda(state, 6)
                            impl.l0(onClick)
                        }
                        impl.r(false)
                        z3_2.l(
                            onClick as () -> Unit, null, false, null, null, ListResetStateLambda.c,
                            impl, 196614, 30
                        )
                    }
                }
            }

            7 -> {
                val composer = c as o_2
                if (((p as Number).toInt() and 0xb) == 2 && (composer as s_2).F()) {
                    composer.U()
                } else {
                    val impl = composer as s_2
                    impl.b0(-549109225)
                    var onClick = impl.P()
                    if (onClick === n_2.a) {
                        onClick = ScreenResetStateLambda(state, 7)
                        impl.l0(onClick)
                    }
                    impl.r(false)
                    z3_2.l(onClick as () -> Unit, null, false, null, null, ListButtonContents.a, impl, 196614, 30)
                }
            }

            8 -> {
                val composer = c as o_2
                if (((p as Number).toInt() and 0xb) == 2 && (composer as s_2).F()) {
                    composer.U()
                } else {
                    val impl = composer as s_2
                    impl.b0(1092652252)
                    var onClick = impl.P()
                    if (onClick === n_2.a) {
                        // Selector 13 here goes to ScreenResetStateLambda. The else arm also uses
                        // 13, but with a different handler type, so the two numbers are unrelated.
                        onClick = ScreenResetStateLambda(state, 13)
                        impl.l0(onClick)
                    }
                    impl.r(false)
                    z3_2.r(
                        onClick as () -> Unit, null, false, null, null, null, null, null, null,
                        CabinetResetStateLambda.f, impl, 805306374, 510
                    )
                }
            }

            9 -> {
                val composer = c as o_2
                if (((p as Number).toInt() and 0xb) == 2 && (composer as s_2).F()) {
                    composer.U()
                } else {
                    // Branches 9, 23 and 27 make this same call with the Boolean state, so they
                    // draw alike. No handler lookup happens in them.
                    u2_2.a.a(0, 2, composer, null, state.value as Boolean)
                }
            }

            10 -> {
                val composer = c as o_2
                if (((p as Number).toInt() and 0xb) == 2 && (composer as s_2).F()) {
                    composer.U()
                } else {
                    // True picks N.c_2.A() and false picks N.b_2.D(), tinted with AppColors.h.
                    // Branch 28 uses the same two icons in reverse order and without this tint.
                    b3_2.b(
                        if (state.value as Boolean) N.c_2.A() else N.b_2.D(),
                        null, null, AppColors.h, composer, 3120, 4
                    )
                }
            }

            11 -> {
                val composer = c as o_2
                if (((p as Number).toInt() and 0xb) == 2 && (composer as s_2).F()) {
                    composer.U()
                } else {
                    val impl = composer as s_2
                    impl.b0(-2003000058)
                    var onClick = impl.P()
                    if (onClick === n_2.a) {
                        // The terms handler type is used in branches 11 to 14, with selectors 5,
                        // 6, 18 and 20.
                        onClick = TermsResetStateLambda(state, 5)
                        impl.l0(onClick)
                    }
                    impl.r(false)
                    // The content is a nested ScreenLambda with branch 10 on the same state,
                    // wrapped by e0.b_2.d. One state holder therefore drives both the click
                    // handler and the icon inside the button.
                    z3_2.l(
                        onClick as () -> Unit, null, false, null, null,
                        e0.b_2.d(-1437516396, impl, ScreenLambda(state, 10)), impl, 196614, 30
                    )
                }
            }

            12 -> {
                val composer = c as o_2
                if (((p as Number).toInt() and 0xb) == 2 && (composer as s_2).F()) {
                    composer.U()
                } else {
                    val impl = composer as s_2
                    impl.b0(1605224511)
                    var onClick = impl.P()
                    if (onClick === n_2.a) {
                        onClick = TermsResetStateLambda(state, 6)
                        impl.l0(onClick)
                    }
                    impl.r(false)
                    z3_2.r(
                        onClick as () -> Unit, null, false, null, null, null, null, null, null,
                        CommonButtonContents.a, impl, 805306374, 510
                    )
                }
            }

            13 -> {
                val composer = c as o_2
                if (((p as Number).toInt() and 0xb) == 2 && (composer as s_2).F()) {
                    composer.U()
                } else {
                    val impl = composer as s_2
                    impl.b0(-1802377548)
                    var onClick = impl.P()
                    if (onClick === n_2.a) {
                        onClick = TermsResetStateLambda(state, 18)
                        impl.l0(onClick)
                    }
                    impl.r(false)
                    z3_2.r(
                        onClick as () -> Unit, null, false, null, null, null, null, null, null,
                        ToolKitIcons.q, impl, 805306374, 510
                    )
                }
            }

            14 -> {
                val composer = c as o_2
                if (((p as Number).toInt() and 0xb) == 2 && (composer as s_2).F()) {
                    composer.U()
                } else {
                    val impl = composer as s_2
                    impl.b0(1554806353)
                    var onClick = impl.P()
                    if (onClick === n_2.a) {
                        onClick = TermsResetStateLambda(state, 20)
                        impl.l0(onClick)
                    }
                    impl.r(false)
                    z3_2.r(
                        onClick as () -> Unit, null, false, null, null, null, null, null, null,
                        ToolKitIcons.v, impl, 805306374, 510
                    )
                }
            }

            15 -> {
                val composer = c as o_2
                if (((p as Number).toInt() and 0xb) == 2 && (composer as s_2).F()) {
                    composer.U()
                } else {
                    val impl = composer as s_2
                    impl.b0(-1063053112)
                    var onClick = impl.P()
                    if (onClick === n_2.a) {
                        // StateValueSetter appears in branches 15, 19 and 20, with selectors 5, 9
                        // and 11.
                        onClick = StateValueSetter(state, 5)
                        impl.l0(onClick)
                    }
                    impl.r(false)
                    z3_2.r(
                        onClick as () -> Unit, null, false, null, null, null, null, null, null,
                        ToolButtonContents.j, impl, 805306374, 510
                    )
                }
            }

            16 -> {
                // This arm never touches a composer: both arguments are cast to c1.j_2, combined
                // by x3_2.c, wrapped in a0_2 and stored. Branch 18 does exactly the same.
                state.value = a0_2(x3_2.c(c as c1.j_2, p as c1.j_2))
            }

            17 -> {
                val composer = c as o_2
                // This arm masks with 3 instead of 0xb, so only bits 0 and 1 count. Worked: p = 2,
                // 6 and 10 all give 2 and may reach F(), whereas under 0xb the value 10 would not.
                if (((p as Number).toInt() and 3) == 2 && (composer as s_2).F()) {
                    composer.U()
                } else {
                    // The test uses isBlank, so a state of only spaces draws nothing. The state is
                    // cast to CharSequence for the test and to String for the draw, so it must be
                    // a String.
                    if (!((state.value as CharSequence).isBlank())) {
                        v7_2.b(
                            state.value as String, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composer, 0, 0, 131070
                        )
                    }
                }
            }

            18 -> {
                state.value = a0_2(x3_2.c(c as c1.j_2, p as c1.j_2))
            }

            19 -> {
                val composer = c as o_2
                if (((p as Number).toInt() and 0xb) == 2 && (composer as s_2).F()) {
                    composer.U()
                } else {
                    val impl = composer as s_2
                    impl.b0(-991472580)
                    var onClick = impl.P()
                    if (onClick === n_2.a) {
                        onClick = StateValueSetter(state, 9)
                        impl.l0(onClick)
                    }
                    impl.r(false)
                    // Wallet buttons: branch 19 uses the short form with WalletButtonContents.i,
                    // and branch 20 the long form with WalletButtonContents.k.
                    z3_2.l(onClick as () -> Unit, null, false, null, null, WalletButtonContents.i, impl, 196614, 30)
                }
            }

            20 -> {
                val composer = c as o_2
                if (((p as Number).toInt() and 0xb) == 2 && (composer as s_2).F()) {
                    composer.U()
                } else {
                    val impl = composer as s_2
                    impl.b0(484745055)
                    var onClick = impl.P()
                    if (onClick === n_2.a) {
                        onClick = StateValueSetter(state, 11)
                        impl.l0(onClick)
                    }
                    impl.r(false)
                    z3_2.r(
                        onClick as () -> Unit, null, false, null, null, null, null, null, null,
                        WalletButtonContents.k, impl, 805306374, 510
                    )
                }
            }

            21 -> {
                // Acts only when the first argument is false: it stores p, or the fixed message
                // 'Не удалось загрузить файл' (could not load the file) when p is null. With c
                // true, the state keeps its old value.
                if (!(c as Boolean)) state.value = p as String? ?: "Не удалось загрузить файл"
            }

            22 -> {
                val composer = c as o_2
                if (((p as Number).toInt() and 0xb) == 2 && (composer as s_2).F()) {
                    composer.U()
                } else {
                    // Only the exact, case-sensitive string 'hours' selects 'Часы' (hours).
                    // Anything else, 'Hours' or an empty string included, shows 'Погонные метры'
                    // (running metres).
                    v7_2.b(
                        if (state.value as String == "hours") "Часы" else "Погонные метры",
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070
                    )
                }
            }

            23 -> {
                val composer = c as o_2
                if (((p as Number).toInt() and 0xb) == 2 && (composer as s_2).F()) {
                    composer.U()
                } else {
                    u2_2.a.a(0, 2, composer, null, state.value as Boolean)
                }
            }

            24 -> {
                // This arm can only clear the flag: a true first argument sets the state to false,
                // and false leaves it alone. Branch 26 is identical.
                if (c as Boolean) state.value = false
            }

            25 -> {
                // Like branch 21 but with no fallback: with c false, a null p is stored as null.
                if (!(c as Boolean)) state.value = p as String?
            }

            26 -> {
                if (c as Boolean) state.value = false
            }

            27 -> {
                val composer = c as o_2
                if (((p as Number).toInt() and 0xb) == 2 && (composer as s_2).F()) {
                    composer.U()
                } else {
                    u2_2.a.a(0, 2, composer, null, state.value as Boolean)
                }
            }

            28 -> {
                val composer = c as o_2
                if (((p as Number).toInt() and 0xb) == 2 && (composer as s_2).F()) {
                    composer.U()
                } else {
                    // Reverse of branch 10: true picks N.b_2.D(), with no tint. This arm supplies
                    // the icon for the else arm below.
                    b3_2.b(
                        if (state.value as Boolean) N.b_2.D() else N.c_2.A(),
                        null, null, 0L, composer, 48, 12
                    )
                }
            }

            else -> {
                // Default arm for any branch value outside 0 to 28. Its content is a nested
                // ScreenLambda with branch 28 on the same state, so the icon follows the Boolean
                // held there. The handler is the wallet ResetStateLambda with selector 13.
                val composer = c as o_2
                if (((p as Number).toInt() and 0xb) == 2 && (composer as s_2).F()) {
                    composer.U()
                } else {
                    val impl = composer as s_2
                    impl.b0(121767703)
                    var onClick = impl.P()
                    if (onClick === n_2.a) {
                        onClick = ResetStateLambda(state, 13)
                        impl.l0(onClick)
                    }
                    impl.r(false)
                    z3_2.l(
                        onClick as () -> Unit, null, false, null, null,
                        e0.b_2.d(1749406232, impl, ScreenLambda(state, 28)), impl, 196614, 30
                    )
                }
            }
        }
    }

}
