/*
 * Callback invoked with a chosen UserRole. For either kind, it clears the loading flag and then
 * calls switchRole on BrandRoleSwitcherViewModel. It passes an ActionHandler of kind 0 or 1, each
 * of which recreates the Activity when invoked.
 */
package app.navigation2

import android.content.Context
import com.talvitor.work.data.models.UserRole
import com.talvitor.work.presentation.components.BrandRoleSwitcherViewModel
import W.l0_2

class RoleSelectedHandler(
    private val viewModel: BrandRoleSwitcherViewModel,
    private val loading: l0_2<Boolean>,
    private val context: Context,
    private val kind: Int,
) : (UserRole) -> Unit {
    override fun invoke(role: UserRole) {
        when (kind) {
            0 -> {
                // loading is set to false before switchRole is called, not after the switch
                // finishes.
                loading.value = false
                viewModel.switchRole(role, ActionHandler(context, 0))
            }
            else -> {
                loading.value = false
                viewModel.switchRole(role, ActionHandler(context, 1))
            }
        }
    }
}
