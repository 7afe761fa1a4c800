package app.auth.otp

import com.talvitor.work.presentation.screens.auth.otp.OTPViewModel
import kotlinx.coroutines.delay

/**
 * Отправляет код после задержки в 300 мс.
 */
internal suspend fun OTPViewModel.OtpResendDelay() {
    // Fixed 300 ms pause, then sendCode gets the stored phone.
    delay(300)
    sendCode(phone)
}
