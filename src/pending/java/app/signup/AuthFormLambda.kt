/*
 * Draws single fixed pieces of the sign-up form as two-argument composable lambdas, with one
 * shared instance per mode in the companion. invoke casts the composer to ComposeContext and skips
 * the group when the changed flags allow it. Otherwise it switches on mode and shows one text, or
 * an icon for mode 3. An instance keeps no state beyond its mode, so callers reuse the companion
 * fields instead of building new ones.
 */
package app.signup

import app.ui.icons.NavIcons
import app.ui.material.IconViews
import app.ui.material.Palette
import app.ui.material.Palettes
import app.ui.material.Texts
import app.ui.runtime.ComposeContext
import app.ui.runtime.ComposeContextImpl
import kotlin.jvm.internal.Lambda

class AuthFormLambda(
    arity: Int,
    val mode: Int
) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {

    override fun invoke(composer: Any?, changed: Any?): Any? {
        // The skip test below masks changed with 0xb, which keeps bits 0, 1 and 3. A changed value
        // of 2 or 6 yields 2 and may skip, while 3 yields 3 and 10 yields 10, so both always
        // redraw.
        val context = composer as ComposeContext
        // Skips the group when nothing changed and skipping is allowed.
        if (((changed as Number).toInt() and 0xb) == 2 && (context as ComposeContextImpl).canSkip()) {
            (context as ComposeContextImpl).skipGroup()
        } else {
            // Mode 9, and any mode outside 0 to 8, falls to the else branch, so NAME_LABEL depends
            // on that default.
            when (mode) {
                0 -> Texts.show(
                    "\u0420\u0435\u0433\u0438\u0441\u0442\u0440\u0430\u0446\u0438\u044f", null, 0L, 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, context, 6, 0, 131070
                )
                1 -> Texts.show(
                    "\u0424\u0430\u043c\u0438\u043b\u0438\u044f", null, 0L, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, context, 6, 0, 131070
                )
                2 -> Texts.show(
                    "Email (\u043e\u043f\u0446\u0438\u043e\u043d\u0430\u043b\u044c\u043d\u043e)", null, 0L,
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, context, 6, 0, 131070
                )
                // This is the only branch that calls IconViews.show instead of Texts.show, passing
                // NavIcons.back() together with a description string.
                3 -> IconViews.show(NavIcons.back(), "\u041d\u0430\u0437\u0430\u0434", null, 0L, context, 48, 12)
                4 -> Texts.show(
                    "\u0422\u0435\u043b\u0435\u0444\u043e\u043d", null, 0L, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, context, 6, 0, 131070
                )
                5 -> Texts.show(
                    "+7 999 123-45-67", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, context, 6, 0, 131070
                )
                6 -> Texts.show(
                    "\u041f\u0430\u0440\u043e\u043b\u044c", null, 0L, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, context, 6, 0, 131070
                )
                7 -> {
                    // Mode 7 reads the palette from the context and passes its error value where
                    // the other branches pass 0L. It also ends with 131066 rather than 131070.
                    val local = Palettes.local
                    Texts.show(
                        "\u041f\u0430\u0440\u043e\u043b\u0438 \u043d\u0435 \u0441\u043e\u0432\u043f\u0430\u0434\u0430\u044e\u0442",
                        null, ((context as ComposeContextImpl).read(local) as Palette).error, 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, context, 6, 0, 131066
                    )
                }
                8 -> Texts.show(
                    "\u041f\u043e\u0432\u0442\u043e\u0440\u0438\u0442\u0435 \u043f\u0430\u0440\u043e\u043b\u044c",
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, context, 6,
                    0, 131070
                )
                else -> Texts.show(
                    "\u0418\u043c\u044f", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, context, 6, 0, 131070
                )
            }
        }
        // Every path returns Unit, including the one that skips the group.
        return Unit
    }

    companion object {
        /**
         * The first argument is the arity 2 that matches Function2, and the second selects the
         * branch in invoke.
         */
        @JvmField
        val REGISTRATION_TITLE = AuthFormLambda(2, 0)

        @JvmField
        val SURNAME_LABEL = AuthFormLambda(2, 1)

        @JvmField
        val EMAIL_LABEL = AuthFormLambda(2, 2)

        @JvmField
        val BACK_ICON = AuthFormLambda(2, 3)

        @JvmField
        val PHONE_LABEL = AuthFormLambda(2, 4)

        @JvmField
        val PHONE_PLACEHOLDER = AuthFormLambda(2, 5)

        @JvmField
        val PASSWORD_LABEL = AuthFormLambda(2, 6)

        @JvmField
        val PASSWORD_MISMATCH = AuthFormLambda(2, 7)

        @JvmField
        val REPEAT_PASSWORD_LABEL = AuthFormLambda(2, 8)

        @JvmField
        val NAME_LABEL = AuthFormLambda(2, 9)
    }
}
