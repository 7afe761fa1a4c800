package app.auth.otp

/** Base of the fixed style instances of the code entry ([StyleVariants]). */
abstract class StyleBase : OtpEvent()
