/*
 * Stores the arguments of one composable call and replays that call when Compose invokes it with a
 * Composer. A constructor fills payload, target, flag, the two change masks and kind. invoke then
 * casts payload and target back to the types the composable chosen by kind expects. Kind must
 * therefore be paired with matching payload and target types, or a cast throws.
 */
package app.ui.buttons

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.camera.PurposeChips
import app.curator.photos.CuratorPhotosScreen
import app.curator.ui.ClickableCard
import app.curator.ui.ForemanCard
import app.curator.ui.UserCard
import app.lambda.ScreenRenderer
import utils.PresentationUtils
import app.screens2.TaskCard
import app.ui.SelectionSetHost
import app.update.gate.VersionHeader
import com.talvitor.work.data.models.EngineerTask
import com.talvitor.work.data.remote.dto.curator.AllUserDto
import com.talvitor.work.data.remote.dto.curator.CuratorForemanDto
import com.talvitor.work.data.remote.dto.curator.CuratorSupportTicketDto
import com.talvitor.work.presentation.components.ShiftControlBarViewModel
import com.talvitor.work.presentation.screens.curator.photos.CuratorPhotosViewModel
import kotlin.jvm.internal.Lambda

/** Recompose callback that redraws one of several composables, chosen by [kind]. */
class ScreenContentLambda2(
    val payload: Any,
    val flag: Boolean,
    val target: Any,
    val changed: Int,
    val changedFlags: Int,
    val kind: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Fixes kind to 3 and stores the renderer as target and the modifier as payload, so the
     * parameter order differs from the stored order.
     */
    constructor(
        renderer: ScreenRenderer,
        flag: Boolean,
        modifier: Modifier,
        changed: Int,
        changedFlags: Int,
    ) : this(modifier, flag, renderer, changed, changedFlags, 3)

    /**
     * Stores text as payload and keeps the given kind, which suits the branches that cast payload
     * to String (kinds 2 and 4).
     */
    constructor(
        text: String,
        target: Any,
        flag: Boolean,
        changed: Int,
        changedFlags: Int,
        kind: Int,
    ) : this(text, flag, target, changed, changedFlags, kind)

    /**
     * Fixes kind to 1, storing the selection set as target and the modifier as payload to match
     * the SelectionSetHost branch.
     */
    constructor(
        selection: Set<*>,
        modifier: Modifier,
        flag: Boolean,
        changed: Int,
        changedFlags: Int,
    ) : this(modifier, flag, selection, changed, changedFlags, 1)

    /**
     * The force argument is never read. Instead, each branch ORs 1 into one stored mask before
     * passing it to updateChangedFlags, so a stored value of 6 goes in as 7; the other mask passes
     * through unchanged.
     */
    override fun invoke(composer: Composer, force: Int) {
        // Kinds 0 to 8 each have their own branch; any other value, including negative ones, falls
        // through to TaskCard with an EngineerTask payload.
        when (kind) {

            0 -> {
                val vm = target as ShiftControlBarViewModel
                PresentationUtils.ShiftControlBar(
                    payload as Modifier,
                    flag,
                    vm,
                    composer,
                    updateChangedFlags(changed or 1),
                    changedFlags,
                )
            }

            // The selection set comes from target and the modifier from payload.
            1 -> SelectionSetHost(
                target as Set<*>,
                payload as Modifier,
                flag,
                composer,
                updateChangedFlags(changed or 1),
                changedFlags,
            )

            // Here [changed] is a plain argument and [changedFlags] carries the recompose flags.
            2 -> VersionHeader(
                payload as String,
                target as String,
                flag,
                changed,
                composer,
                updateChangedFlags(changedFlags or 1),
            )

            // render takes the masks first, then the composer, modifier and flag, so its argument
            // order differs from every other branch.
            3 -> (target as ScreenRenderer).render(
                updateChangedFlags(changed or 1),
                changedFlags,
                composer,
                payload as Modifier,
                flag,
            )

            // Payload is the text and target is a callback that takes a String.
            4 -> PurposeChips(
                payload as String,
                target as (String) -> Unit,
                flag,
                composer,
                updateChangedFlags(changed or 1),
                changedFlags,
            )

            // Kinds 5, 6 and 7 share one shape: a DTO payload, the flag and a no-argument callback
            // stored in target.
            5 -> ForemanCard(
                payload as CuratorForemanDto,
                flag,
                target as () -> Unit,
                composer,
                updateChangedFlags(changed or 1),
                changedFlags,
            )

            6 -> ClickableCard(
                payload as CuratorSupportTicketDto,
                flag,
                target as () -> Unit,
                composer,
                updateChangedFlags(changed or 1),
                changedFlags,
            )

            7 -> UserCard(
                payload as AllUserDto,
                flag,
                target as () -> Unit,
                composer,
                updateChangedFlags(changed or 1),
                changedFlags,
            )

            // Target is the CuratorPhotosViewModel and payload is cast to j2.y_2.
            8 -> CuratorPhotosScreen(
                payload as j2.y_2,
                flag,
                target as CuratorPhotosViewModel,
                composer,
                updateChangedFlags(changed or 1),
                changedFlags,
            )

            else -> TaskCard(
                payload as EngineerTask,
                flag,
                target as () -> Unit,
                composer,
                updateChangedFlags(changed or 1),
                changedFlags,
            )
        }
    }
}
