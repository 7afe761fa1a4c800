/*
 * Counts resendSeconds down once per second until it reaches zero, then sets canResend to true.
 */
package app.auth.otp

import com.talvitor.work.presentation.screens.auth.otp.OTPViewModel
import kotlinx.coroutines.delay

/** Обратный отсчёт до повторной отправки. */
internal suspend fun OTPViewModel.ResendCountdown() {
    while (resendSeconds.value > 0) {
        delay(1000)
        resendSeconds.value--
    }
    canResend.value = true
}
