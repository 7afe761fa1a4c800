/*
 * Defers a call to one of several composables as a parameterless composable function. Each
 * secondary constructor packs its arguments into five untyped slots in its own order and either
 * fixes the case number or takes it as a parameter. invoke later casts the slots back and
 * dispatches on that number. A constructor's slot layout must match the casts of the case it is
 * used with, so caseIndex and constructor go together.
 */
package app.ui.buttons

import android.content.Context
import android.view.View
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.ViewModel
import com.talvitor.work.data.remote.dto.curator.CuratorPhotoDto
import com.talvitor.work.presentation.components.pickers.DriverPickerViewModel
import com.talvitor.work.presentation.components.pickers.SiteObjectPickerViewModel
import com.talvitor.work.presentation.screens.coordinator.teammember.CoordinatorTeamMemberDetailViewModel
import com.talvitor.work.presentation.screens.tasks.TasksViewModel
import curatorphoto.CuratorPhotoCard
import curatorrow.CuratorAndPhotoRow
import driverpicker.DriverPickerDialog
import siteobjectpicker.SiteObjectPicker
import statusrow.LabeledStatus
import statusrow.labeledStatusRow
import tasklist.TasksContent
import teammember.TeamMemberDetail

/**
 * Re-invokes one of several screen composables, chosen by [caseIndex], with the captured arguments.
 * [changedFlags] and [changedFlags2] are the Compose change and default masks of the original call.
 */
class ScreenContentLambda private constructor(
    val caseIndex: Int,
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val fourthArg: Any?,
    val fifthArg: Any?,
    val changedFlags: Int,
    val changedFlags2: Int,
) : @Composable () -> Unit {

    /**
     * Fixes case 8 and keeps the arguments in their given order, so both actions and all three
     * modifiers reach CuratorAndPhotoRow unchanged.
     */
    constructor(
        action: () -> Unit,
        secondAction: () -> Unit,
        modifier: Modifier,
        secondModifier: Modifier,
        thirdModifier: Modifier,
        changed: Int,
        defaults: Int,
    ) : this(8, action, secondAction, modifier, secondModifier, thirdModifier, changed, defaults)

    /**
     * Fixes case 11, which no numbered branch matches, so invoke takes the else branch; target
     * goes to secondArg and action to firstArg, the order that branch casts back.
     */
    constructor(
        target: g1.u_2,
        action: () -> Unit,
        modifier: Modifier,
        options: x.b_2,
        onChange: (Any?) -> Unit,
        changed: Int,
        defaults: Int,
    ) : this(11, action, target, modifier, options, onChange, changed, defaults)

    /**
     * Serves cases 5 and 6: action goes to firstArg, subject to secondArg, extra to thirdArg,
     * callback to fourthArg and onResult to fifthArg; extra must be a
     * CoordinatorTeamMemberDetailViewModel for case 5 and an (Any?) -> Unit for case 6.
     */
    constructor(
        subject: Any?,
        action: () -> Unit,
        callback: Function<*>,
        onResult: (Any?) -> Unit,
        extra: Any?,
        changed: Int,
        defaults: Int,
        caseIndex: Int,
    ) : this(caseIndex, action, subject, extra, callback, onResult, changed, defaults)

    /**
     * Serves cases 0, 7 and 10, putting callback first and subject second; for case 10 subject
     * must be a Transition and callback the composable content.
     */
    constructor(
        subject: Any?,
        modifier: Modifier,
        second: Any?,
        third: Any?,
        callback: Function<*>,
        changed: Int,
        defaults: Int,
        caseIndex: Int,
    ) : this(caseIndex, callback, subject, modifier, second, third, changed, defaults)

    /**
     * Fixes case 9; content goes to firstArg and targetState to fourthArg, and invoke passes them
     * to Crossfade in its own parameter order.
     */
    constructor(
        targetState: Any?,
        modifier: Modifier,
        animationSpec: FiniteAnimationSpec<Float>,
        label: String,
        content: @Composable (Any?) -> Unit,
        changed: Int,
        defaults: Int,
    ) : this(9, content, label, modifier, targetState, animationSpec, changed, defaults)

    /**
     * Serves cases 1 and 2, which differ only in the view model type that the branch casts
     * thirdArg to.
     */
    constructor(
        text: String,
        onSelect: (Any?) -> Unit,
        onDismiss: () -> Unit,
        secondText: String,
        viewModel: ViewModel,
        changed: Int,
        defaults: Int,
        caseIndex: Int,
    ) : this(caseIndex, onDismiss, text, viewModel, secondText, onSelect, changed, defaults)

    /**
     * Fixes case 3. Example: label "Status", value "On", status s, secondValue "x" and modifier m
     * give the slots s, "Status", m, "On", "x", which case 3 reorders to
     * labeledStatusRow("Status", "On", s, "x", m).
     */
    constructor(
        label: String,
        value: String,
        status: LabeledStatus,
        secondValue: String,
        modifier: Modifier,
        changed: Int,
        defaults: Int,
    ) : this(3, status, label, modifier, value, secondValue, changed, defaults)

    /**
     * Fixes case 4, with the view model in firstArg and the three lists in secondArg, fourthArg
     * and fifthArg.
     */
    constructor(
        list: List<*>,
        secondList: List<*>,
        thirdList: List<*>,
        modifier: Modifier,
        viewModel: TasksViewModel,
        changed: Int,
        defaults: Int,
    ) : this(4, viewModel, list, modifier, secondList, thirdList, changed, defaults)

    /**
     * A slot whose value does not fit the type its branch casts to throws ClassCastException when
     * this runs; type arguments are erased, so only the raw type is checked.
     */
    @Composable
    override operator fun invoke() {
        when (caseIndex) {
            0 -> AiLabel(
                secondArg as String,
                thirdArg as Modifier,
                fourthArg as String,
                fifthArg as String,
                firstArg as () -> Unit,
            )

            1 -> DriverPickerDialog(
                secondArg as String,
                fifthArg as (Any?) -> Unit,
                firstArg as () -> Unit,
                fourthArg as String,
                thirdArg as DriverPickerViewModel,
            )

            2 -> SiteObjectPicker(
                secondArg as String,
                fifthArg as (Any?) -> Unit,
                firstArg as () -> Unit,
                fourthArg as String,
                thirdArg as SiteObjectPickerViewModel,
            )

            3 -> labeledStatusRow(
                secondArg as String,
                fourthArg as String,
                firstArg as LabeledStatus,
                fifthArg as String,
                thirdArg as Modifier,
            )

            4 -> TasksContent(
                secondArg as List<*>,
                fourthArg as List<*>,
                fifthArg as List<*>,
                thirdArg as Modifier,
                firstArg as TasksViewModel,
            )

            5 -> TeamMemberDetail(
                secondArg as String,
                firstArg as () -> Unit,
                fourthArg as (Any?) -> Unit,
                fifthArg as (Any?) -> Unit,
                thirdArg as CoordinatorTeamMemberDetailViewModel,
            )

            6 -> CuratorPhotoCard(
                secondArg as CuratorPhotoDto,
                firstArg as () -> Unit,
                fourthArg as () -> Unit,
                fifthArg as (Any?) -> Unit,
                thirdArg as (Any?) -> Unit,
            )

            // fourthArg is cast to a nullable type, so in this branch only that slot may hold
            // null.
            7 -> AndroidView(
                secondArg as (Context) -> View,
                thirdArg as Modifier,
                fourthArg as ((View) -> Unit)?,
                fifthArg as (View) -> Unit,
                firstArg as (View) -> Unit,
            )

            8 -> CuratorAndPhotoRow(
                firstArg as () -> Unit,
                secondArg as () -> Unit,
                thirdArg as Modifier,
                fourthArg as Modifier,
                fifthArg as Modifier,
            )

            9 -> Crossfade(
                fourthArg,
                thirdArg as Modifier,
                fifthArg as FiniteAnimationSpec<Float>,
                secondArg as String,
                firstArg as @Composable (Any?) -> Unit,
            )

            // Calls Crossfade as an extension on the Transition in secondArg, so the state comes
            // from that transition rather than from a slot.
            10 -> (secondArg as Transition<Any?>).Crossfade(
                thirdArg as Modifier,
                fourthArg as FiniteAnimationSpec<Float>,
                fifthArg as (Any?) -> Any?,
                firstArg as @Composable (Any?) -> Unit,
            )

            else -> x.n_2.d(
                secondArg as g1.u_2,
                firstArg as () -> Unit,
                thirdArg as Modifier,
                fourthArg as x.b_2,
                fifthArg as (Any?) -> Unit,
            )
        }
    }
}
