/*
 * Captures the arguments of one of six composable calls so that the same call can be made again
 * with a Composer. Each public constructor fixes a kind and spreads its arguments over the nine
 * generic slots of the private constructor in its own order. Invoke switches on kind, casts each
 * slot back to the type that constructor stored there, and calls the matching composable. If a
 * slot order changes on one side only, the cast fails when the wrapper is invoked.
 */
package app.ui.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.TriStateCheckbox
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.state.ToggleableState
import app.ui.controls.StateItemRow
import app.ui.selection.ItemState
import app.ui.selection.ItemStyle
import app.ui.selection.SelectableItem

/** Повторный вызов одного из компонентов при рекомпозиции с сохранёнными аргументами и флагами. */
@Suppress("functionName", "UNCHECKED_CAST")
class ComposableWrapper private constructor(
    val kind: Int,
    val callback: Function<*>,
    val state: Any?,
    val modifier: Any?,
    val changed: Int,
    val changedMask: Int,
    val target: Any?,
    val label: Any?,
    val flag: Boolean,
) : (Composer, Int) -> Unit {
    /**
     * Kind 1, the tri-state checkbox: the interaction source goes in modifier, the colors in
     * target and the Modifier in label.
     */
    constructor(
        state: ToggleableState,
        onClick: () -> Unit,
        modifier: Modifier,
        enabled: Boolean,
        colors: CheckboxColors,
        interactionSource: MutableInteractionSource,
        changed: Int,
        changedMask: Int,
    ) : this(1, onClick, state, interactionSource, changed, changedMask, colors, modifier, enabled)

    /**
     * Kind 2, the icon button: the Modifier goes in state, the content lambda in modifier, the
     * interaction source in target and the colors in label.
     */
    constructor(
        onClick: () -> Unit,
        modifier: Modifier,
        enabled: Boolean,
        colors: IconButtonColors,
        interactionSource: MutableInteractionSource,
        content: (Composer, Int) -> Unit,
        changed: Int,
        changedMask: Int,
    ) : this(2, onClick, modifier, content, changed, changedMask, interactionSource, colors, enabled)

    /**
     * Kind 4: the content lambda goes in modifier, the Modifier in target and onValueChange in
     * label.
     */
    constructor(
        itemState: ItemState,
        onClick: () -> Unit,
        onValueChange: (Any?) -> Unit,
        modifier: Modifier,
        enabled: Boolean,
        content: (Composer, Int) -> Unit,
        changed: Int,
        changedMask: Int,
    ) : this(4, onClick, itemState, content, changed, changedMask, modifier, onValueChange, enabled)

    /**
     * Kind 3, animated visibility: here callback holds the content lambda rather than a click
     * handler. State holds the Modifier, modifier the exit transition, target the enter transition
     * and flag the visibility.
     */
    constructor(
        visible: Boolean,
        modifier: Modifier,
        enter: EnterTransition,
        exit: ExitTransition,
        label: String,
        content: (AnimatedVisibilityScope, Composer, Int) -> Unit,
        changed: Int,
        changedMask: Int,
    ) : this(3, content, modifier, exit, changed, changedMask, enter, label, visible)

    /**
     * Kind 5, which invoke reaches through its else branch: style goes in state, content in
     * modifier, the Modifier in target, text in label and selected in flag.
     */
    constructor(
        text: String,
        selected: Boolean,
        style: ItemStyle,
        modifier: Modifier,
        content: (Any?, Composer, Int) -> Unit,
        onClick: () -> Unit,
        changed: Int,
        changedMask: Int,
    ) : this(5, onClick, style, content, changed, changedMask, modifier, text, selected)

    /**
     * Kind 0: the icon goes in state, title in label, subtitle in target and the trailing text in
     * modifier.
     */
    constructor(
        painter: ImageVector,
        title: String,
        subtitle: String,
        trailing: String,
        onClick: () -> Unit,
        enabled: Boolean,
        changed: Int,
        changedMask: Int,
    ) : this(0, onClick, painter, trailing, changed, changedMask, subtitle, title, enabled)

    /**
     * Every branch passes the changed flags stored at construction, with the lowest bit set and
     * run through updateChangedFlags, plus the stored changedMask, rather than the flags handed to
     * invoke.
     */
    override fun invoke(composer: Composer, recomposeFlags: Int) {
        when (kind) {
            0 -> SettingsItemRow(
                state as ImageVector,
                label as String,
                target as String,
                modifier as String,
                callback as () -> Unit,
                flag,
                composer,
                updateChangedFlags(changed or 1),
                changedMask,
            )
            1 -> TriStateCheckbox(
                state as ToggleableState,
                callback as () -> Unit,
                label as Modifier,
                flag,
                target as CheckboxColors,
                modifier as MutableInteractionSource,
                composer,
                updateChangedFlags(changed or 1),
                changedMask,
            )
            2 -> IconButton(
                callback as () -> Unit,
                state as Modifier,
                flag,
                label as IconButtonColors,
                target as MutableInteractionSource,
                modifier as (Composer, Int) -> Unit,
                composer,
                updateChangedFlags(changed or 1),
                changedMask,
            )
            3 -> AnimatedVisibility(
                flag,
                state as Modifier,
                target as EnterTransition,
                modifier as ExitTransition,
                label as String,
                callback as (AnimatedVisibilityScope, Composer, Int) -> Unit,
                composer,
                updateChangedFlags(changed or 1),
                changedMask,
            )
            4 -> StateItemRow(
                state as ItemState,
                callback as () -> Unit,
                label as (Any?) -> Unit,
                target as Modifier,
                flag,
                modifier as (Composer, Int) -> Unit,
                composer,
                updateChangedFlags(changed or 1),
                changedMask,
            )
            else -> SelectableItem(
                label as String,
                flag,
                state as ItemStyle,
                target as Modifier,
                modifier as (Any?, Composer, Int) -> Unit,
                callback as () -> Unit,
                composer,
                updateChangedFlags(changed or 1),
                changedMask,
            )
        }
    }
}
