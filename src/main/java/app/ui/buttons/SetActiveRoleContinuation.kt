/*
 * Switches the user's active role through the repository. Only on success does it save the role on
 * the stored user and in a plain preference, update the view model state and call onComplete. On
 * failure the error message goes into state and onComplete is not called.
 */
package app.ui.buttons

import android.util.Log
import com.talvitor.work.data.models.UserRole
import com.talvitor.work.presentation.components.BrandRoleSwitcherViewModel
import kotlinx.coroutines.flow.update
import java.util.Locale

suspend fun setActiveRole(
    role: UserRole,
    viewModel: BrandRoleSwitcherViewModel,
    onComplete: () -> Unit,
) {
    Log.i("RoleSwitch", "setActiveRole -> ${role.name.lowercase( Locale.ROOT )} ...")
    viewModel.roleRepository.applyActiveRole( role ).fold(
        onSuccess = {
            Log.i( "RoleSwitch", "setActiveRole OK -> ${role.name}" )
            viewModel.preferencesStore.currentUser()?.let { user -> viewModel.preferencesStore.saveUser( user.copy( role = role ) ) }
            viewModel.preferencesStore.preferences().edit().putString( "user_role", role.name.lowercase( Locale.ROOT ) ).apply()
            viewModel.state.update { it.copy( currentRole = role ) }
            onComplete()
        },
        onFailure = {
            Log.e( "RoleSwitch", "setActiveRole FAILED -> ${role.name}: ${it.message}", it )
            viewModel.state.update { s -> s.copy( error = it.message ) }
        }
    )
}
