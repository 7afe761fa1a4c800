/*
 * Holds the arguments for one of two composables behind a single Function2: kind 0 draws
 * RoleOption for a UserRole, and kind 1 draws BatchItemCard for a BatchItemDto. Each public
 * constructor sets kind together with the matching item type, so the cast in invoke lines up.
 * Invoke forwards changed with its lowest bit set and passes mask unchanged.
 */
package ui.roleselect

import app.toolkit.BatchItemCard
import com.talvitor.work.data.models.UserRole
import com.talvitor.work.data.remote.dto.tool_kit.BatchItemDto
import W.e_2
import W.o_2

class RoleScreenLambda private constructor(
    private val kind: Int,
    private val item: Any?,
    private val enabled: Boolean,
    private val onAction: () -> Unit,
    private val checked: Boolean,
    private val changed: Int,
    private val mask: Int,
) : Function2<o_2, Int, Unit> {

    constructor(
        role: UserRole,
        enabled: Boolean,
        onAction: () -> Unit,
        checked: Boolean,
        changed: Int,
        mask: Int,
    ) : this(0, role, enabled, onAction, checked, changed, mask)

    /**
     * checked comes before onAction here, and BatchItemCard receives them in that order, while
     * RoleOption gets onAction before checked.
     */
    constructor(
        dto: BatchItemDto,
        enabled: Boolean,
        checked: Boolean,
        onAction: () -> Unit,
        changed: Int,
        mask: Int,
    ) : this(1, dto, enabled, onAction, checked, changed, mask)

    override operator fun invoke(composer: o_2, flags: Int) {
        when (kind) {
            0 -> {
                // changed or 1 turns 6 into 7 and leaves 7 as 7 before e_2.V receives it.
                RoleOption(
                        item as UserRole,
                        enabled,
                        onAction,
                        checked,
                        composer,
                        e_2.V(changed or 1),
                        mask
                )
            }

            else -> {
                BatchItemCard(
                        item as BatchItemDto,
                        enabled,
                        checked,
                        onAction,
                        composer,
                        e_2.V(changed or 1),
                        mask
                )
            }
        }
    }
}
