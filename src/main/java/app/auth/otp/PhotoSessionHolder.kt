package app.auth.otp

/**
 * Where the SMS sign-in goes next, by the user's role (OtpRoleRouter). [route] is the home route of
 * that role; DEFAULT has none, and the screen picks the home of the stored role.
 */
enum class PhotoSessionHolder(val route: String?) {
    CURATOR("curator_main"),
    FOREMAN("foreman_main"),
    INSTALLER("main"),
    DEFAULT(null),
}
