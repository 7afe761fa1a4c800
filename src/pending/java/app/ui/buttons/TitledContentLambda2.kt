/*
 * Content lambda for a detail pane. With a non-null selection, it emits a full-size Column whose
 * children are a CloseableSurface and a full-size Box holding the caller's content for that
 * selection; with null, it shows TouchAppPlaceholder with cells. A dirty mask tracks whether the
 * selection changed so that unchanged calls can skip, and the close callback is remembered across
 * recompositions. Each branch sits in its own replace group, so switching between them replaces
 * the emitted UI.
 */
package app.ui.buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import kotlin.jvm.internal.Lambda

/**
 * Shows the detail content for the selected item under a close button, or a placeholder when nothing is selected.
 */
@Suppress("UNCHECKED_CAST")
internal class TitledContentLambda2(
    private val cells: String,
    private val commands: (String?) -> Unit,
    private val composable: Function3<String, Composer, Int, Unit>
) : Lambda<Unit>(3), Function3<String?, Composer, Int, Unit> {

    override fun invoke(selected: String?, composer: Composer, changed: Int) {
        var dirty = changed
        // Bits 1 to 3 describe selected. When the caller left them unknown, the composer is asked
        // and marks them as changed (4) or same (2).
        if ((dirty and 0xe) == 0) {
            dirty = dirty or if (composer.changed(selected)) 4 else 2
        }
        // For example, a dirty value of 18 (same selection, no force bit) masks to 18, so a
        // skipping composer jumps to the group end. A value of 19 with the force bit, or 20 with a
        // changed selection, masks to 19 or 16 and runs the body.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (selected != null) {
            composer.startReplaceGroup(-2100419203)
            val modifier = Modifier.fillMaxSize()

            // Column node
            val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = composer.materializeModifier(modifier)
            val factory = ComposeUiNode.Constructor
            // This is checked once and reused for both nodes; a composer without a UI applier
            // fails through invalidApplier.
            val hasApplier = composer.applier is Applier<*>
            if (!hasApplier) {
                invalidApplier()
            }
            composer.startReusableNode()
            // A node is created on first insertion; on recomposition, the node already in the slot
            // is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val updater = Updater<ComposeUiNode>(composer)
            // The measure policy, composition locals, key hash and modifier are written to the
            // current node; Updater.set applies a value only when inserting or when it differs
            // from the remembered one.
            updater.set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
            updater.set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
            updater.set(columnKeyHash, ComposeUiNode.SetCompositeKeyHash)
            updater.set(columnModifier, ComposeUiNode.SetModifier)

            // Close callback, remembered while the selection callback stays the same
            composer.startReplaceGroup(-1977342995)
            val commandsChanged = composer.changed(commands)
            var onClose = composer.rememberedValue()
            // The lambda is rebuilt when commands changes or the slot is still empty, so the
            // surface receives a stable callback that passes null to the current commands.
            if (commandsChanged || onClose == Composer.Empty) {
                onClose = { commands(null) }
                composer.updateRememberedValue(onClose)
            }
            composer.endReplaceGroup()
            // This is the Column's first child, placed before the content box.
            ComposeScreens.CloseableSurface(onClose as () -> Unit, null, composer, 0, 2)

            // Box node holding the detail content
            val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap
            val boxModifier = composer.materializeModifier(modifier)
            if (!hasApplier) {
                invalidApplier()
            }
            // The Box is opened before the Column is closed, so it becomes the Column's second
            // child.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            updater.set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
            updater.set(boxLocals, ComposeUiNode.SetResolvedCompositionLocals)
            updater.set(boxKeyHash, ComposeUiNode.SetCompositeKeyHash)
            updater.set(boxModifier, ComposeUiNode.SetModifier)
            // Only the three change bits of selected are forwarded to the content.
            composable.invoke(selected, composer, dirty and 0xe)
            // The first endNode closes the Box and the second closes the Column.
            composer.endNode()
            composer.endNode()
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-2100125168)
            // With no selection, only the placeholder is emitted, built from cells.
            ComposeScreens.TouchAppPlaceholder(cells, composer, 0)
            composer.endReplaceGroup()
        }
    }
}
