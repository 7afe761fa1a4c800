/*
 * Wraps a ForgotPasswordViewModel action as a no-argument callback picked by mode. Mode 1 checks
 * the current state and, if it passes, launches ResetPasswordCoroutine in the view model's scope;
 * any other mode calls submit().
 */
package app.auth.ui

import androidx.lifecycle.viewModelScope
import com.talvitor.work.presentation.screens.auth.forgot.ForgotPasswordViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ForgotPasswordActions(private val vm: ForgotPasswordViewModel, private val mode: Int) : Function0<Unit> {
    override fun invoke() {
        when (mode) {
            0 -> vm.submit()
            1 -> {
                // Validate the SMS code and the new password before starting the reset.
                val s = vm.state.value
                // The checks run in order, so a 3-character code reports the code error even when
                // the password is also short.
                if (s.code.length < 4) {
                    vm.state.update { it.copy(error = "Введите код из SMS") }
                } else if (s.newPassword.length < 6) {
                    vm.state.update { it.copy(error = "Пароль не менее 6 символов") }
                } else {
                    vm.viewModelScope.launch { ResetPasswordCoroutine(vm, s).run() }
                }
            }
            else -> vm.submit()
        }
    }
}
