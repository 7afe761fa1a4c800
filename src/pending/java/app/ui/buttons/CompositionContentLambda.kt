/*
 * Restart lambda for the master/detail layout: when Compose recomposes the scope, it calls
 * MasterDetailLayout again with the captured arguments and the current composer, and it ignores
 * the incoming int.
 */
package app.ui.buttons

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

/**
 * Re-invokes the master/detail layout when its scope is recomposed.
 */
internal class CompositionContentLambda(
    private val cells: String,
    private val commands: (String?) -> Unit,
    private val composable: Function3<String, Composer, Int, Unit>,
    private val composable1: Function3<String, Composer, Int, Unit>,
    private val composable2: Modifier,
    private val composable3: String,
    private val changed: Int,
    private val defaults: Int,
    private val n: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, ignored: Int) {
        when (n) {
            // Both branches make the same call. OR-ing 1 sets bit 0 of the changed mask, which
            // forces the callee to recompose instead of skipping, and defaults passes through
            // unchanged.
            0 -> ComposeScreens.MasterDetailLayout(cells, commands, composable, composable1, composable2, composable3, composer, updateChangedFlags(changed or 1), defaults)
            else -> ComposeScreens.MasterDetailLayout(cells, commands, composable, composable1, composable2, composable3, composer, updateChangedFlags(changed or 1), defaults)
        }
    }
}
