/*
 * Builds navigation options that pop the back stack up to and including the "auth_phone"
 * destination. Each PopUpToBuilder lambda sets inclusive, and each NavOptionsBuilder lambda passes
 * one of them to popUpTo. The AuthPhoneNavigation object exposes the five NavOptionsBuilder
 * lambdas under shifted names, and all five produce the same pop.
 */
package app.instructions

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

/**
 * With inclusive set, the "auth_phone" entry itself is removed as well, not only the entries above
 * it.
 */
internal val navigateFirst: PopUpToBuilder.() -> Unit = {
    inclusive = true
}

internal val navigateSecond: NavOptionsBuilder.() -> Unit = {
    popUpTo("auth_phone", navigateFirst)
}

internal val navigateThird: PopUpToBuilder.() -> Unit = {
    inclusive = true
}

internal val navigateFourth: NavOptionsBuilder.() -> Unit = {
    popUpTo("auth_phone", navigateThird)
}

internal val navigateFifth: PopUpToBuilder.() -> Unit = {
    inclusive = true
}

internal val navigateSixth: NavOptionsBuilder.() -> Unit = {
    popUpTo("auth_phone", navigateFifth)
}

internal val navigateSeventh: PopUpToBuilder.() -> Unit = {
    inclusive = true
}

internal val navigateEighth: NavOptionsBuilder.() -> Unit = {
    popUpTo("auth_phone", navigateSeventh)
}

internal val navigateNinth: PopUpToBuilder.() -> Unit = {
    inclusive = true
}

internal val navigateTenth: NavOptionsBuilder.() -> Unit = {
    popUpTo("auth_phone", navigateNinth)
}

/** The five navigation options of this file (each pops "auth_phone"), in order, as the collector names them. */
object AuthPhoneNavigation {
    /**
     * Inside the object, a bare name would resolve to the object's own property, so the
     * package-qualified form is needed to reach the top-level lambda; here navigateFirst returns
     * the top-level navigateSecond.
     */
    val navigateFirst: NavOptionsBuilder.() -> Unit get() = app.instructions.navigateSecond
    val navigateSecond: NavOptionsBuilder.() -> Unit get() = app.instructions.navigateFourth
    val navigateThird: NavOptionsBuilder.() -> Unit get() = app.instructions.navigateSixth
    val navigateFourth: NavOptionsBuilder.() -> Unit get() = app.instructions.navigateEighth
    val navigateFifth: NavOptionsBuilder.() -> Unit get() = app.instructions.navigateTenth
}
