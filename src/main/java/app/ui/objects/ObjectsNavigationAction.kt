/*
 * Implements a (String) -> Unit callback that takes an id and navigates to a route made by
 * appending that id to a fixed prefix. The view model's filters are reset before navigating in
 * every branch. Kinds 0 and 2 lead to "batches/", while kind 1 and every other value lead to
 * "photo_detail/".
 */
package app.ui.objects

import androidx.navigation.NavController
import com.talvitor.work.presentation.screens.curator.objects.CuratorObjectsViewModel

// Resets the view model and opens a batch or photo screen, selected by [kind].
class ObjectsNavigationAction(
    private val vm: CuratorObjectsViewModel,
    private val navController: NavController,
    private val kind: Int
) : (String) -> Unit {
    override fun invoke(id: String) {
        // kind is fixed when the object is built, so every call on the same instance takes the
        // same branch; for example, kind 7 with id "42" falls to else and navigates to
        // "photo_detail/42".
        when (kind) {
            0 -> {
                vm.resetFilters()
                navController.navigate("batches/" + id)
            }
            1 -> {
                vm.resetFilters()
                navController.navigate("photo_detail/" + id)
            }
            2 -> {
                vm.resetFilters()
                navController.navigate("batches/" + id)
            }
            else -> {
                vm.resetFilters()
                navController.navigate("photo_detail/" + id)
            }
        }
    }
}
