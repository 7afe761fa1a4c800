/*
 * Turns values emitted by a flow into NavController navigation; the constructor's kind decides
 * which event type is expected and how each event maps to a route and NavOptions. Each emit runs
 * exactly one when-branch. Some branches ignore values of other types, while others cast the value
 * and throw ClassCastException if the flow emits anything else. Kind 7 does not open a route: it
 * writes results into the previous back stack entry's SavedStateHandle and then pops the current
 * screen. Kinds 0 and 8 navigate to login on every emission.
 */
package app.navigation2

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import app.accounts.AccountsDestination
import app.accounts.AccountsEvent
import app.accounts.GreetingFormatter
import app.accounts.NavigateToHome as AccountsNavigateToHome
import app.auth.phone.NavigateToTerms as OtpNavigateToTerms
import app.auth.otp.OtpEvent
import app.auth.otp.Route as OtpRoute
import app.auth.otp.StyleVariants
import kotlinx.coroutines.flow.FlowCollector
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
 * kind stays fixed for the collector's lifetime, and any value outside 0 to 8 falls through to the
 * InstructionsEvent branch.
 */
class NavigationCollector(private val navigator: NavController, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            // The emitted value is never inspected, so an emitted null also triggers this
            // navigation.
            0 -> navigator.navigate("login", LoginNavOptions.navOptions)
            1 -> {
                // Values of any other type are ignored, both here and in kind 2.
                if (value is OpenInstructions) {
                    navigator.navigate("instructions", InstructionsNavOptions.navOptions)
                }
            }
            2 -> {
                if (value is OpenRoleSelect) {
                    navigator.navigate("role_select", RoleNavigationLambda.navOptions)
                }
            }
            3 -> {
                // The when is used as an expression, so it must cover every AccountsEvent without
                // an else. Every destination reached from it uses the same NavOptions.
                val destination = when (val event = value as AccountsEvent) {
                    is AccountsNavigateToHome -> routeForRole(event.role)
                    AccountsDestination.TERMS -> "terms"
                    AccountsDestination.MAIN -> "main"
                    AccountsDestination.FOREMAN_MAIN -> "foreman_main"
                    AccountsDestination.COORDINATOR_MAIN -> "coordinator_main"
                    AccountsDestination.CURATOR_MAIN -> "curator_main"
                }
                navigator.navigate(destination, GreetingFormatter.NAVIGATE_TO_LOGIN)
            }
            4 -> {
                // Unlike kind 3, an OtpEvent that matches no branch returns without navigating.
                val destination = when (value as OtpEvent) {
                    is OtpNavigateToTerms -> "terms"
                    StyleVariants.MAIN -> "main"
                    StyleVariants.FOREMAN_MAIN -> "foreman_main"
                    StyleVariants.COORDINATOR_MAIN -> "coordinator_main"
                    StyleVariants.CURATOR_MAIN -> "curator_main"
                    // StyleVariants is a Java class and the factory owner's entry is the screen's own.
                    else -> return
                }
                navigator.navigate(destination, OtpRoute.navOptions)
            }
            5 -> {
                val event = value as PhoneEvent
                if (event is NavigateToOtp) {
                    // An empty phone skips navigation. Otherwise the phone is placed in the route
                    // path, so a phone p gives the route otp/p.
                    if (event.phone.isNotEmpty()) {
                        // A failure thrown by navigate is printed and swallowed, so the flow keeps
                        // delivering later events.
                        try {
                            navigator.navigate("otp/${event.phone}")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else if (event is NavigateToTerms) {
                    navigator.navigate("terms", PhoneRoute.navOptions)
                }
            }
            6 -> {
                val event = value as SignUpEvent
                // Only the home event derives its route from the role. Each fixed destination gets
                // its own pop-up NavOptions, and an event that matches no branch is ignored.
                if (event is SignUpNavigateToHome) {
                    navigator.navigate(routeForRole(event.role), AuthNavActions.authStartPopUp)
                } else if (event == SurfaceVariant.MAIN) {
                    navigator.navigate("main", AuthNavActions.phoneStepPopUp)
                } else if (event == SurfaceVariant.FOREMAN_MAIN) {
                    navigator.navigate("foreman_main", AuthNavActions.codeStepPopUp)
                } else if (event == SurfaceVariant.COORDINATOR_MAIN) {
                    navigator.navigate("coordinator_main", AuthNavActions.profileStepPopUp)
                } else if (event == SurfaceVariant.CURATOR_MAIN) {
                    navigator.navigate("curator_main", AuthNavActions.roleStepPopUp)
                } else if (event == SurfaceVariant.TERMS) {
                    navigator.navigate("terms", AuthNavActions.signUpRoute)
                }
            }
            7 -> {
                if (value is NavigateBackWithSuccess) {
                    // Previous back stack entry: skip the current one, then the first that is not a graph
                    val iterator = navigator.currentBackStack.value.reversed().iterator()
                    // This guard keeps an empty back stack from throwing on next().
                    if (iterator.hasNext()) {
                        iterator.next()
                    }
                    val previousEntry = iterator.asSequence().firstOrNull { it.destination !is NavGraph }
                    val previousSavedStateHandle: SavedStateHandle? = previousEntry?.savedStateHandle
                    // The results are written before popBackStack so the screen underneath can
                    // read them from its SavedStateHandle when it shows again. If there is no
                    // previous entry, nothing is written, but the pop still happens.
                    previousSavedStateHandle?.set("photo_uploaded", true)
                    val createdShiftId = value.createdShiftId
                    // shift_created_id is stored only when the event carries a non-null id.
                    if (createdShiftId != null && previousSavedStateHandle != null) {
                        previousSavedStateHandle.set("shift_created_id", createdShiftId)
                    }
                    navigator.popBackStack()
                }
            }
            8 -> navigator.navigate("login", NavActions.NAV_SAVE_STATE)
            else -> {
                // Negative kinds also reach this branch. Events other than the five handled below
                // are ignored.
                val event = value as InstructionsEvent
                if (event is NavigateToMain) {
                    navigator.navigate("main", AuthPhoneNavigation.navigateFirst)
                } else if (event is NavigateToForemanMain) {
                    navigator.navigate("foreman_main", AuthPhoneNavigation.navigateSecond)
                } else if (event is NavigateToCoordinatorMain) {
                    navigator.navigate("coordinator_main", AuthPhoneNavigation.navigateThird)
                } else if (event is NavigateToCuratorMain) {
                    navigator.navigate("curator_main", AuthPhoneNavigation.navigateFourth)
                } else if (event is NavigateToInstallerInvite) {
                    navigator.navigate("installer_invite", AuthPhoneNavigation.navigateFifth)
                }
            }
        }
    }
}
