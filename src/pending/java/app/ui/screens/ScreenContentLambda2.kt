/*
 * Restarts one of five composables after recomposition. Five secondary constructors each pack
 * their arguments into the same nine private slots and fix caseIndex. invoke then reads those
 * slots back with casts that match that packing. Because each case uses the slots in a different
 * order, the order inside each constructor and the casts in its invoke branch must be changed
 * together.
 */
package app.ui.screens

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.lambda.ChangePasswordContent
import app.ui.avatar.AvatarSection
import app.ui.components.field.CreatePasswordField
import kotlin.jvm.internal.Lambda

// Recomposition restart lambda: re-invokes one of several composables, selected by caseIndex.
internal class ScreenContentLambda2 private constructor(
    private val caseIndex: Int,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?,
    private val enabled: Boolean,
    private val fourthArg: Any?,
    private val flagsA: Int,
    private val flagB: Boolean,
    private val flagsB: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Case 0 is for ChangePasswordContent. It is the only case where intValue goes into flagsA and
     * the caller's changed flags go into flagsB, so invoke passes flagsB through
     * updateChangedFlags.
     */
    constructor(
        value: String,
        onValueChange: (String) -> Unit,
        label: String,
        visible: Boolean,
        onToggle: () -> Unit,
        intValue: Int,
        flag: Boolean,
        changed: Int,
    ) : this(
        0,
        value,
        onValueChange,
        label,
        visible,
        onToggle,
        intValue,
        flag,
        changed,
    )

    /**
     * Case 1 is for Checkbox. modifier goes to firstArg, onCheckedChange to secondArg, colors to
     * thirdArg, checked to enabled, interactionSource to fourthArg, changed to flagsA, isEnabled
     * to flagB and defaults to flagsB.
     */
    constructor(
        checked: Boolean,
        onCheckedChange: ((Boolean) -> Unit)?,
        modifier: Modifier,
        isEnabled: Boolean,
        colors: CheckboxColors,
        interactionSource: MutableInteractionSource?,
        changed: Int,
        defaults: Int,
    ) : this(
        1,
        modifier,
        onCheckedChange,
        colors,
        checked,
        interactionSource,
        changed,
        isEnabled,
        defaults,
    )

    /**
     * Case 2 is for RadioButton. It uses the same layout as case 1, except that interactionSource
     * goes to secondArg and onClick goes to fourthArg. The casts in invoke mirror this swap.
     */
    constructor(
        selected: Boolean,
        onClick: (() -> Unit)?,
        modifier: Modifier,
        isEnabled: Boolean,
        colors: RadioButtonColors,
        interactionSource: MutableInteractionSource?,
        changed: Int,
        defaults: Int,
    ) : this(
        2,
        modifier,
        interactionSource,
        colors,
        selected,
        onClick,
        changed,
        isEnabled,
        defaults,
    )

    /**
     * Case 3 is for AvatarSection. secondText and thirdText are stored in swapped slots, and
     * invoke swaps them back, so AvatarSection receives the texts in the order the constructor was
     * given them.
     */
    constructor(
        firstText: String,
        secondText: String,
        thirdText: String,
        firstFlag: Boolean,
        fourthText: String,
        secondFlag: Boolean,
        changed: Int,
        defaults: Int,
    ) : this(
        3,
        firstText,
        thirdText,
        secondText,
        firstFlag,
        fourthText,
        changed,
        secondFlag,
        defaults,
    )

    /**
     * Case 4 is for CreatePasswordField. modifier goes to secondArg and icon to thirdArg, and
     * invoke reads them back from those slots.
     */
    constructor(
        text: String,
        icon: ImageVector,
        firstFlag: Boolean,
        modifier: Modifier,
        secondFlag: Boolean,
        onClick: () -> Unit,
        changed: Int,
        defaults: Int,
    ) : this(
        4,
        text,
        modifier,
        icon,
        firstFlag,
        onClick,
        changed,
        secondFlag,
        defaults,
    )

    /**
     * The changed argument that Compose passes in is ignored; each branch rebuilds its flags from
     * the ones saved at construction.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Values 0 to 3 pick their own branch; every other value falls to the CreatePasswordField
        // branch. Only the constructors set caseIndex, so in practice that value is 4.
        when (caseIndex) {
            0 -> {
                // The saved changed flags get their low bit set with "or 1" before
                // updateChangedFlags adjusts them for this restarted call.
                ChangePasswordContent(
                    firstArg as String,
                    secondArg as (String) -> Unit,
                    thirdArg as String,
                    enabled,
                    fourthArg as () -> Unit,
                    flagsA,
                    flagB,
                    composer,
                    updateChangedFlags(flagsB or 1),
                )
            }
            1 -> {
                // checked is restored from the enabled slot and isEnabled from flagB, the reverse
                // of what the slot names suggest.
                Checkbox(
                    enabled,
                    secondArg as ((Boolean) -> Unit)?,
                    firstArg as Modifier,
                    flagB,
                    thirdArg as CheckboxColors,
                    fourthArg as MutableInteractionSource?,
                    composer,
                    updateChangedFlags(flagsA or 1),
                    flagsB,
                )
            }
            2 -> {
                // The onClick lambda is read from fourthArg and the interaction source from
                // secondArg, matching the RadioButton constructor.
                RadioButton(
                    enabled,
                    fourthArg as (() -> Unit)?,
                    firstArg as Modifier,
                    flagB,
                    thirdArg as RadioButtonColors,
                    secondArg as MutableInteractionSource?,
                    composer,
                    updateChangedFlags(flagsA or 1),
                    flagsB,
                )
            }
            3 -> {
                // thirdArg is passed second and secondArg third, which undoes the swap made in the
                // case 3 constructor.
                AvatarSection(
                    firstArg as String,
                    thirdArg as String,
                    secondArg as String,
                    enabled,
                    fourthArg as String,
                    flagB,
                    composer,
                    updateChangedFlags(flagsA or 1),
                    flagsB,
                )
            }
            else -> {
                // secondArg holds the Modifier in this case, not a callback, so its cast must stay
                // in step with the case 4 constructor.
                CreatePasswordField(
                    firstArg as String,
                    thirdArg as ImageVector,
                    enabled,
                    secondArg as Modifier,
                    flagB,
                    fourthArg as () -> Unit,
                    composer,
                    updateChangedFlags(flagsA or 1),
                    flagsB,
                )
            }
        }
    }
}
