/*
 * Supplies composable bodies and a scroll step from one class that holds three untyped slots and a
 * case index. The composable invoke casts the slots to the types each case expects, then builds a
 * top app bar, a button with a click action, or a wrapper around other content. Slot order differs
 * from case to case, so whoever creates an instance must put values in the matching positions, or
 * the casts fail at runtime. The two-argument invoke ignores the case index and reads the same
 * slots as scroll state.
 */
package app.screens2

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.actions.ButtonClickAction
import app.common.BackIconContent
import app.driver.detail.DriverDetailComposables
import app.driver.ui.DriverDetailTopBarActions
import app.driver.home.ScreenContentLambda
import app.foreman.ForemanComposables
import app.nav.NavControllerContent
import app.notifications.NotificationsHeader
import app.roles.RoleComposables
import app.shift.ShiftComposables
import app.ui.composables.ContentLambda
import com.talvitor.work.MainActivity
import com.talvitor.work.data.models.Brigade
import com.talvitor.work.data.models.Facility
import com.talvitor.work.data.remote.dto.team.ForemanTeamMemberDto
import com.talvitor.work.presentation.screens.factory.ProductionChiefViewModel
import com.talvitor.work.presentation.screens.factory.SeniorWorkerViewModel
import com.talvitor.work.presentation.screens.factory.SupplierViewModel
import com.talvitor.work.presentation.screens.foreman.ForemanViewModel
import com.talvitor.work.presentation.screens.notifications.NotificationsViewModel
import com.talvitor.work.presentation.screens.shift.ShiftViewModel
import kotlin.jvm.internal.Ref

class ScreenContentLambda2(
    private val primary: Any?,
    private val secondary: Any?,
    private val tertiary: Any?,
    private val caseIndex: Int
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        when (caseIndex) {
            0 -> {
                // Case 0 shows the facility in the title. The navigator and production chief view
                // model go to the actions through ScreenContentLambda case 2.
                val facility = primary as Facility
                val navigator = secondary as NavController
                val viewModel = tertiary as ProductionChiefViewModel
                TopAppBar(title = {
                    FacilityManagerLabel(facility = facility)
                }, actions = {
                    ScreenContentLambda(2, navigator, viewModel)
                })
            }
            // Case 1 passes the brigade and an expanded state to the title, and passes the senior
            // worker view model to ContentLambda case 6 for the actions.
            1 -> {
                val brigade = primary as Brigade
                val expanded = secondary as State<*>
                val viewModel = tertiary as SeniorWorkerViewModel
                TopAppBar(title = {
                    BrigadeHeaderContent(brigade, expanded)
                }, actions = {
                    ContentLambda(viewModel, 6)
                })
            }
            2 -> {
                // Case 2 reverses case 0's slot order: the state comes first and the navigator
                // second.
                val expanded = primary as State<*>
                val navigator = secondary as NavController
                val viewModel = tertiary as SupplierViewModel
                TopAppBar(title = {
                    SupplierTitle(expanded)
                }, actions = {
                    ScreenContentLambda(3, navigator, viewModel)
                })
            }
            // Cases 3 to 5 share one shape. All three slots go unchanged into ButtonClickAction
            // with a case number (20, 22 or 23), and the button content is a fixed composable from
            // the matching holder object.
            3 -> {
                val viewModel = primary as ForemanViewModel
                val member = secondary as ForemanTeamMemberDto
                val snackbarHostState = tertiary as MutableState<*>
                Button(
                    onClick = ButtonClickAction(viewModel, member, snackbarHostState, 20),
                    content = ForemanComposables.buttonContent
                )
            }
            4 -> {
                val activity = primary as MainActivity
                val prefs = secondary as SharedPreferences
                val selectedRole = tertiary as MutableState<*>
                Button(
                    onClick = ButtonClickAction(activity, prefs, selectedRole, 22),
                    content = RoleComposables.buttonContent
                )
            }
            5 -> {
                val viewModel = primary as ShiftViewModel
                val shiftLoaded = secondary as MutableState<*>
                val selectedFacilityName = tertiary as MutableState<*>
                Button(
                    onClick = ButtonClickAction(viewModel, shiftLoaded, selectedFacilityName, 23),
                    content = ShiftComposables.buttonContent
                )
            }
            6 -> {
                // Case 6 is the driver detail bar: a fixed title, a back icon given onBack, and
                // actions given the click-title state and the context.
                val onBack = primary as () -> Unit
                val clickTitle = secondary as State<*>
                val context = tertiary as Context
                TopAppBar(title = DriverDetailComposables.title, navigationIcon = {
                    BackIconContent(onBack, 27)
                }, actions = {
                    DriverDetailTopBarActions(clickTitle, context, 1)
                })
            }
            7 -> {
                // Case 7 wraps ScreenContentLambda case 9, passing it the selection callback and
                // the same state that goes to the wrapper.
                val state = primary as x.b_2
                val modifier = secondary as Modifier
                val onSelect = tertiary as Function1<*, *>
                x.n_2.a(state, modifier) {
                    ScreenContentLambda(9, onSelect, state)
                }
            }
            else -> {
                // Every other index builds the notifications bar, where filterType feeds both the
                // header and the actions.
                val filterType = primary as State<*>
                val navigator = secondary as NavController
                val unit = tertiary as NotificationsViewModel
                TopAppBar(title = {
                    NotificationsHeader(filterType)
                }, navigationIcon = {
                    NavControllerContent(navigator, 11)
                }, actions = {
                    ScreenContentLambda(17, filterType, unit)
                })
            }
        }
    }

    // Scroll step: scrolls by the distance since the last value and adds what was consumed to it.
    operator fun invoke(value: Float, velocity: Float) {
        // Keeping the ref in a slot lets the running value persist across calls on this same
        // instance. The velocity argument is not read.
        val lastValue = primary as Ref.FloatRef
        val delta = value - lastValue.element
        val logic = secondary as app.scroll.I0_2
        val offset = logic.g(logic.c(delta))
        val target = ((tertiary as y.b0_2) as app.scroll.F0_2).a
        val consumed = logic.c(logic.f(app.scroll.I0_2.a(target, target.h, offset, 1)))
        // Adding only the consumed amount carries any unconsumed part into the next delta. For
        // example, with last 10 and value 25 the delta is 15. If only 5 is consumed, last becomes
        // 15, so a repeat call at 25 asks for 10 again.
        lastValue.element += consumed
    }
}
