/*
 * Stores the arguments of one render call and replays them when invoked, calling
 * CaptionText.render for value 0 and FlagLabel.render otherwise. The two public constructors
 * differ only in whether the Modifier or the Boolean comes first, and that order picks the target.
 * invoke ignores its changed argument and passes updateChangedFlags(size or 1), so a size of 4
 * becomes 5 before the update.
 */
package app.ui.buttons

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui.labels.FlagLabel

class ForwardingLambda private constructor(
    val value: Int,
    val tag: String?,
    val constraints: Boolean,
    val weight: Modifier,
    val size: Int,
    val power: Int,
) : (Composer, Int) -> Unit {

    constructor(tag: String?, weight: Modifier, constraints: Boolean, size: Int, power: Int) :
        this(0, tag, constraints, weight, size, power)

    constructor(tag: String?, constraints: Boolean, weight: Modifier, size: Int, power: Int) :
        this(1, tag, constraints, weight, size, power)

    // Re-runs the composable chosen by the constructor that was used
    override fun invoke(composer: Composer, changed: Int) {
        when (value) {
            0 -> CaptionText.render(updateChangedFlags(size or 1), power, composer, weight, tag, constraints)
            else -> FlagLabel.render(updateChangedFlags(size or 1), power, composer, weight, tag, constraints)
        }
    }
}
