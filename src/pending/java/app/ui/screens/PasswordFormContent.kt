/*
 * Composes a password form inside a layout node: an instruction line, a password field, a confirm
 * field and, when present, an error line, separated by spacers. Each field shows the string held
 * in its own state and writes edits back through a ValueSetterLambda that is built once and then
 * read back on later recompositions. Both handlers set errorState to null, and the error line is
 * drawn only while errorState holds a string, so this code only hides the error; it appears when
 * another caller fills errorState.
 */
package app.ui.screens

import W.j1_2
import W.l0_2
import W.s_2
import androidx.compose.foundation.layout.d_2
import kotlin.jvm.internal.Lambda

class PasswordFormContent(
    val passwordState: l0_2,
    val errorState: l0_2,
    val confirmPasswordState: l0_2
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // changedArg is a bit mask: masked with 0xb, a value of 2 passes the first test while 3 or
        // 10 do not, and even then skipping needs composer.F() to return true.
        val composer = composerArg as W.o_2
        // Skips recomposition when nothing changed
        if (((changedArg as Number).toInt() and 0xb) == 2 && (composer as s_2).F()) {
            composer.U()
        } else {
            val modifier = i0.n_2.b
            val measurePolicy = B.B_2.a(B.m_2.c, i0.b_2.m, composer, 0)
            val composerImpl = composer as s_2
            val compoundKeyHash = composerImpl.P
            val localMap = composerImpl.o()
            val materializedModifier = i0.q.d(composer, modifier)
            val nodeFactory = H0.j_2.b
            // Emission goes on only when composerImpl.a is a W.f_2; otherwise W.e_2.D() runs and a
            // NullPointerException is thrown.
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
            val setCompoundKeyHash = H0.j_2.g
            // The compound key hash is written when O is set or when the value read back from P()
            // differs from compoundKeyHash.
            if (composerImpl.O || composerImpl.P() != compoundKeyHash) {
                p2.c_2.t(compoundKeyHash, composerImpl, compoundKeyHash, setCompoundKeyHash)
            }
            W.e_2.R(H0.j_2.d, composer, materializedModifier)
            val typographyLocal = Q.E7_2.a
            Q.v7_2.b(
                "Введите новый пароль для защиты приложения:",
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (composerImpl.m(typographyLocal) as Q.D7_2).k,
                composer, 6, 0, 65534
            )
            // A spacer of 16 separates the instruction from the fields; smallSpacing, 6, separates
            // the two fields and the error line.
            k1.e_2.d(composer, d_2.f(modifier, 16f))

            val password = passwordState.getValue() as String
            val passwordTransformation = W0.v_2()
            val passwordModifier = d_2.d(modifier, 1.0f)
            // Each handler is fetched between b0 with its own key (886198, 904570) and r(false),
            // and a new one is built only when the value read back is the empty marker.
            composerImpl.b0(886198)
            var onPasswordChange = composerImpl.P()
            val empty = W.n_2.a
            val error = errorState
            if (onPasswordChange === empty) {
                onPasswordChange = ValueSetterLambda(passwordState, error, 0)
                composerImpl.l0(onPasswordChange)
            }
            val passwordChangeHandler = onPasswordChange as Function1<Any?, Any?>
            composerImpl.r(false)
            Q.V4_2.b(
                password, passwordChangeHandler, passwordModifier, false, false, null,
                AiRepository.passwordLabel,
                null, null, null, null, null, null, false, passwordTransformation, null, null,
                true, 0, 0, null, null, null, composer, 1573296, 12582912, 0, 8241080
            )
            val smallSpacing = 6f
            k1.e_2.d(composer, d_2.f(modifier, smallSpacing))

            val confirmPassword = confirmPasswordState.getValue() as String
            val confirmTransformation = W0.v_2()
            val confirmModifier = d_2.d(modifier, 1.0f)
            composerImpl.b0(904570)
            var onConfirmChange = composerImpl.P()
            if (onConfirmChange === empty) {
                onConfirmChange = ValueSetterLambda(confirmPasswordState, error, 1)
                composerImpl.l0(onConfirmChange)
            }
            val confirmChangeHandler = onConfirmChange as Function1<Any?, Any?>
            composerImpl.r(false)
            val confirmLabel: e0.a_2 = AiRepository.confirmPasswordLabel
            val errorView: j1_2 = error
            Q.V4_2.b(
                confirmPassword, confirmChangeHandler, confirmModifier, false, false, null,
                confirmLabel,
                null, null, null, null, null, null, false, confirmTransformation, null, null,
                true, 0, 0, null, null, null, composer, 1573296, 12582912, 0, 8241080
            )

            composerImpl.b0(918055)
            // The error block is bracketed by key 918055 whether or not it draws, and the second
            // read is asserted non-null because the test just above saw a string.
            if ((errorView.getValue() as String?) != null) {
                k1.e_2.d(composer, d_2.f(modifier, smallSpacing))
                val errorText = errorView.getValue() as String?
                Q.v7_2.b(
                    errorText!!,
                    null,
                    (composerImpl.m(Q.O0_2.a) as Q.M0_2).w,
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (composerImpl.m(typographyLocal) as Q.D7_2).l,
                    composer, 0, 0, 65530
                )
            }
            composerImpl.r(false)
            composerImpl.r(true)
        }
        return Unit
    }
}
