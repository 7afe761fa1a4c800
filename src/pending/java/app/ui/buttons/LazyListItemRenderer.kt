/*
 * Renders one element of a lazy list or grid as a Compose item lambda that receives a scope, an
 * item index, the composer and change flags. The constructor fixes one branch of a when for the
 * renderer's whole lifetime: values 0 through 18 each have their own branch, and any other value
 * renders a messenger message. On each call, invoke may skip, or it reads items[index], casts it
 * to the branch's type, opens a replace group, and pairs a click action wrapping onItemClick and
 * the item with a shared card or row composable. Most branches get that action from
 * rememberAction, which caches it in a composer slot until the callback or the item changes.
 */
package app.ui.buttons

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.action.ActionCallback
import app.analytics.ui.AnalyticsScreensKt
import app.analytics.ui.ChatEntry
import curator.userdetail.CuratorUserDetailComposablesKt
import app.curator.ui.OnShiftItem
import app.curator.ui.ShiftInfoLambda
import app.installer.actions.DispatchActionKt
import app.installer.home.CabinetOption
import app.installer.home.ShiftHistoryTitleRow
import app.wallet.ui.DispatchLambda
import app.messenger.ui.ContactClickAction
import app.messenger.ui.ContactHeader
import app.messenger.ui.MessageCallbackAction
import app.messenger.ui.ThreadListComponentsKt
import app.photo.BooleanSupplier
import app.photo.ContentLambda
import app.presentation.actions.ViewModelAction
import app.remote.dto.ShiftPhotoResponse
import app.shift.actions.ShiftScreen
import app.theme.ThemeKt
import app.toolkit.ToolKitScreensKt
import app.lambda.AppColorsLocal
import app.lambda.Button
import app.ui.components.ChipComponents
import app.ui.components.SurfaceContainer
import app.ui.compose.ComposableLambdaFactory
import app.ui.draw.ClipModifier
import app.ui.objects.ObjectReportCards
import app.ui.shapes.ComposeShapes
import app.ui.teammember.ShiftClickHandler
import app.ui.teammember.TeamMemberComposablesKt
import app.ui2.UiHelpersKt
import app.ui3.ParticipantAction
import com.talvitor.work.data.models.Batch
import com.talvitor.work.data.models.ContactDTO
import com.talvitor.work.data.models.MessengerMessageDTO
import com.talvitor.work.data.models.SupportRequestDTO
import com.talvitor.work.data.remote.dto.analytics.AnalyticsPersonDto
import com.talvitor.work.data.remote.dto.coordinator.TeamMemberPhotoDto
import com.talvitor.work.data.remote.dto.coordinator.TeamMemberShiftDto
import com.talvitor.work.data.remote.dto.curator.AllUserDto
import com.talvitor.work.data.remote.dto.driver.DriverRouteSummaryDto
import com.talvitor.work.data.remote.dto.objects.ObjectPhotoDto
import com.talvitor.work.data.remote.dto.team.TeamMemberDto
import com.talvitor.work.data.remote.dto.tool_kit.ToolKitItemDto

/**
 * Item content for lazy lists and grids; [caseIndex] selects which item layout is rendered.
 */
@OptIn(InternalComposeApi::class)
class LazyListItemRenderer(
    private val caseIndex: Int,
    private val onItemClick: Function1<Any?, Unit>?,
    private val items: List<Any?>,
) : Function4<Any, Int, Composer, Int, Unit> {
    /**
     * Called by the lazy layout once per visible index. The caller must keep index inside items
     * and must match caseIndex to the element type.
     */
    override fun invoke(
        scope: Any,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        // dirty starts from the caller's flags. A slot whose bits are zero is still undecided, so
        // it is resolved with composer.changed.
        var dirty = changed
        // The scope uses the bits masked by 6. A changed scope records 4 and an unchanged one
        // records 2, so a later check can read them without comparing again.
        if ((changed and 6) == 0) {
            dirty = dirty or if (composer.changed(scope)) 4 else 2
        }
        // The index gets the same treatment one slot higher: 32 means it differs and 16 means it
        // is the same as last time.
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // Skips the item when neither the scope nor the index changed.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            // skipToGroupEnd keeps the slots and UI the item emitted last time. Returning without
            // it would leave the composer's group position inconsistent.
            composer.skipToGroupEnd()
            return
        }
        // Each branch below opens its own replace group with a distinct key. Because of that, a
        // renderer whose layout differs never reuses another branch's slots, and every start must
        // be matched by an end before the branch returns.
        when (caseIndex) {
            0 -> {
                // The cast throws ClassCastException if the element is not a TeamMemberDto. The
                // lookup throws if index is outside items.
                val member = items[index] as TeamMemberDto
                composer.startReplaceGroup(1249749063)
                // The action is rebuilt only when onItemClick or this member differs from the last
                // composition. Otherwise the cached function is passed again, so the card sees an
                // unchanged parameter.
                val action = rememberAction(composer, -1899345063, member) { BooleanSupplier(15, onItemClick, member) }
                ShiftScreen.teamMemberCard(member, action, composer, 0)
                composer.endReplaceGroup()
            }
            1 -> {
                val photo = items[index] as ShiftPhotoResponse
                composer.startReplaceGroup(-42376487)
                // The shape of 8 is applied first, and the remembered action is then attached
                // through the wrapper below, so its clickable surface follows the clipped bounds.
                val modifier = ClipModifier.clip(
                    androidx.compose.foundation.layout.a_2.e(Modifier, 1.0f),
                    ComposeShapes.roundedCorner(8),
                )
                val action = rememberAction(composer, 1661208063, photo) { ViewModelAction(0, onItemClick, photo) }
                // The photo's content is supplied as a composable lambda built from ContentLambda.
                // The remaining nulls leave the card's other options at their defaults.
                Button.card(
                    androidx.compose.foundation.a_2.e(modifier, false, null, action, 7),
                    null,
                    null,
                    null,
                    null,
                    ComposableLambdaFactory.composableLambda(-1989677364, composer, ContentLambda(photo, 5)),
                    composer,
                    196608,
                    30,
                )
                composer.endReplaceGroup()
            }
            2 -> {
                val item = items[index] as ToolKitItemDto
                composer.startReplaceGroup(-1290556807)
                val action = rememberAction(composer, -1288555708, item) { ViewModelAction(12, onItemClick, item) }
                ToolKitScreensKt.ToolKitItemCard(item, action, composer, 0)
                composer.endReplaceGroup()
            }
            3 -> {
                val shift = items[index] as TeamMemberShiftDto
                composer.startReplaceGroup(-1034529089)
                val action = rememberAction(composer, -1973034184, shift) { ShiftClickHandler(onItemClick, shift, 1) }
                TeamMemberComposablesKt.shiftCard(shift, action, composer, 0)
                composer.endReplaceGroup()
            }
            4 -> {
                val photo = items[index] as TeamMemberPhotoDto
                composer.startReplaceGroup(-2037327733)
                val modifier = ClipModifier.clip(
                    androidx.compose.foundation.layout.d_2.o(Modifier, 120f),
                    ComposeShapes.roundedCorner(8),
                )
                // This works like the photo branch above, but with a different layout modifier and
                // DispatchLambda as the click action.
                val action = rememberAction(composer, 1596852392, photo) { DispatchLambda(23, onItemClick, photo) }
                Button.card(
                    androidx.compose.foundation.a_2.e(modifier, false, null, action, 7),
                    null,
                    null,
                    null,
                    null,
                    ComposableLambdaFactory.composableLambda(-29697653, composer, ContentLambda(photo, 21)),
                    composer,
                    196608,
                    30,
                )
                composer.endReplaceGroup()
            }
            5 -> {
                val shift = items[index] as OnShiftItem
                composer.startReplaceGroup(-729030257)
                val action = rememberAction(composer, 1223409209, shift) { DispatchLambda(25, onItemClick, shift) }
                // The chip gets two content lambdas built from the same shift through
                // ShiftInfoLambda, with different selectors (0 and 1). The remembered action is
                // its click handler.
                ChipComponents.chip(
                    action,
                    ComposableLambdaFactory.composableLambda(1528072560, composer, ShiftInfoLambda(shift, 0)),
                    null,
                    false,
                    ComposableLambdaFactory.composableLambda(388338253, composer, ShiftInfoLambda(shift, 1)),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    composer,
                    24624,
                    0,
                    2028,
                )
                composer.endReplaceGroup()
            }
            6 -> {
                // Generic arguments are erased, so the cast checks only that the element is a
                // Pair. The destructuring then yields the user and a Long duration.
                @Suppress("UNCHECKED_CAST")
                val (user, totalDuration) = items[index] as Pair<AllUserDto, Long>
                composer.startReplaceGroup(-498512835)
                // Only user is passed as the key, because the action captures only the user. A
                // change in totalDuration alone keeps the cached action, while ItemRowContent is
                // rebuilt on each composition.
                val action = rememberAction(composer, 1369393384, user) { DispatchLambda(26, onItemClick, user) }
                ChipComponents.chip(
                    action,
                    ComposableLambdaFactory.composableLambda(-1126117219, composer, ItemRowContent(user, totalDuration, 10)),
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    composer,
                    48,
                    0,
                    2044,
                )
                composer.endReplaceGroup()
            }
            7 -> {
                val person = items[index] as AnalyticsPersonDto
                composer.startReplaceGroup(-453713971)
                // This action is not remembered, so a new ActionCallback is created on every
                // recomposition of the row.
                AnalyticsScreensKt.personRow(person, ActionCallback(6, onItemClick, person), composer, 8)
                composer.endReplaceGroup()
            }
            8 -> {
                val entry = items[index] as ChatEntry
                composer.startReplaceGroup(-452996538)
                AnalyticsScreensKt.chatEntryRow(entry, ActionCallback(5, onItemClick, entry), composer, 0)
                composer.endReplaceGroup()
            }
            9 -> {
                val batch = items[index] as Batch
                composer.startReplaceGroup(1451898272)
                // When onItemClick is null, batchCard receives null instead of a callback. When it
                // is set, a fresh ActionCallback is built on each composition, since nothing is
                // remembered here.
                ObjectReportCards.batchCard(batch, onItemClick?.let { ActionCallback(13, onItemClick, batch) }, composer, 8, 0)
                composer.endReplaceGroup()
            }
            10 -> {
                val photo = items[index] as ObjectPhotoDto
                composer.startReplaceGroup(-905871526)
                // The inner group wraps the conditional remember. The slot layout therefore stays
                // valid whether or not onItemClick is null on a given composition.
                composer.startReplaceGroup(-860504664)
                // This is unlike the earlier branches, which always build an action and wrap
                // onItemClick even when it is null. Here a null callback yields a null action for
                // photoCard.
                val action = if (onItemClick != null) {
                    rememberAction(composer, -860503808, photo) { ActionCallback(14, onItemClick, photo) }
                } else {
                    null
                }
                composer.endReplaceGroup()
                ObjectReportCards.photoCard(photo, action, composer, 0, 0)
                composer.endReplaceGroup()
            }
            11 -> {
                val user = items[index] as com.talvitor.work.data.remote.dto.curator.TeamMemberDto
                composer.startReplaceGroup(-151908349)
                val action = rememberAction(composer, 1519122939, user) { ActionCallback(25, onItemClick, user) }
                CuratorUserDetailComposablesKt.teamMemberRow(user, action, composer, 0)
                composer.endReplaceGroup()
            }
            12 -> {
                val item = items[index] as CabinetOption
                composer.startReplaceGroup(1613324893)
                // The status string picks the border colour. For example, "done" reads doneColor
                // from ThemeKt.getShapes, "problem" reads errorColor from the AppColorsLocal
                // composition local, and any other status, such as "pending", gives null.
                val borderColor: Color? = when (item.status) {
                    "done" -> {
                        composer.startReplaceGroup(-363595012)
                        val color = ThemeKt.getShapes(composer).doneColor
                        composer.endReplaceGroup()
                        color
                    }
                    "in_progress" -> {
                        composer.startReplaceGroup(-363597188)
                        val color = ThemeKt.getShapes(composer).inProgressColor
                        composer.endReplaceGroup()
                        color
                    }
                    "problem" -> {
                        composer.startReplaceGroup(-363592742)
                        val color = composer.consume(AppColorsLocal).errorColor
                        composer.endReplaceGroup()
                        color
                    }
                    else -> {
                        // The fallback still opens and closes an empty group of its own. When an
                        // item's status changes, the composer then swaps whole groups instead of
                        // misreading slots.
                        composer.startReplaceGroup(1613564552)
                        composer.endReplaceGroup()
                        null
                    }
                }
                val modifier = androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f)
                // The card gets an explicit colour from AppColorsLocal.cardColor and a border from
                // cardBorder. The status-derived colour is passed only into the
                // ShiftHistoryTitleRow content.
                val action = rememberAction(composer, -363587612, item) { DispatchActionKt(22, onItemClick, item) }
                Button.card(
                    androidx.compose.foundation.a_2.e(modifier, false, null, action, 7),
                    null,
                    Button.cardColors(composer.consume(AppColorsLocal).cardColor, composer, 0),
                    null,
                    Button.cardBorder(false, composer, 1),
                    ComposableLambdaFactory.composableLambda(1271675410, composer, ShiftHistoryTitleRow(item, borderColor)),
                    composer,
                    196608,
                    10,
                )
                composer.endReplaceGroup()
            }
            13 -> {
                val route = items[index] as DriverRouteSummaryDto
                composer.startReplaceGroup(1411420052)
                val action = rememberAction(composer, 45530484, route) { ParticipantAction(2, onItemClick, route) }
                UiHelpersKt.routeCard(route, action, composer, 0)
                composer.endReplaceGroup()
            }
            14 -> {
                val contact = items[index] as ContactDTO
                composer.startReplaceGroup(-606964732)
                val modifier = androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f)
                val action = rememberAction(composer, -1543597210, contact) { ContactClickAction(onItemClick, contact, 0) }
                // The contact header sits on a transparent surface with zero elevation values. The
                // remembered click action is attached through the same wrapper used by the cards.
                SurfaceContainer.surface(
                    androidx.compose.foundation.a_2.e(modifier, false, null, action, 7),
                    null,
                    Color.Transparent,
                    Color(0UL),
                    0.0f,
                    0.0f,
                    null,
                    ComposableLambdaFactory.composableLambda(1947794705, composer, ContactHeader(contact)),
                    composer,
                    12583296,
                    122,
                )
                composer.endReplaceGroup()
            }
            15 -> {
                val request = items[index] as SupportRequestDTO
                composer.startReplaceGroup(333178731)
                val action = rememberAction(composer, -959083216, request) { ParticipantAction(16, onItemClick, request) }
                UiHelpersKt.supportRequestRow(request, action, composer, 0)
                // Each support request row is followed by its own divider, indented by 76 at the
                // start and drawn in outlineColor at 40 percent alpha.
                Button.divider(
                    androidx.compose.foundation.layout.a_2.p(Modifier, 76f, 0f, 0f, 0f, 14),
                    0f,
                    composer.consume(AppColorsLocal).outlineColor.copy(alpha = 0.4f),
                    composer,
                    6,
                    2,
                )
                composer.endReplaceGroup()
            }
            16 -> {
                // Branches 16, 17 and 18 all render a ContactDTO through contactRow. They differ
                // only in their group keys and in the last integer given to ContactClickAction.
                val message = items[index] as ContactDTO
                composer.startReplaceGroup(-146575916)
                val action = rememberAction(composer, -1667295683, message) { ContactClickAction(onItemClick, message, 3) }
                ThreadListComponentsKt.contactRow(message, action, composer, 0)
                composer.endReplaceGroup()
            }
            17 -> {
                val contact = items[index] as ContactDTO
                composer.startReplaceGroup(-147266348)
                val action = rememberAction(composer, -1667317955, contact) { ContactClickAction(onItemClick, contact, 1) }
                ThreadListComponentsKt.contactRow(contact, action, composer, 0)
                composer.endReplaceGroup()
            }
            18 -> {
                val message = items[index] as ContactDTO
                composer.startReplaceGroup(-146901292)
                val action = rememberAction(composer, -1667306179, message) { ContactClickAction(onItemClick, message, 2) }
                ThreadListComponentsKt.contactRow(message, action, composer, 0)
                composer.endReplaceGroup()
            }
            else -> {
                // This also runs for any caseIndex outside 0..18, including negative values, so
                // such a renderer expects MessengerMessageDTO elements. The MessageCallbackAction
                // is created anew on each composition.
                val message = items[index] as MessengerMessageDTO
                composer.startReplaceGroup(-658149561)
                ThreadListComponentsKt.messageRow(message, MessageCallbackAction(onItemClick, message, 3), composer, 8)
                composer.endReplaceGroup()
            }
        }
    }

    // Keeps the click action in the composition until the callback or the item changes.
    private inline fun rememberAction(
        composer: Composer,
        groupKey: Int,
        item: Any?,
        create: () -> Function0<Unit>,
    ): Function0<Unit> {
        // The caller's groupKey scopes the remembered slot, so each branch keeps its action in a
        // separate group.
        composer.startReplaceGroup(groupKey)
        // The non-short-circuit or makes both changed calls run every time. Each call records its
        // argument in the slot table, and skipping the second one would leave the stored item
        // stale for the next comparison.
        val invalid = composer.changed(onItemClick) or composer.changed(item)
        var action = composer.rememberedValue()
        // Composer.Empty marks a slot that was never written, as on first composition. For
        // example, if a new element takes the same index, changed(item) is true and the action is
        // created again around the new element.
        if (invalid || action === Composer.Empty) {
            action = create()
            composer.updateRememberedValue(action)
        }
        composer.endReplaceGroup()
        // The slot only ever holds values produced by create in this group, which is why the
        // unchecked cast back to Function0 is expected to succeed.
        @Suppress("UNCHECKED_CAST")
        return action as Function0<Unit>
    }
}
