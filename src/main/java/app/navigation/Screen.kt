package app.navigation

/**
 * Routes the phone sign-in screen opens, as AppNavGraph registers them. OtpCode takes the phone as
 * one more segment ("otp/+79000000001").
 */
sealed class Screen(val route: String) {
    object OtpCode : Screen("otp")
    object LoginPage : Screen("password_login")
    object Register : Screen("signup")
}
