/*
 * Holds a phone string as one case of PhoneAction; as a data class it compares instances by that
 * string.
 */
package app.auth.phone

data class NavigateToOTP(
        val phone: String,
    ) : PhoneAction()
