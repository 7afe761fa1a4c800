/*
 * Stores one of three composable calls as a Function2 taking a Composer, and picks the target by
 * kind: 0 calls TaskLabel, 1 calls MemberLabel, and any other value calls AppLogo.
 */
package app.tasks.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.support.AppLogo
import app.wallet.ui.MemberLabel

// Re-invokes the wrapped composable with its original arguments when its scope recomposes.
class ContentWrapper private constructor(
    private val kind: Int,
    private val content: Any,
    private val width: Float,
    private val changed: Int,
    private val flags: Int
) : Function2<Composer, Int, Unit> {

    /**
     * The Modifier constructor fixes kind at 2, which reaches the else branch and AppLogo.
     */
    constructor(width: Float, modifier: Modifier, changed: Int, flags: Int) : this(2, modifier, width, changed, flags)

    constructor(label: String, width: Float, changed: Int, flags: Int, kind: Int) : this(kind, label, width, changed, flags)

    override fun invoke(composer: Composer, force: Int) {
        when (kind) {
            // Each branch ORs 1 into the stored changed flags and passes the result through
            // updateChangedFlags before the call.
            0 -> TaskLabel(content as String, width, composer, updateChangedFlags(changed or 1), flags)
            1 -> MemberLabel(content as String, width, composer, updateChangedFlags(changed or 1), flags)
            else -> AppLogo(width, content as Modifier, composer, updateChangedFlags(changed or 1), flags)
        }
    }
}
