/*
 * A user profile variant holding the login, name forms and an optional display phone.
 */
package app.accounts

data class Personal(
    val login: String,
    val fullName: String,
    val firstName: String,
    val initials: String,
    val phoneDisplay: String?,
) : UserProfile()
