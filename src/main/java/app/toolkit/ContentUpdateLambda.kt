/*
 * Wraps an enabled flag, a content-update callback and an action callback into one composable
 * lambda, and caseIndex picks which component that lambda draws each time it runs. Callers build
 * an instance and hand its content property to Compose. The branch is fixed for the life of the
 * instance, because caseIndex is set only in the constructor.
 */
package app.toolkit

import androidx.compose.runtime.Composable
import app.cyrafen.ui.CyraFenComponents
import app.tools.ui.ComposeHelpers

/**
 * Lambda class for content update callbacks
 */
class ContentUpdateLambda(
    private val isEnabled: Boolean,
    private val updateContent: (Any?) -> Unit,
    private val onAction: () -> Unit,
    private val flags: Int,
    private val caseIndex: Int
) {
    /**
     * caseIndex picks the component; every value other than 0, 1 and 2 reaches
     * CyraFenComponents.ActionBar. All branches receive the same three values.
     */
    val content: @Composable () -> Unit = {
        when (caseIndex) {
            // ActionButton is called here without an import, so it resolves to a different
            // function from the app.camera.ActionButton in case 2.
            0 -> ActionButton(
                enabled = isEnabled,
                content = updateContent,
                onAction = onAction
            )

            // SelectableOption names its flag parameter enable, not enabled, so this named
            // argument has to follow that signature.
            1 -> ComposeHelpers.SelectableOption(
                enable = isEnabled,
                content = updateContent,
                onAction = onAction
            )

            2 -> app.camera.ActionButton(
                enabled = isEnabled,
                content = updateContent,
                onAction = onAction
            )

            else -> CyraFenComponents.ActionBar(
                enabled = isEnabled,
                content = updateContent,
                onAction = onAction
            )
        }
    }
}
