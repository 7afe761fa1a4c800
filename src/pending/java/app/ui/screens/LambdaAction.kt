/*
 * Holds the click and submit handlers for several screens in one callable object. Each constructor
 * records a kind and up to five untyped values, and invoke casts those values back to the types
 * its branch expects. A branch updates Compose MutableState objects and calls a stored callback,
 * launches a coroutine block on a stored scope, or calls a view model directly. Because the slots
 * are Any?, a value stored in the wrong slot for its kind only fails with a cast exception when
 * invoke runs. The two generic constructors take their values in different orders.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import app.driver.ui.CreateRouteCoroutine
import app.driver.ui.CreateRouteFailure
import app.driver.ui.DraftPoint
import app.remote.dto.AdminShiftDto
import app.ui.lists2.SubmitTicketCoroutine
import app.wallet.ui.WalletActCallback
import com.talvitor.work.data.models.WalletActDto
import com.talvitor.work.data.remote.dto.driver.RoutePointIn
import com.talvitor.work.data.remote.dto.tool_kit.ToolKitDto
import com.talvitor.work.presentation.screens.logistician.LogistCreateRouteViewModel
import com.talvitor.work.presentation.screens.settings.SettingsViewModel
import com.talvitor.work.presentation.screens.support.CreateTicketViewModel
import com.talvitor.work.presentation.screens.wallet.WalletViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Several `() -> Unit` actions in one class; [kind] selects which one runs.
 */
class LambdaAction : () -> Unit {

    /**
     * Chooses the branch in invoke: 0 to 7 have their own branches, and every other value runs the
     * route-form branch.
     */
    val kind: Int
    /**
     * None of the five slots has a fixed meaning, because each branch casts them differently. The
     * slot a constructor writes must match the slot the branch for its kind reads.
     */
    val receiver: Any?
    val argument: Any?
    val extra: Any?
    val firstState: Any?
    val secondState: Any?

    constructor(
        onSelect: (String) -> Unit,
        selectionState: MutableState<String>,
        expandedState: MutableState<Boolean>,
        value: String,
        displayValue: String,
    ) : super() {
        // The kind is fixed for option selection; branch 4 reads the callback, value, displayValue
        // and both states from these slots.
        this.kind = 4
        this.receiver = onSelect
        this.argument = value
        this.extra = displayValue
        this.firstState = selectionState
        this.secondState = expandedState
    }

    constructor(
        onSave: (String, String?, Int) -> Unit,
        nameState: MutableState<String>,
        toolKit: ToolKitDto,
        descriptionState: MutableState<String>,
        quantityState: MutableState<Float>,
    ) : super() {
        // Branch 2 reads exactly this slot layout, and ScreenLambda kind 1 builds its save button
        // through this constructor.
        this.kind = 2
        this.receiver = onSave
        this.firstState = nameState
        this.argument = toolKit
        this.secondState = descriptionState
        this.extra = quantityState
    }

    constructor(
        viewModel: WalletViewModel,
        act: WalletActDto,
        loadingState: MutableState<Boolean>,
        errorState: MutableState<String?>,
        context: Context,
    ) : super() {
        // Branch 3 takes the loading and error states from the two state slots, the act from extra
        // and the Context from argument.
        this.kind = 3
        this.receiver = viewModel
        this.extra = act
        this.firstState = loadingState
        this.secondState = errorState
        this.argument = context
    }

    /**
     * Takes argument second and requires MutableState for the three state slots. A call with a
     * non-state value in those positions, such as a Context, resolves to the Any? constructor
     * below instead.
     */
    constructor(
        receiver: Any?,
        argument: Any?,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        extra: MutableState<*>,
        kind: Int,
    ) : super() {
        this.kind = kind
        this.receiver = receiver
        this.argument = argument
        this.firstState = firstState
        this.secondState = secondState
        this.extra = extra
    }

    /**
     * Takes argument fourth. Both ScreenLambda branches that pass an explicit kind reach this
     * constructor.
     */
    constructor(
        receiver: Any?,
        firstState: Any?,
        secondState: Any?,
        argument: Any?,
        extra: Any?,
        kind: Int,
    ) : super() {
        this.kind = kind
        this.receiver = receiver
        this.firstState = firstState
        this.secondState = secondState
        this.argument = argument
        this.extra = extra
    }

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke() {
        when (kind) {
            0 -> {
                (firstState as MutableState<Boolean>).value = false
                // The first state is cleared and the second marked in progress before launching,
                // so both changes apply before the clear-cache work starts. ClearCacheAction
                // receives the same in-progress state object.
                val inProgress = secondState as MutableState<Boolean>
                inProgress.value = true
                (receiver as CoroutineScope).launch(
                    block = ClearCacheAction(argument as Context, extra as SettingsViewModel, inProgress, null)
                )
            }

            // Launches SubmitTicketCoroutine on the stored scope, passing the three state slots on
            // uncast.
            1 -> {
                (receiver as CoroutineScope).launch(
                    block = SubmitTicketCoroutine(argument as CreateTicketViewModel, firstState, secondState, extra, null)
                )
            }

            2 -> {
                val nameState = firstState as MutableState<String>
                // The trimmed name is only used when it differs from the current one.
                val trimmedName = nameState.value.trim().takeIf { it != (argument as ToolKitDto).name }
                // Example: with a toolkit named Drill, a field holding " Drill " trims to the
                // existing name, so the untrimmed " Drill " is used; " Saw " gives "Saw".
                val name = trimmedName ?: nameState.value
                val description = (secondState as MutableState<String>).value.trim().ifBlank { null }
                // A blank description is sent as null, and toInt truncates the quantity toward
                // zero, so 2.9 gives 2.
                val quantity = (extra as MutableState<Float>).value.toInt()
                (receiver as (String, String?, Int) -> Unit)(name, description, quantity)
            }

            3 -> {
                val loadingState = firstState as MutableState<Boolean>
                // Loading is switched on and any earlier error cleared before loadAct is called.
                // WalletActCallback receives these same two state objects.
                loadingState.value = true
                val errorState = secondState as MutableState<String?>
                errorState.value = null
                val actId = (extra as WalletActDto).id ?: ""
                (receiver as WalletViewModel).loadAct(
                    actId,
                    false,
                    WalletActCallback(argument as Context, loadingState, errorState, 17)
                )
            }

            // The callback receives the raw value while the selection state shows displayValue.
            // The expanded flag is cleared last.
            4 -> {
                (receiver as (String) -> Unit)(argument as String)
                (firstState as MutableState<String>).value = extra as String
                (secondState as MutableState<Boolean>).value = false
            }

            5 -> {
                val nameState = firstState as MutableState<String>
                // These two checks repeat the enabled test of ScreenLambda kind 3's button, so
                // invoking this handler with a blank name or an empty selection does nothing.
                if (nameState.value.isNotBlank()) {
                    val selectedState = secondState as MutableState<Set<String>>
                    if (selectedState.value.isNotEmpty()) {
                        // Blank optional text is sent as null, and the selection set is turned
                        // into a list in the set's iteration order.
                        val optionalValue = (argument as MutableState<String>).value.ifBlank { null }
                        (receiver as (String, String?, List<String>, String) -> Unit)(
                            nameState.value,
                            optionalValue,
                            selectedState.value.toList(),
                            (extra as MutableState<String>).value
                        )
                    }
                }
            }

            6 -> {
                val shift = receiver as AdminShiftDto
                // Each time is kept only when it differs from the shift's stored value, and
                // otherwise becomes null. Example: start unchanged and finish moved gives (null,
                // newFinish, reason).
                val startChanged = (firstState as MutableState<String?>).value.takeIf { it != shift.startAt }
                val finishChanged = (secondState as MutableState<String?>).value.takeIf { it != shift.finishAt }
                // Nothing is sent when neither time changed. A reason that is empty after trimming
                // is sent as null.
                if (startChanged != null || finishChanged != null) {
                    val reason = (extra as MutableState<String>).value.trim().ifEmpty { null }
                    (argument as (String?, String?, String?) -> Unit)(startChanged, finishChanged, reason)
                }
            }

            // Casts the four stored slots and forwards them unchanged to k on the receiver.
            7 -> {
                (receiver as g1.q).k(
                    firstState as () -> Unit,
                    secondState as g1.v_2,
                    argument as String,
                    extra as c1.l_2
                )
            }

            else -> {
                // Validate the route form and submit it.
                val driverId = (firstState as MutableState<String?>).value ?: ""
                // A null driver id has already been read as blank above, so the first check below
                // rejects it.
                val vehicleId = (secondState as MutableState<String>).value
                val notes = (extra as MutableState<String>).value.trim().ifEmpty { null }
                // Copying the list means later edits to the SnapshotStateList do not change the
                // points being sent.
                val points = (argument as SnapshotStateList<DraftPoint>).toList()
                val model = receiver as LogistCreateRouteViewModel
                // The checks run in order, so a blank driver is reported even when the point list
                // is also empty. Either failure sets the view model's error ("Select a driver" or
                // "Add at least one point") and launches nothing.
                when {
                    driverId.isBlank() -> model.mutableError.value = CreateRouteFailure("Выберите водителя")
                    points.isEmpty() -> model.mutableError.value = CreateRouteFailure("Добавьте хотя бы одну точку")
                    else -> {
                        // seq is 1-based, so the first point gets 1. Coordinates that do not
                        // parse, such as an empty field, become null. Contact name, phone and
                        // notes are joined with " · ": contact A and phone 123 give "Контакт: A ·
                        // Тел: 123", and all empty gives null.
                        val apiPoints = points.mapIndexed { index, point ->
                            RoutePointIn(
                                seq = index + 1,
                                pointType = point.pointType,
                                address = point.address.trim(),
                                addressComment = point.addressComment.trim().ifBlank { null },
                                latitude = point.latitude.toDoubleOrNull(),
                                longitude = point.longitude.toDoubleOrNull(),
                                cargo = point.cargo.trim().ifEmpty { null },
                                notes = listOfNotNull(
                                    point.contactName.trim().takeIf(String::isNotEmpty)?.let { "Контакт: $it" },
                                    point.contactPhone.trim().takeIf(String::isNotEmpty)?.let { "Тел: $it" },
                                    point.notes.trim().takeIf(String::isNotEmpty)
                                ).joinToString(" · ").ifEmpty { null },
                            )
                        }
                        // The work runs in the view model's scope, not a composition scope. It
                        // therefore continues if the screen leaves composition and is cancelled
                        // when the view model is cleared.
                        model.viewModelScope.launch(
                            block = CreateRouteCoroutine(model, driverId, vehicleId, apiPoints, notes, null)
                        )
                    }
                }
            }
        }
    }
}
