package app.auth.phone

import androidx.navigation.NavOptionsBuilder

/** An event of the phone sign-in for its host: the actions [PhoneAction]. */
interface PhoneEvent

/** The code entry with the typed phone ([NavigateToOTP]). */
typealias NavigateToOtp = NavigateToOTP

/** Options of the phone sign-in's navigations. */
object Route {
    /** The terms open once over the phone sign-in. */
    val navOptions: NavOptionsBuilder.() -> Unit = {
        launchSingleTop = true
    }
}
