/*
 * Routes each emitted value to one of four behaviours chosen by caseId, using the four captured
 * slots as that behaviour's inputs: starting or ending a text input session on a boolean,
 * reporting the start of the month at the top of a calendar list, running a transform-latest step
 * that first cancels the previous child job, and counting press, hover and focus interactions into
 * a debug indication's flags. Counters and the job reference live in Ref objects shared with the
 * caller, so state survives across emissions. Values must match the casts of the selected branch.
 */
package app.screens.callbacks

import androidx.compose.foundation.DefaultDebugIndicationInstance
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.endInputSession
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.startInputSession
import androidx.compose.material3.internal.CalendarModelImpl
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextInputService
import app.flows.ChildCancelledException
import app.flows.TransformLatestAction
import app.flows.TransformLatestFlow
import java.time.LocalDate
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Flow collector whose behaviour is selected by caseId.
 */
class ToggleCollector(
    @JvmField val source: Any?,
    @JvmField val target: Any?,
    @JvmField val counter: Any?,
    @JvmField val owner: Any?,
    @JvmField val caseId: Int
) : Any(), FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (caseId) {
            0 -> {
                val enabled = value as Boolean
                val state = source as LegacyTextFieldState
                // A session starts only when the value is true and the field has focus; any other
                // combination ends the session.
                if (enabled && state.hasFocus) {
                    val manager = counter as TextFieldSelectionManager
                    // The session is started with the manager's current value and offset mapping.
                    startInputSession(target as TextInputService, state, manager.value, owner as ImeOptions, manager.offsetMapping)
                } else {
                    endInputSession(state)
                }
            }
            1 -> {
                (value as Number).toInt()
                val lazyListState = source as LazyListState
                // Each year occupies twelve consecutive month items
                val yearOffset = lazyListState.firstVisibleItemIndex / 12
                // Example: first visible index 27 gives yearOffset 2 and month 4, so the reported
                // month is April, two years after the range start.
                val month = lazyListState.firstVisibleItemIndex % 12 + 1
                val year = (owner as IntRange).first + yearOffset
                val calendarModel = counter as CalendarModelImpl
                // The start of that month in UTC milliseconds is passed to the captured callback.
                val startMillis = calendarModel.getMonth(LocalDate.of(year, month, 1)).startUtcTimeMillis
                (target as (Any?) -> Any?).invoke(startMillis)
            }
            2 -> {
                val jobRef = source as Ref.ObjectRef<Job?>
                val previousJob = jobRef.element
                // Cancel the previous child and wait for it before starting the next one
                if (previousJob != null) {
                    previousJob.cancel(ChildCancelledException("Child of the scoped flow was cancelled"))
                    // Joining suspends until the cancelled job has finished, so two children of
                    // this flow never run together.
                    previousJob.join()
                }
                val action = TransformLatestAction(counter as TransformLatestFlow, owner as FlowCollector<Any?>, value, null)
                // UNDISPATCHED starts the new action at once in the current thread, up to its
                // first suspension, and its job is stored for the next emission to cancel.
                jobRef.element = (target as CoroutineScope).launch(start = CoroutineStart.UNDISPATCHED, block = action)
            }
            else -> {
                val interaction = value as Interaction
                val pressCount = source as Ref.IntRef
                val hoverCount = target as Ref.IntRef
                val focusCount = counter as Ref.IntRef
                // Release and Cancel both undo a Press, so each press ends with one decrement
                // whichever way it finishes.
                if (interaction is PressInteraction.Press) {
                    pressCount.element++
                } else if (interaction is PressInteraction.Release) {
                    pressCount.element--
                } else if (interaction is PressInteraction.Cancel) {
                    pressCount.element--
                } else if (interaction is HoverInteraction.Enter) {
                    hoverCount.element++
                } else if (interaction is HoverInteraction.Exit) {
                    hoverCount.element--
                } else if (interaction is FocusInteraction.Focus) {
                    focusCount.element++
                } else if (interaction is FocusInteraction.Unfocus) {
                    focusCount.element--
                }
                // A flag is active while its counter is above zero, so after two presses and one
                // release the node stays pressed.
                val pressed = pressCount.element > 0
                val hovered = hoverCount.element > 0
                val focused = focusCount.element > 0
                val node = owner as DefaultDebugIndicationInstance
                // Draw is invalidated only when at least one flag actually changed, avoiding
                // redraws for events that leave the look unchanged.
                var shouldNotify = false
                if (node.isPressed != pressed) {
                    node.isPressed = pressed
                    shouldNotify = true
                }
                if (node.isHovered != hovered) {
                    node.isHovered = hovered
                    shouldNotify = true
                }
                if (node.isFocused != focused) {
                    node.isFocused = focused
                    shouldNotify = true
                }
                if (shouldNotify) {
                    node.invalidateDraw()
                }
            }
        }
    }
}
