/*
 * Restart lambda shared by six composables: when Compose recomposes the scope, it re-invokes the
 * one picked by n with the captured arguments. Those arguments are stored untyped and cast back in
 * invoke. The secondary constructors fix the argument order each target expects, and the stored
 * types must match the casts for that n, or invoke throws a ClassCastException.
 */
package app.ui.buttons

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.action.ActionList
import app.camera.CameraContent
import app.foreman.photos.PhotoActionChip
import app.ui.screens.SettingsSwitchRow
import app.wallet.ui.EarningCard
import com.talvitor.work.data.models.F3EarningDto
import com.talvitor.work.data.models.IncomingBatchDto
import com.talvitor.work.presentation.screens.camera.CameraViewModel
import utils.PresentationUtils
import kotlin.jvm.internal.Lambda

/**
 * Recomposition entry point shared by several screen composables; [n] selects which one is re-invoked.
 */
@Suppress("UNCHECKED_CAST")
internal class ScreenContentLambda3 private constructor(
    private val n: Int,
    private val bonus: Any?,
    private val award: Boolean,
    private val avatar: Any?,
    private val category: Any?,
    private val desc: Any?,
    private val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * The callbacks are stored as avatar, category and desc, which matches the casts for n of 0
     * (IncomingBatchCard) and 2 (EarningCard).
     */
    constructor(
        bonus: Any?,
        award: Boolean,
        avatar: () -> Unit,
        category: () -> Unit,
        desc: () -> Unit,
        changed: Int,
        n: Int
    ) : this(n, bonus, award, avatar, category, desc, changed)

    /**
     * Here desc is a String, which matches the casts for n of 3 (CameraContent) and 4
     * (ActionList).
     */
    constructor(
        bonus: Any?,
        award: Boolean,
        desc: String,
        avatar: () -> Unit,
        category: () -> Unit,
        changed: Int,
        n: Int
    ) : this(n, bonus, award, avatar, category, desc, changed)

    /**
     * Always stores n = 5, so invoke reaches the else branch and calls PhotoActionChip.
     */
    constructor(
        bonus: String,
        desc: (String) -> Unit,
        avatar: () -> Unit,
        category: () -> Unit,
        award: Boolean,
        changed: Int
    ) : this(5, bonus, award, avatar, category, desc, changed)

    /**
     * Always stores n = 1 for SettingsSwitchRow, with avatar and category as its two strings.
     */
    constructor(
        bonus: v0.f_2,
        avatar: String,
        category: String,
        award: Boolean,
        desc: (Boolean) -> Unit,
        changed: Int
    ) : this(1, bonus, award, avatar, category, desc, changed)

    override fun invoke(composer: Composer, ignored: Int) {
        // Any n above 4 falls to the else branch. Each call ORs 1 into the changed mask to force
        // the target to recompose.
        when (n) {
            0 -> PresentationUtils.IncomingBatchCard(bonus as IncomingBatchDto, award, avatar as () -> Unit, category as () -> Unit, desc as () -> Unit, composer, updateChangedFlags(changed or 1))
            1 -> SettingsSwitchRow(bonus as v0.f_2, avatar as String, category as String, award, desc as (Boolean) -> Unit, composer, updateChangedFlags(changed or 1))
            2 -> EarningCard(bonus as F3EarningDto, award, avatar as () -> Unit, category as () -> Unit, desc as () -> Unit, composer, updateChangedFlags(changed or 1))
            3 -> CameraContent(bonus as CameraViewModel, award, desc as String, avatar as () -> Unit, category as () -> Unit, composer, updateChangedFlags(changed or 1))
            4 -> ActionList(bonus as List<Nothing>, award, desc as String, avatar as () -> Unit, category as () -> Unit, composer, updateChangedFlags(changed or 1))
            else -> PhotoActionChip(bonus as String, desc as (String) -> Unit, avatar as () -> Unit, category as () -> Unit, award, composer, updateChangedFlags(changed or 1))
        }
    }
}
