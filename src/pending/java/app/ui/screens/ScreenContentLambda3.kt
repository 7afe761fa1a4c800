/*
 * Stores a kind, an integer, a second flag word and one untyped target so that one of four
 * composables can be called again with a Composer. The two public constructors differ only in
 * argument order and both reach the private one. Invoke casts target to whatever the chosen kind
 * expects.
 */
package app.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.curator.ui.ActivityList
import app.messenger.ui.AvatarIcon
import app.scroll.ModifierChain
import app.tools.ui.ComposeSpacer
import com.talvitor.work.presentation.screens.settings.AiAutoApproveViewModel

/**
 * Повторный вызов экранов при рекомпозиции с сохранёнными аргументами и флагами.
 */
@Suppress("functionName", "UNCHECKED_CAST")
class ScreenContentLambda3 private constructor(
    val kind: Int,
    val value: Int,
    val changedFlags: Int,
    val target: Any?,
) : (Composer, Int) -> Unit {
    constructor(target: Any?, value: Int, changedFlags: Int, kind: Int) :
        this(kind, value, changedFlags, target)
    constructor(value: Int, target: Any?, changedFlags: Int, kind: Int) :
        this(kind, value, changedFlags, target)

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // For kinds 0 and 1, value supplies the changed flags and changedFlags is passed as
            // the next argument.
            0 -> AiAutoApproveScreen(
                target as AiAutoApproveViewModel,
                composer,
                updateChangedFlags(value or 1),
                changedFlags,
            )
            // Kind 1 passes value with its lowest bit set directly, without updateChangedFlags.
            1 -> ComposeSpacer(target as ModifierChain, composer, value or 1, changedFlags)
            // For kinds 2 and 3, value is an ordinary argument and changedFlags supplies the
            // changed flags.
            2 -> ActivityList(value, target as List<*>, composer, updateChangedFlags(changedFlags or 1))
            else -> AvatarIcon(value, target as () -> Unit, composer, updateChangedFlags(changedFlags or 1))
        }
    }
}
