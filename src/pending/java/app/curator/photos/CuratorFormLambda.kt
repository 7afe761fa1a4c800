/*
 * Keeps the arguments of one CuratorForm call so that Compose can run it again on recomposition,
 * passing them back unchanged along with the given Composer.
 */
package app.curator.photos

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Лямбда перезапуска формы куратора: повторно вызывает CuratorForm с сохранёнными аргументами.
 */
class CuratorFormLambda(
    val values: List<*>,
    val enabled: Boolean,
    val title: String,
    val onPick: () -> Unit,
    val selected: Boolean,
    val selectedKeys: Set<*>,
    val onChange: (String) -> Unit,
    val onSubmit: (String) -> Unit,
    val modifier: Modifier,
    val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Sets the lowest bit of the saved flags before passing them through updateChangedFlags;
        // for example, 6 becomes 7.
        val flags = changedFlags or 1
        CuratorForm(
            values,
            enabled,
            title,
            onPick,
            selected,
            selectedKeys,
            onChange,
            onSubmit,
            modifier,
            composer,
            updateChangedFlags(flags)
        )
    }
}
