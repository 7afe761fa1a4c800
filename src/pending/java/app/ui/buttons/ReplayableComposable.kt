/*
 * Holds a kind code and three arguments. When invoked inside composition, it calls AppNavigator
 * for 0, b on idx0 for 1, or SupplierListSection otherwise, casting the arguments to each target's
 * types.
 */
package app.ui.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.navigation.AppNavigator
import app.screens2.SupplierListSection
import com.talvitor.work.presentation.screens.factory.SupplierViewModel

/**
 * Вызывает один из трёх компонентов в зависимости от [kind].
 */
class ReplayableComposable (private val kind: Int, private val idx0: Any?, private val idx1: Any?, private val idx2: Int) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> AppNavigator(idx0 as String, idx1 as Modifier, idx2)
            1 -> (idx0 as Q.l1_2).b(idx2, idx1 as Modifier)
            else -> SupplierListSection(idx0 as j2.y_2, idx1 as SupplierViewModel, idx2)
        }
    }
}
