/*
 * Picks a supplier list layout by kind: 0 and 1 use SupplierListSection, and any other value uses
 * the detail variant.
 */
package app.screens2

import androidx.compose.runtime.Composable
import com.talvitor.work.presentation.screens.factory.SupplierViewModel

@Composable
fun FactoryScreenWrapper(kind: Int, items: List<Any?>, viewModel: SupplierViewModel) {
    when (kind) {
        0, 1 -> SupplierListSection(items, viewModel)
        else -> SupplierListSectionDetail(items, viewModel)
    }
}
