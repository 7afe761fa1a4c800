package app.auth.otp

/** One-shot events of the SMS-code screen. */
sealed class OtpEvent

/** The code was right and the user owns a factory; [factoryId] may be null. */
data class FactoryOwnerEntered(val factoryId: String?) : OtpEvent()
