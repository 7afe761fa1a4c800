/*
 * Handles a Yandex sign-in result for the login view model: success runs authenticate with a
 * Yandex login call that uses the token, failure shows an error message, and cancellation is
 * ignored.
 */
package app.accounts

import com.talvitor.work.presentation.screens.auth.login.LoginViewModel
import com.yandex.authsdk.YandexAuthResult

class YandexAuthResultHandler(private val viewModel: LoginViewModel) : (YandexAuthResult) -> Unit {
    override fun invoke(result: YandexAuthResult) {
        when (result) {
            is YandexAuthResult.Success -> {
                val token = result.token.value
                // The typed login is trimmed before it is passed to authenticate.
                val login = viewModel.loginInput.value.trim()
                viewModel.authenticate(
                    { viewModel.authRepository.loginWithYandex(token) },
                    login,
                    "\u041E\u0448\u0438\u0431\u043A\u0430 \u0430\u0432\u0442\u043E\u0440\u0438\u0437\u0430\u0446\u0438\u0438 \u0447\u0435\u0440\u0435\u0437 \u042F\u043D\u0434\u0435\u043A\u0441",
                )
            }

            is YandexAuthResult.Failure -> {
                // A fixed message is used when the exception carries none.
                viewModel.errorMessage.value = result.exception.message ?: "\u041E\u0448\u0438\u0431\u043A\u0430 \u0430\u0432\u0442\u043E\u0440\u0438\u0437\u0430\u0446\u0438\u0438 \u042F\u043D\u0434\u0435\u043A\u0441"
            }

            YandexAuthResult.Cancelled -> Unit
        }
    }
}
