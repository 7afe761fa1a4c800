/*
 * Renders a horizontally scrolling row with 6 dp between neighbouring items, whose items come from
 * a StateSetterLambda built from the given state; the scope parameter is not used.
 */
package app.curator.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import coordinator.StateSetterLambda

internal class ChipItem(private val state: State<*>) :
    @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        val spacing = Arrangement.spacedBy(6.dp)
        // With no keys, remember builds this lambda once and reuses it on every recomposition.
        val content = remember { StateSetterLambda(state, 6) }
        LazyRow(
            horizontalArrangement = spacing,
            content = content,
        )
    }
}
