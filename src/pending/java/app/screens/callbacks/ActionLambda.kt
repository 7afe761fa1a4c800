package app.screens.callbacks

import androidx.lifecycle.viewModelScope
import app.camera.CategoryInfo
import app.dispatch2.LazyListState
import app.focus.FocusRequester
import app.installer.home.InstallerShellState
import app.instructions.ResolveInstructionsRole
import app.lambda.CloseDrawerTask
import app.lambda.DrawerState
import app.lambda.DrawerValue
import app.platform.Disposable
import app.prefs.PreferenceStore
import app.runtime.MutableState2
import app.tasks.ui.AssignableUser
import app.update.gate.CheckboxItem
import com.talvitor.work.data.models.F3PreviewRecipient
import com.talvitor.work.data.remote.dto.coordinator.CoordinatorTeamMemberDto
import com.talvitor.work.presentation.screens.instructions.InstructionsViewModel
import coordinator.CoordinatorCards
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * One callback type serves several UI actions, selected by kind. The types of target and payload
 * depend on kind, and a mismatched pair throws ClassCastException when invoked.
 */
class ActionLambda(
    val target: Any?,
    val payload: Any?,
    val enabled: Boolean,
    val kind: Int
) : Function0<Any?> {
    /**
     * Same fields with enabled first. Both constructors build identical objects.
     */
    constructor(enabled: Boolean, target: Any?, payload: Any?, kind: Int) : this(target, payload, enabled, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        val unit = Unit
        // Kind 0 returns true. Every other kind returns Unit.
        when (kind) {
            0 -> {
                val notEnabled = !enabled
                val realm = target as NetworkStatus
                // An unfocused target only requests focus. The input controller is shown only when
                // the target already has focus and enabled is false.
                if (!realm.hasFocus()) {
                    (payload as FocusRequester).requestFocus()
                } else if (notEnabled) {
                    val observable = realm.inputController
                    if (observable != null) {
                        val disposable = observable as Disposable
                        disposable.show()
                    }
                }
                return true
            }
            1 -> {
                if (enabled) {
                    val localCache = target as PreferenceStore
                    val key = payload as String
                    // The key is removed only when enabled. Removing an absent key changes
                    // nothing.
                    localCache.entries.remove(key)
                }
                return unit
            }
            2 -> {
                if (!enabled) {
                    val selectionState = payload as MutableState2
                    val user = target as AssignableUser
                    val currentSet = selectionState.value as Set<*>
                    // Builds a new set rather than mutating, so the state's value changes
                    // identity. Adding a user already present gives an equal set.
                    val updatedSet = currentSet + user
                    selectionState.value = updatedSet
                }
                return unit
            }
            3 -> {
                val itemId = (payload as CheckboxItem).id
                // Reports the inverse of enabled, so a checked item is reported as unchecked and
                // the reverse.
                val checked = !enabled
                val onChecked = target as Function2<Any?, Any?, Any?>
                onChecked.invoke(itemId, checked)
                return unit
            }
            4 -> {
                if (enabled) {
                    val drawerState = target as DrawerState
                    // Launches the close task only when the swipe state allows moving to Closed.
                    val canClose = drawerState.swipeState.canChange.invoke(DrawerValue.Closed) as Boolean
                    if (canClose) {
                        val function = CloseDrawerTask(drawerState, null)
                        val coroutineScope = payload as CoroutineScope
                        coroutineScope.launch(block = function)
                    }
                }
                return unit
            }
            5 -> {
                val f3PreviewRecipient = payload as F3PreviewRecipient
                val lazyListState = target as LazyListState
                val userId = f3PreviewRecipient.userId
                if (enabled) {
                    lazyListState.add(userId)
                } else {
                    lazyListState.remove(userId)
                }
                return unit
            }
            6 -> {
                if (enabled) {
                    val categoryInfo = payload as CategoryInfo
                    val categoryKey = categoryInfo.key
                    val function = target as Function1<Any?, Any?>
                    function.invoke(categoryKey)
                }
                return unit
            }
            7 -> {
                val coordinatorTeamMemberDto = target as CoordinatorTeamMemberDto
                val selectedState = payload as MutableState2
                val coordinatorCards = CoordinatorCards.items
                // Enabled adds the member id and disabled removes it. Either way a new set
                // replaces the old one.
                val updatedSet = if (enabled) {
                    val current = selectedState.value as Set<*>
                    val memberId = coordinatorTeamMemberDto.id
                    current + memberId
                } else {
                    val current = selectedState.value as Set<*>
                    val memberId = coordinatorTeamMemberDto.id
                    current - memberId
                }
                selectedState.value = updatedSet
                return unit
            }
            8 -> {
                if (!enabled) {
                    val installerShellState = payload as InstallerShellState
                    (target as Function1<Any?, Any?>).invoke(installerShellState)
                }
                return unit
            }
            else -> {
                // Covers kind 9 and every value not matched above, including negatives.
                if (enabled) {
                    val instructionsViewModel = target as InstructionsViewModel
                    val scope = instructionsViewModel.viewModelScope
                    val function = ResolveInstructionsRole(instructionsViewModel, null)
                    scope.launch(block = function)
                } else {
                    val flagState = payload as MutableState2
                    val booleanValue = true
                    flagState.value = booleanValue
                }
                return unit
            }
        }
    }
}
