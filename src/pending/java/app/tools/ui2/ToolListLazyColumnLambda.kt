/*
 * Fills a lazy list with one row per element of a list from the screen state: items for variant 0,
 * secondaryItems for any other value.
 */
package app.tools.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.tools.ui.ToolItemContentLambda

class ToolListLazyColumnLambda(
    private val viewModel: ScreenState,
    private val onTransferToCurator: j2.y_2,
    private val variant: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        when (variant) {
            0 -> {
                val list = viewModel.items
                // The count, key lambda, content-type lambda and row content all capture the same
                // list, so indexes 0 to size-1 line up across them.
                scope.items(
                    list.size,
                    ItemIndexLambda(list, 7),
                    ItemIndexLambda(list, 8),
                    composableLambdaInstance(-632812321, true, ToolItemContentLambda(list, onTransferToCurator, 3))
                        as @Composable LazyItemScope.(Int) -> Unit,
                )
            }
            else -> {
                // Mirrors variant 0 with a different list and different selector numbers for the
                // three lambdas.
                val list = viewModel.secondaryItems
                scope.items(
                    list.size,
                    ItemIndexLambda(list, 11),
                    ItemIndexLambda(list, 12),
                    composableLambdaInstance(-632812321, true, ToolItemContentLambda(list, onTransferToCurator, 4))
                        as @Composable LazyItemScope.(Int) -> Unit,
                )
            }
        }
    }
}
