package app.navigation2

import androidx.lifecycle.c0_2
import app.accounts.AccountsDestination
import app.accounts.AccountsEvent
import app.accounts.GreetingFormatter
import app.accounts.NavigateToHome as AccountsNavigateToHome
import app.auth.phone.NavigateToTerms as OtpNavigateToTerms
import app.auth.otp.OtpEvent
import app.auth.otp.Route as OtpRoute
import app.auth.otp.StyleVariants
import app.auth.phone.NavigateToOtp
import app.auth.phone.NavigateToTerms
import app.auth.phone.PhoneEvent
import app.auth.phone.Route as PhoneRoute
import app.camera.NavigateBackWithSuccess
import app.installer.home.NavActions
import app.instructions.AuthPhoneNavigation
import app.instructions.InstructionsEvent
import app.instructions.NavigateToCoordinatorMain
import app.instructions.NavigateToCuratorMain
import app.instructions.NavigateToForemanMain
import app.instructions.NavigateToInstallerInvite
import app.instructions.NavigateToMain
import app.signup.AuthNavActions
import app.signup.NavigateToHome as SignUpNavigateToHome
import app.signup.SignUpEvent
import app.signup.SurfaceVariant
import presentation.util.routeForRole
import ui.instructions.InstructionsNavOptions
import ui.instructions.OpenInstructions
import ui.roleselect.OpenRoleSelect
import ui.roleselect.RoleNavigationLambda

/**
 * One collector class serves several flows: kind picks the branch, and any kind other than 0 to 8
 * is handled as instructions events.
 */
class NavigationCollector(private val navigator: j2.y_2, private val kind: Int) : Q6.i<Any?> {
    /**
     * Kinds 3 to 6 and the default branch cast value without a check, so an event of another type
     * throws ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Kinds 0 and 8 ignore the emitted value, so every emission makes the same call.
            0 -> navigator.l(LoginNavOptions.navOptions, "login")
            1 -> {
                if (value is OpenInstructions) {
                    navigator.l(InstructionsNavOptions.navOptions, "instructions")
                }
            }
            2 -> {
                if (value is OpenRoleSelect) {
                    navigator.l(RoleNavigationLambda.navOptions, "role_select")
                }
            }
            3 -> {
                // As a when expression this must be exhaustive, so a new AccountsEvent case stops
                // compilation until it is mapped here.
                val destination = when (val event = value as AccountsEvent) {
                    is AccountsNavigateToHome -> routeForRole(event.role)
                    AccountsDestination.TERMS -> "terms"
                    AccountsDestination.MAIN -> "main"
                    AccountsDestination.FOREMAN_MAIN -> "foreman_main"
                    AccountsDestination.COORDINATOR_MAIN -> "coordinator_main"
                    AccountsDestination.CURATOR_MAIN -> "curator_main"
                }
                navigator.l(GreetingFormatter.NAVIGATE_TO_LOGIN, destination)
            }
            4 -> {
                val destination = when (value as OtpEvent) {
                    is OtpNavigateToTerms -> "terms"
                    StyleVariants.MAIN -> "main"
                    StyleVariants.FOREMAN_MAIN -> "foreman_main"
                    StyleVariants.COORDINATOR_MAIN -> "coordinator_main"
                    StyleVariants.CURATOR_MAIN -> "curator_main"
                }
                navigator.l(OtpRoute.navOptions, destination)
            }
            5 -> {
                val event = value as PhoneEvent
                if (event is NavigateToOtp) {
                    // An empty phone would give the bare route "otp/", so nothing happens for it.
                    if (event.phone.isNotEmpty()) {
                        // A failure is printed and swallowed so that collection continues.
                        try {
                            navigator.n("otp/${event.phone}")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else if (event is NavigateToTerms) {
                    navigator.l(PhoneRoute.navOptions, "terms")
                }
            }
            6 -> {
                val event = value as SignUpEvent
                // Only the home event carries a role; every other event maps to a fixed route with
                // its own options.
                if (event is SignUpNavigateToHome) {
                    navigator.l(AuthNavActions.authStartPopUp, routeForRole(event.role))
                } else if (event == SurfaceVariant.MAIN) {
                    navigator.l(AuthNavActions.phoneStepPopUp, "main")
                } else if (event == SurfaceVariant.FOREMAN_MAIN) {
                    navigator.l(AuthNavActions.codeStepPopUp, "foreman_main")
                } else if (event == SurfaceVariant.COORDINATOR_MAIN) {
                    navigator.l(AuthNavActions.profileStepPopUp, "coordinator_main")
                } else if (event == SurfaceVariant.CURATOR_MAIN) {
                    navigator.l(AuthNavActions.roleStepPopUp, "curator_main")
                } else if (event == SurfaceVariant.TERMS) {
                    navigator.l(AuthNavActions.signUpRoute, "terms")
                }
            }
            7 -> {
                if (value is NavigateBackWithSuccess) {
                    // Previous back stack entry: skip the current one, then the first that is not a graph
                    val iterator = navigator.g.reversed().iterator()
                    // With no entries there is nothing to skip, and the search below yields null.
                    if (iterator.hasNext()) {
                        iterator.next()
                    }
                    val previousEntry = iterator.asSequence().firstOrNull { it.c !is j2.v_2 }
                    val previousSavedStateHandle: c0_2? = previousEntry?.D?.value
                    // Nothing is written when no earlier non-graph entry exists.
                    previousSavedStateHandle?.c(true, "photo_uploaded")
                    val createdShiftId = value.createdShiftId
                    // The shift id is written only when one was supplied and a previous entry was
                    // found.
                    if (createdShiftId != null && previousSavedStateHandle != null) {
                        previousSavedStateHandle.c(createdShiftId, "shift_created_id")
                    }
                    // Runs last and always, even when no previous entry was found.
                    navigator.o()
                }
            }
            8 -> navigator.l(NavActions.NAV_SAVE_STATE, "login")
            else -> {
                // An event that matches none of the five cases is dropped without navigating.
                val event = value as InstructionsEvent
                if (event is NavigateToMain) {
                    navigator.l(AuthPhoneNavigation.navigateFirst, "main")
                } else if (event is NavigateToForemanMain) {
                    navigator.l(AuthPhoneNavigation.navigateSecond, "foreman_main")
                } else if (event is NavigateToCoordinatorMain) {
                    navigator.l(AuthPhoneNavigation.navigateThird, "coordinator_main")
                } else if (event is NavigateToCuratorMain) {
                    navigator.l(AuthPhoneNavigation.navigateFourth, "curator_main")
                } else if (event is NavigateToInstallerInvite) {
                    navigator.l(AuthPhoneNavigation.navigateFifth, "installer_invite")
                }
            }
        }
    }
}
