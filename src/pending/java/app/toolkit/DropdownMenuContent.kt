/*
 * Composable bodies for a key-to-label dropdown. Any non-zero kind shows the field with the
 * selected option's label. It then calls scope.a with expanded's value, a dismiss callback and a
 * kind-0 instance over the same options and states. Kind 0 emits one item per option, each with
 * its own click handler. Selection and open state live in the two MutableState values that both
 * instances share.
 */
package app.toolkit

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.lambda.ToolsDetailLambda
import app.ui.dropdown.DropdownButton
import app.ui.lists2.PriorityOptionSelect

class DropdownMenuContent(private val options : Map<String, String>, private val selectedKey : MutableState<String>, private val expanded : MutableState<Boolean>, private val kind : Int) : (Any?, Composer, Int) -> Unit {
    override fun invoke(p1: Any?, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Items follow the map's iteration order, and an empty map emits nothing.
                    for ((key, label) in options) {
                        val text = e0.b_2.d(1141027281, composer, ToolsDetailLambda(label, 9))
                        composer.startReplaceableGroup(-1710549309)
                        val keyChanged = composer.changed(key)
                        var onClick = composer.rememberedValue()
                        // The click handler is remembered and rebuilt only when this item's key
                        // changes, so recomposition reuses it unless the option set shifts.
                        if (keyChanged || onClick == Composer.Empty) {
                            onClick = PriorityOptionSelect(key, selectedKey, expanded, 1)
                            composer.updateRememberedValue(onClick)
                        }
                        composer.endReplaceableGroup()
                        Q.r.b(text, onClick as () -> Unit, null, null, null, false, null, null, null, composer, 6, 508)
                    }
                }
            }
            else -> {
                val scope = p1 as Q.z2_2
                val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
                if ((dirty and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // A selected key that is missing from options is shown as the raw key.
                    val label = options[selectedKey.value] ?: selectedKey.value
                    val modifier = androidx.compose.foundation.layout.d_2.d(Q.z2_2.b(scope, Modifier), 1f)
                    Q.V4_2.b(label, NavigationAction.IGNORE_STRING, modifier, false, true, null, ToolKitComposableSingletons.FieldLabel, null, null,
                        ToolKitComposableSingletons.FieldTrailingIcon, null, null, null, false, null, null, null, false, 0, 0, null, null, null,
                        composer, 806903856, 0, 0, 8388008)
                    val isExpanded = expanded.value
                    composer.startReplaceableGroup(-70457739)
                    var onDismiss = composer.rememberedValue()
                    // No keys are checked here, so the dismiss handler is built once and kept for
                    // the life of this group.
                    if (onDismiss == Composer.Empty) {
                        onDismiss = DropdownButton(expanded, 8)
                        composer.updateRememberedValue(onDismiss)
                    }
                    composer.endReplaceableGroup()
                    // The nested kind-0 instance shares options, selectedKey and expanded with
                    // this one, so both read the same state.
                    scope.a(isExpanded, onDismiss as () -> Unit, null, null, false, null, 0L, 0f, 0f, null,
                        e0.b_2.d(-556347290, composer, DropdownMenuContent(options, selectedKey, expanded, 0)),
                        composer, 48, 6 or ((dirty shl 3) and 0x70), 1020)
                }
            }
        }
    }
}
