/*
 * Another PhoneAction case holding a phone string, with value equality on that single field.
 */
package app.auth.phone

data class NavigateToTerms(
        val phone: String,
    ) : PhoneAction()
