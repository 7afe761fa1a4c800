/*
 * Packs the arguments of one of eight composable calls into five untyped slots plus a variant
 * number, so the call can be replayed as a (Composer, Int) function. Each constructor stores its
 * arguments in a fixed permutation of action, handler, subject, extra and option. invoke casts the
 * slots back and passes them to the composable chosen by variant, in the order the constructor
 * received them, for every pairing the code shows. A constructor and a variant must therefore
 * match, since a wrongly typed slot can make a cast in invoke throw ClassCastException.
 */
package app.accounts

import Q.j3_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavController
import app.contacts.ContactSearchList
import app.curator.CaptionBlock
import app.curator.photos.CuratorPhotos
import app.curator.photos.PhotoGrid
import app.driver.FooterRow
import app.forms.LabeledSelectField
import app.messenger.ui.ThreadListScreen
import com.talvitor.work.data.models.CuratorWithdrawalDto
import com.talvitor.work.data.remote.dto.driver.DeliveryRequestOutDto
import kotlin.jvm.internal.Lambda
import v0.f_2

// Restart lambda shared by several composables; `variant` selects the composable to re-invoke.
class SwitchingComposableLambda private constructor(
    val variant: Int,
    val action: Any?,
    val handler: Any?,
    val subject: Any?,
    val extra: Any?,
    val option: Any?,
    val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Fixes variant 5. photos goes to action and items to subject, so the PhotoGrid branch reads
     * them back as photos, onChange, items, text and onSelect.
     */
    constructor(
        photos: CuratorPhotos.Item,
        onChange: Function1<*, *>,
        items: List<*>,
        text: String,
        onSelect: Function1<*, *>,
        changed: Int
    ) : this(5, photos, onChange, items, text, onSelect, changed)

    /**
     * The caller supplies the variant. Arguments are stored as action for first, extra for second,
     * handler for third and option for fourth. This matches variants 3 and 6, which read subject,
     * action, extra, handler and option, in other words subject, first, second, third and fourth.
     */
    constructor(
        subject: Any?,
        first: Function0<*>,
        second: Function0<*>,
        third: Function<*>,
        fourth: Function<*>,
        changed: Int,
        variant: Int
    ) : this(variant, first, third, subject, second, fourth, changed)

    /**
     * The caller supplies the variant. first goes to handler, second to option and third to
     * action, so variants 0, 2 and 4 read subject, handler, option, action and extra and get the
     * arguments back in constructor order.
     */
    constructor(
        subject: Any?,
        first: Function<*>,
        second: Function<*>,
        third: Function<*>,
        extra: Any?,
        changed: Int,
        variant: Int
    ) : this(variant, third, first, subject, extra, second, changed)

    /**
     * Fixes variant 7, which no branch names, so it reaches the else branch. There
     * ContactSearchList receives items, selected, first, onToggle and second.
     */
    constructor(
        items: List<*>,
        selected: Set<*>,
        first: Function0<*>,
        onToggle: Function1<*, *>,
        second: Function0<*>,
        changed: Int
    ) : this(7, first, onToggle, items, second, selected, changed)

    /**
     * Fixes variant 1. Trace: icon goes to subject, label to handler, value to option, placeholder
     * to extra and onClick to action. Branch 1 then calls LabeledSelectField with icon, label,
     * value, placeholder and onClick.
     */
    constructor(
        icon: f_2,
        label: String,
        value: String,
        placeholder: String,
        onClick: Function0<*>,
        changed: Int
    ) : this(1, onClick, label, icon, placeholder, value, changed)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, ignored: Int) {
        // Computed once for all branches from the stored flags with bit 0 set. This local name
        // shadows the changed field.
        val changed = updateChangedFlags(changed or 0b1)
        // Any variant outside 0 to 6 falls to ContactSearchList. An unexpected value is not
        // rejected; its slots are cast as that call's arguments.
        when (variant) {
            0 ->
                AccountPicker(
                    subject as List<Any?>,
                    handler as (Any?) -> Unit,
                    option as (Any?) -> Unit,
                    action as () -> Unit,
                    extra as () -> Unit,
                    composer,
                    changed
                )

            1 ->
                LabeledSelectField(
                    subject as f_2,
                    handler as String,
                    option as String,
                    extra as String,
                    action as () -> Unit,
                    composer,
                    changed
                )

            2 ->
                j3_2.b(
                    subject as Function2<Composer, Int, Unit>,
                    handler as Function2<Composer, Int, Unit>,
                    option as Function2<Composer, Int, Unit>,
                    action as Function2<Composer, Int, Unit>,
                    extra as Function2<Composer, Int, Unit>,
                    composer,
                    changed
                )

            3 ->
                CaptionBlock(
                    subject as CuratorWithdrawalDto,
                    action as () -> Unit,
                    extra as () -> Unit,
                    handler as () -> Unit,
                    option as () -> Unit,
                    composer,
                    changed
                )

            4 ->
                ThreadListScreen(
                    subject as List<Any?>,
                    handler as (Any?) -> Unit,
                    option as Function2<Any?, Any?, Unit>,
                    action as () -> Unit,
                    extra as NavController,
                    composer,
                    changed
                )

            5 ->
                PhotoGrid(
                    action as CuratorPhotos.Item,
                    handler as (Any?) -> Unit,
                    subject as List<Any?>,
                    extra as String,
                    option as (Any?) -> Unit,
                    composer,
                    changed
                )

            6 ->
                FooterRow(
                    subject as DeliveryRequestOutDto,
                    action as () -> Unit,
                    extra as () -> Unit,
                    handler as (Any?) -> Unit,
                    option as (Any?) -> Unit,
                    composer,
                    changed
                )

            else ->
                ContactSearchList(
                    subject as List<Any?>,
                    option as Set<Any?>,
                    action as () -> Unit,
                    handler as (Any?) -> Unit,
                    extra as () -> Unit,
                    composer,
                    changed
                )
        }
    }
}
