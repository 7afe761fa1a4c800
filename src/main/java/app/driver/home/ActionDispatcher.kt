/*
 * Routes UI callbacks from many screens through one Function0 class. Each instance stores an
 * integer kind and two untyped values, and invoke casts those values to the types that kind
 * expects before acting. Most kinds do one of three things: write a new value into a Compose
 * MutableState, navigate a NavController, or run a synchronous guard in a view model and then
 * launch suspend work in its viewModelScope. The casts do not depend on how the instance was
 * built, so the creator must pair each kind with a receiver and argument of the matching classes,
 * or invoke throws ClassCastException. Kinds outside 0..28 hand the argument to a ProducerScope
 * with trySend, which does not suspend.
 */
package app.driver.home

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.foreman.photos.ForemanPhotosState
import app.foreman.ui.ProfileTab
import app.foreman.ui.dialPhone
import app.gallery.screen.GalleryPhotoSelection
import app.installer.home.CabinetOption
import app.installer.home.NavActions
import app.session.PreferencesStore
import app.screens2.BatchDetailUiState
import app.screens2.EngineerTab
import app.screens2.ProductionChiefTab
import app.screens2.BatchItemUi
import app.screens2.WorkerTab
import app.screens2.SeniorWorkerTab
import app.screens2.SupplierTab
import app.shift.Active
import app.shift.PhotoSlot
import app.tools.ui.openMap
import app.ui.draw.DrawEvent
import app.ui.draw.DrawingNode
import app.ui.node.DrawBlock
import app.ui.node.DrawBlockSource
import com.talvitor.work.data.models.BatchStatus
import com.talvitor.work.data.models.Brigade
import com.talvitor.work.data.models.EngineerTask
import com.talvitor.work.data.models.InventoryItem
import com.talvitor.work.data.remote.dto.team.ForemanTeamMemberDto
import com.talvitor.work.presentation.screens.factory.BatchDetailViewModel
import com.talvitor.work.presentation.screens.factory.BatchListViewModel
import com.talvitor.work.presentation.screens.factory.SeniorWorkerViewModel
import com.talvitor.work.presentation.screens.factory.SupplierViewModel
import com.talvitor.work.presentation.screens.factory.WorkerShiftViewModel
import com.talvitor.work.presentation.screens.foreman.ForemanViewModel
import com.talvitor.work.presentation.screens.foreman.installerdetail.InstallerDetailViewModel
import com.talvitor.work.presentation.screens.foreman.photos.ForemanPhotosViewModel
import com.talvitor.work.presentation.screens.installer.tools.RequestToolViewModel
import com.talvitor.work.presentation.screens.installer_invite.InstallerInviteViewModel
import com.talvitor.work.presentation.screens.shift.ShiftViewModel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch
import java.util.Calendar
import kotlin.jvm.internal.Lambda

/**
 * Zero-argument callback shared by several screens; [kind] selects the action,
 * [receiver] and [argument] are the values it works on.
 */
class ActionDispatcher(
    @JvmField val kind: Int,
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?,
) : Lambda<Unit>(0), Function0<Unit> {
    /**
     * Launched coroutines run in the view model's scope, so invoke returns before the suspend
     * calls complete; only the guards and state writes happen during the call.
     */
    override fun invoke() {
        when (kind) {
            // Kind 0 passes the LoadingStatus message to openMap as the label, together with fixed
            // coordinates and the receiver Context.
            0 -> {
                val message = (argument as LoadingStatus).message
                openMap(receiver as Context, 55.7558, 37.6173, message)
            }
            1 -> {
                with(receiver as BatchDetailViewModel) {
                    val newStatus = argument as BatchStatus
                    // The batch is read from the detail state at the moment of the call; if that
                    // state has no batch yet, the status change is silently dropped.
                    val batch = (state.value as BatchDetailUiState).batch
                    if (batch != null) {
                        viewModelScope.launch {
                            changeBatchStatus(batch, newStatus)
                        }
                    }
                }
            }
            // Kinds 2 and 3 share one MutableState<BatchStatus?>: kind 2 stores the receiver in
            // it, and kind 3 passes its current value, which may be null, to loadBatches.
            2 -> {
                (argument as MutableState<BatchStatus?>).value = receiver as BatchStatus
            }
            3 -> {
                val status = (argument as MutableState<BatchStatus?>).value
                (receiver as BatchListViewModel).loadBatches(status)
            }
            4 -> {
                with(receiver as NavController) {
                    // A batchId of 42 produces the route batches/42.
                    val batchId = (argument as BatchItemUi).batchId
                    navigate("batches/$batchId")
                }
            }
            // Kinds 5 to 9, 14 and 21 follow one pattern: the receiver is the new value and the
            // argument is the state that holds it, so Compose readers of that state recompose.
            5 -> {
                (argument as MutableState<EngineerTab>).value = receiver as EngineerTab
            }
            6 -> {
                (argument as MutableState<ProductionChiefTab>).value = receiver as ProductionChiefTab
            }
            7 -> {
                (argument as MutableState<SeniorWorkerTab>).value = receiver as SeniorWorkerTab
            }
            8 -> {
                (argument as MutableState<SupplierTab>).value = receiver as SupplierTab
            }
            9 -> {
                (argument as MutableState<WorkerTab>).value = receiver as WorkerTab
            }
            10 -> {
                with(receiver as SeniorWorkerViewModel) {
                    val brigadeId = (argument as Brigade).id
                    // Members load only for a brigade that is still in the loaded list. requestId
                    // is pre-incremented before the launch, so each call captures its own version;
                    // for example, 3 becomes 4 and loadBrigadeMembers receives 4.
                    if (state.value.brigades.any { it.id == brigadeId }) {
                        val version = ++requestId
                        viewModelScope.launch {
                            loadBrigadeMembers(brigadeId, version)
                        }
                    }
                }
            }
            11 -> {
                with(receiver as SupplierViewModel) {
                    val item = argument as InventoryItem
                    // A facilityId of 5 and a materialId of 12 give the key stock:5:12, which
                    // requestOnce receives along with the restock lambda and its fixed quantity of
                    // 2.0.
                    val key = "stock:${item.facilityId}:${item.materialId}"
                    requestOnce(
                        { restock(item, 2.0) },
                        key,
                    )
                }
            }
            12 -> {
                with(receiver as WorkerShiftViewModel) {
                    val taskId = (argument as EngineerTask).id
                    val current = uiState
                    // The id is added to the uiState collection before launching and is not
                    // removed here, so a second invoke for the same task finds it and does
                    // nothing.
                    if (taskId !in current.value) {
                        current.value = current.value + taskId
                        viewModelScope.launch {
                            completeTask(taskId)
                        }
                    }
                }
            }
            13 -> {
                (receiver as DrawingNode).drawBlock(argument as DrawEvent)
            }
            14 -> {
                (argument as MutableState<ProfileTab>).value = receiver as ProfileTab
            }
            15 -> {
                (argument as MutableState<Boolean>).value = false
                with(receiver as ForemanViewModel) {
                    val notice = pendingNotice.value
                    if (notice != null) {
                        viewModelScope.launch {
                            endShift(notice)
                        }
                    }
                }
            }
            16 -> {
                with(receiver as Context) {
                    // The receiver supplies the Context, and the phone number comes from the
                    // selected team member.
                    dialPhone(context = this, phone = (argument as ForemanTeamMemberDto).phone)
                }
            }
            17 -> {
                // Writing into the shared reference's element lets every holder of that reference
                // see the fresh block returned by resetDrawing.
                val block = (argument as DrawBlockSource).resetDrawing()
                (receiver as kotlin.jvm.internal.Ref.ObjectRef<DrawBlock>).element = block
            }
            18 -> {
                with(receiver as InstallerDetailViewModel) {
                    // The argument is the installer identifier string, passed unchanged.
                    loadInstaller(argument as String)
                }
            }
            19 -> {
                with(argument as MutableState<Boolean>) {
                    // The toggled value is the one persisted: true becomes false, and false is
                    // saved under ai_analysis_visible. apply writes the preference asynchronously.
                    value = !value
                    (receiver as PreferencesStore).prefs().edit().putBoolean("ai_analysis_visible", value).apply()
                }
            }
            20 -> {
                with(receiver as State<ForemanPhotosState>) {
                    // Without a selected photoId, the with block returns and nothing changes. A
                    // blank reason sets an error message in the view model's state instead of
                    // launching rejectPhoto.
                    val id = value.photoId ?: return@with
                    val reason = value.reason
                    (argument as ForemanPhotosViewModel).run {
                        if (reason.isBlank()) {
                            state.value = state.value.copy(error = "Введите причину отклонения")
                        } else {
                            viewModelScope.launch {
                                rejectPhoto(id, reason)
                            }
                        }
                    }
                }
            }
            21 -> {
                (argument as MutableState<GalleryPhotoSelection>).value = receiver as GalleryPhotoSelection
            }
            22 -> {
                (receiver as Function1<CabinetOption, Unit>).invoke(argument as CabinetOption)
            }
            23 -> {
                (argument as MutableState<Boolean>).value = true
                with(receiver as ShiftViewModel) {
                    job?.cancel()
                    viewModelScope.launch {
                        startShift()
                    }
                }
            }
            24 -> {
                // The receiver's isIdle picks the path, but the live shiftState is checked again
                // before anything is sent.
                val idle = (receiver as Active).isIdle
                with(argument as ShiftViewModel) {
                    if (idle) {
                        job?.cancel()
                        val current = shiftState.value
                        // idleEndRequested is set before the launch, so repeated invokes launch
                        // endIdleShift at most once while the flag stays true.
                        if (current is Active && current.isIdle && !idleEndRequested) {
                            idleEndRequested = true
                            viewModelScope.launch {
                                endIdleShift(current)
                            }
                        }
                    } else {
                        // A non-idle snapshot resets the idle tracking instead of ending the
                        // shift.
                        resetIdle()
                    }
                }
            }
            25 -> {
                with(receiver as NavController) {
                    val active = argument as Active
                    // A start at hour 22 and a current hour of 2 give (2 - 22 + 24) % 24 = 4. A
                    // start at 8 with a current hour of 18 gives 10, which coerceIn caps at 7.
                    val startHour = Calendar.getInstance().apply { timeInMillis = active.startTime }.get(
                        Calendar.HOUR_OF_DAY
                    )
                    val currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
                    // Whole hours since the shift start, wrapped within a day and limited to 0..7.
                    val elapsed = ((currentHour - startHour + 24) % 24).coerceIn(0, 7)
                    // The route carries the shift id and the capped hour, for example
                    // camera/<shiftId>/4, and is navigated with NavActions.NAV_LAUNCH_FLAG.
                    navigate("camera/${active.shiftId}/$elapsed", NavActions.NAV_LAUNCH_FLAG)
                }
            }
            26 -> {
                (receiver as Function1<PhotoSlot, Unit>).invoke(argument as PhotoSlot)
            }
            27 -> {
                with(receiver as RequestToolViewModel) {
                    val foremanId = argument as String
                    val state = this.state
                    // Both the name and the comment are trimmed, so a name of only spaces counts
                    // as empty and triggers the error message.
                    val name = state.value.toolName.trim()
                    val comment = state.value.comment.trim()
                    if (name.isEmpty()) {
                        state.value = state.value.copy(errorMessage = "Укажите название инструмента")
                    } else {
                        // isLoading is raised and any earlier error is cleared before the
                        // coroutine starts, so the UI reflects the pending request right away.
                        state.value = state.value.copy(isLoading = true, errorMessage = null)
                        viewModelScope.launch {
                            submitToolRequest(name, comment, foremanId)
                        }
                    }
                }
            }
            28 -> {
                // The code is trimmed before the check. A blank code writes a message into
                // mutableInvite; any other code is sent to joinTeam in a coroutine.
                val code = (argument as MutableState<String>).value.trim()
                with(receiver as InstallerInviteViewModel) {
                    if (code.isBlank()) {
                        mutableInvite.value = "Введите код приглашения"
                    } else {
                        viewModelScope.launch {
                            joinTeam(code)
                        }
                    }
                }
            }
            else -> {
                (receiver as ProducerScope<Any?>).trySend(argument)
            }
        }
    }
}
