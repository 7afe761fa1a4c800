/*
 * Emits the password card as one node, using the same mask test and node setup as the about card.
 * The first row's title is picked from hasPassword.value, and its callback, a StateSetterAction of
 * kind 29 over showDialog, is made once and then reused. The removal row and the z3_2.g before it
 * appear only while hasPassword.value is true. That row's ActionLambda of kind 7 receives
 * navigator, viewModel and hasPassword and is rebuilt on every invocation.
 */
package app.ui.screens

import Q.z3_2
import W.l0_2
import app.actions.ActionLambda
import app.session.PreferencesStore
import app.photo.StateSetterAction
import app.support.CommonUtils
import com.talvitor.work.presentation.screens.settings.SettingsViewModel
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

/** Password card: set/change app password row and, when a password exists,
 *  a divider followed by the remove password row. */
class SettingsPasswordCard(
    val hasPassword: l0_2,
    val showDialog: l0_2,
    val navigator: PreferencesStore,
    val viewModel: SettingsViewModel,
) : Lambda<Unit>(3), Function3<B.E_2, W.o_2, Int, Unit> {
    override fun invoke(
        cardScope: B.E_2,
        composer: W.o_2,
        intValue: Int,
    ) {
        val currentComposer: W.s_2 = composer as W.s_2
        val composerInvalidations = intValue

        if (composerInvalidations and 0x00000051 == 0x00000010 && currentComposer.F()) {
            currentComposer.U()
        } else {
            val modifier = i0.n_2.b
            val measurePolicy =
                B.B_2.a(
                    B.m_2.c,
                    i0.b_2.m,
                    composer,
                    0,
                )
            val composerImpl: W.s_2 = composer as W.s_2
            val compositeKeyHash = composerImpl.P
            val localMap = composerImpl.o()
            val materializedModifier = i0.q.d(composer, modifier)
            val nodeFactory = H0.j_2.b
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
            val setCompositeKeyHash = H0.j_2.g
            if (composerImpl.O ||
                composerImpl.P() != compositeKeyHash
            ) {
                CommonUtils.t(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            W.e_2.R(H0.j_2.d, composer, materializedModifier)
            val icon = N.c_2.t()
            // The cast throws if value is null or is not a Boolean. A value of true gives the
            // change title and false gives the set title.
            val title =
                if (hasPassword.value as Boolean) {
                    "Изменить пароль приложения"
                } else {
                    "Установить пароль приложения"
                }
            // Remembered click callback of the set/change password row.
            composerImpl.b0(-1467964680)
            // The action is made only when P() returns W.n_2.a, so the row keeps a single
            // StateSetterAction across invocations even while its title switches.
            val onClick =
                composerImpl.P().let {
                    if (it === W.n_2.a) {
                        StateSetterAction(showDialog, 29).also { created -> composerImpl.l0(created) }
                    } else {
                        it
                    }
                } as Function0<Unit>
            composerImpl.r(false)
            // This row passes no subtitle and 24576, while the removal row passes 48.
            SettingsItemRow(icon, title, null, null, onClick, false, composer, 24576, 44)
            // b0 runs before the test and the r(false) after it runs either way, so this pair is
            // called whether or not the removal row is emitted.
            composerImpl.b0(-1467961858)
            // With a value of false, no divider is emitted and the card holds a single row.
            if (hasPassword.value as Boolean) {
                z3_2.g(null, 0.0f, 0L, composer, 0, 7)
                SettingsItemRow(
                    N.d_2.o(),
                    "Удалить пароль",
                    null,
                    null,
                    ActionLambda(navigator, viewModel, hasPassword, 7),
                    false,
                    composer,
                    48,
                    44,
                )
            }

            composerImpl.r(false)
            // r(true) follows the r(false) of the conditional block and ends the branch.
            composerImpl.r(true)
        }
    }
}
