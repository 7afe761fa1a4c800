/*
 * Shows one fixed button label at text size 16 with TextWeight.BUTTON, as a three-argument
 * composable lambda inside a ButtonScope. invoke takes the same path for every mode, so both
 * companion instances draw the same text.
 */
package app.signup

import app.talvitor.actions.ButtonScope
import app.ui.material.Texts
import app.ui.runtime.ComposeContext
import app.ui.runtime.ComposeContextImpl
import app.ui.text.TextWeight
import app.ui.unit.TextSizes
import kotlin.jvm.internal.Lambda

class NextButtonLambda(
    arity: Int,
    val mode: Int
) : Lambda<Any?>(arity), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        // The scope is only cast, and the cast throws if it is not a ButtonScope.
        scope as ButtonScope
        val context = composer as ComposeContext
        // The 0x51 mask keeps bits 0, 4 and 6. Flags of 16 or 48 give 16 and may skip, while 17
        // gives 17 and always redraws.
        val flags = (changed as Number).toInt()
        // Skips the group when nothing changed and skipping is allowed.
        if ((flags and 0x51) == 16 && (context as ComposeContextImpl).canSkip()) {
            (context as ComposeContextImpl).skipGroup()
        } else {
            val weight = TextWeight.BUTTON
            Texts.show(
                "\u0414\u0430\u043b\u0435\u0435", null, 0L, TextSizes.of(16), null, weight, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, context, 199686, 0, 131030
            )
        }
        return Unit
    }

    companion object {
        @JvmField
        val NEXT_LABEL = NextButtonLambda(3, 0)

        @JvmField
        val OTHER_NEXT_LABEL = NextButtonLambda(3, 1)
    }
}
