/*
 * Holds a dismiss callback and column-scoped composable content. When Content is composed, it
 * passes both to TextInputField for variant 0 or to CategoryTabs otherwise.
 */
package curator.userdetail

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import components.CategoryTabs

/** Re-invokes one of two composables, chosen by [variant], with the captured callbacks */
internal class VariantContentLambda(
    private val onDismiss: () -> Unit,
    private val onCreate: @Composable ColumnScope.() -> Unit,
    private val changedBits: Int,
    private val variant: Int
) {
    @Composable
    fun Content() {

            // Every variant other than 0, negatives included, falls through to CategoryTabs.
            when (variant) {
                0 -> TextInputField(
                    onDismiss = onDismiss,
                    onCreate = onCreate
                )
                else -> CategoryTabs(
                    onDismiss = onDismiss,
                    onCreate = onCreate
                )
            }
    }
}
