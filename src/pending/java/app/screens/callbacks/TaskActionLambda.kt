/*
 * Bundles four single-argument callbacks, and each constructor fixes `mode` and decides what
 * `firstValue` and `secondValue` hold. Mode 0 inserts text into a text field and reports whether
 * it did. Mode 1 marks a task done in the view model's coroutine scope, and mode 2 builds a
 * SheetState from the argument. The fallback mode 3 runs an action. The two Boolean fields act as
 * guards in modes 0, 1 and 3 and as sheet options in mode 2.
 */
package app.screens.callbacks

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import androidx.lifecycle.viewModelScope
import app.tasks.UpdateTaskStatusBlock
import com.talvitor.work.data.models.Task
import com.talvitor.work.presentation.screens.tasks.TasksViewModel
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
class TaskActionLambda : Function1<Any?, Any?> {
    /**
     * Set only by the constructors: 0 for text insertion, 1 for the task, 2 for the sheet and 3
     * for the action. `invoke` treats every value other than 0, 1 and 2 as the action case.
     */
    private val mode: Int
    private val firstFlag: Boolean
    private val secondFlag: Boolean
    private val firstValue: Any?
    private val secondValue: Any?

    constructor(task: Task, model: TasksViewModel, firstFlag: Boolean, secondFlag: Boolean) {
        this.mode = 1
        this.firstFlag = firstFlag
        this.secondFlag = secondFlag
        this.firstValue = model
        this.secondValue = task
    }

    constructor(
        firstFlag: Boolean,
        density: Density,
        confirmValueChange: Function1<*, *>,
        secondFlag: Boolean,
    ) {
        this.mode = 2
        this.firstFlag = firstFlag
        this.firstValue = density
        this.secondValue = confirmValueChange
        this.secondFlag = secondFlag
    }

    constructor(
        firstFlag: Boolean,
        text: String,
        secondFlag: Boolean,
        onAction: Function0<*>,
    ) {
        this.mode = 3
        this.firstFlag = firstFlag
        this.firstValue = text
        this.secondFlag = secondFlag
        this.secondValue = onAction
    }

    /**
     * `firstValue` keeps the text state. `secondValue` keeps the field value captured at
     * construction, and the direct insertion uses it as the current text and selection.
     */
    constructor(
        firstFlag: Boolean,
        secondFlag: Boolean,
        state: CoreTextState,
        extra: O0.v_2,
        value: TextFieldValue,
    ) {
        this.mode = 0
        this.firstFlag = firstFlag
        this.secondFlag = secondFlag
        this.firstValue = state
        this.secondValue = value
    }

    override fun invoke(value: Any?): Any? {
        // `inserted` stays null unless the input-session path ran, and the direct edit below runs
        // only in that null case.
        var inserted: Unit? = null
        val unit = Unit
        val secondFlag = secondFlag
        val firstFlag = firstFlag
        val secondValue = secondValue
        val firstValue = firstValue
        when (mode) {
            // Inserts text at the cursor, through the input session when one is active
            0 -> {
                val text = value as AnnotatedString
                val result: Boolean
                // Insertion is attempted only when `firstFlag` is false and `secondFlag` is true.
                // In that case the result is true whichever path made the edit; otherwise the
                // result is false and nothing changes.
                if (!firstFlag && secondFlag) {
                    val state = firstValue as CoreTextState
                    val session = state.inputSession
                    val onValueChange = state.onValueChange
                    if (session != null) {
                        // With an active session, the edit goes through `processor.s`, and the
                        // result is pushed to the session and then reported to `onValueChange`.
                        val newValue = state.processor.s(listOf(W0.j_2(), W0.a_2(text, 1)))
                        session.a(null, newValue)
                        onValueChange.invoke(newValue)
                        inserted = unit
                    }
                    if (inserted == null) {
                        val current = secondValue as TextFieldValue
                        val original = current.annotatedString.text
                        val start = current.selection.start
                        val end = current.selection.end
                        // A reversed selection throws IndexOutOfBoundsException instead of being
                        // reordered.
                        if (end < start) {
                            throw IndexOutOfBoundsException(
                                "End index (" + end + ") is less than start index (" + start + ")."
                            )
                        }
                        // The selection is replaced by the inserted text, and the cursor lands
                        // right after it. For example, text "hello" with selection 1 to 3 and
                        // inserted "XY" gives "hXYlo" with the cursor at 3.
                        val newText = StringBuilder().append(original, 0, start).append(text)
                            .append(original, end, original.length).toString()
                        val cursor = text.text.length + start
                        onValueChange.invoke(TextFieldValue(newText, TextRange(cursor, cursor)))
                    }
                    result = true
                } else {
                    result = false
                }
                return result
            }

            1 -> {
                // The status update starts only for a true argument while both flags are false.
                // The launched block receives the task id and the fixed status "done".
                if (value as Boolean && !firstFlag && !secondFlag) {
                    val id = (secondValue as Task).id
                    val model = firstValue as TasksViewModel
                    model.viewModelScope.launch(block = UpdateTaskStatusBlock(model, id, "done", null))
                }
                return unit
            }

            2 -> {
                // Arguments are passed by position: `firstFlag`, the density, the incoming value
                // as the initial sheet value, the confirm callback, then `secondFlag`. The new
                // state is returned instead of Unit.
                return SheetState(
                    firstFlag,
                    firstValue as Density,
                    value as SheetValue,
                    secondValue as (SheetValue) -> Boolean,
                    secondFlag
                )
            }

            else -> {
                // The action runs only when `firstFlag` is true, the text is not blank and
                // `secondFlag` is false.
                if (firstFlag && !(firstValue as String).isBlank() && !secondFlag) {
                    (secondValue as Function0<*>).invoke()
                }
                return unit
            }
        }
    }
}
