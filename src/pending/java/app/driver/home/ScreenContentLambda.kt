/*
 * Bundles many screen callbacks into one three-argument function. The variant field picks the body
 * on each call, and first and second hold the values that body captured. Most bodies are
 * composable: p2 is the Composer and p3 carries change flags, and they may skip through
 * skipToGroupEnd before emitting cards, top bar actions, segmented buttons or settings rows. Other
 * bodies are not composable: variant 7 measures and lays out a child, variant 10 starts a drag and
 * variant 14 saves a topic. Variant 8 returns a remembered modifier rather than Unit. Several
 * bodies cache objects in the composer's remembered slots and detect an empty slot by comparing
 * against Composer.Empty.
 */
package app.driver.home

import actions.ViewModelAction
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import builder.ContentBuilder
import builder.ContentHost
import callbacks.ModelCallback
import channels.Channels
import com.talvitor.work.presentation.screens.factory.ProductionChiefViewModel
import com.talvitor.work.presentation.screens.factory.SupplierViewModel
import com.talvitor.work.presentation.screens.messenger.GroupInfoViewModel
import com.talvitor.work.presentation.screens.messenger.MessengerSettingsViewModel
import com.talvitor.work.presentation.screens.messenger.SupportInboxViewModel
import com.talvitor.work.presentation.screens.messenger.TopicsViewModel
import com.talvitor.work.presentation.screens.notifications.NotificationsViewModel
import com.talvitor.work.presentation.screens.shift_history.ShiftHistoryViewModel
import composables.ComposableLambdas
import coroutines.CoroutineLauncher
import factory.FormState
import app.screens2.OctetSortKeys
import app.screens2.OctoFilterKeys
import foundation.IndicationFactory
import foundation.IndicationModifier
import foundation.SupportInboxAction
import geometry.PackedOffset
import gestures.DragEventLoop
import gestures.DragNode
import gestures.DragStartEvent
import graphics.Colors
import history.ShiftHistoryScreenKt
import interaction.InteractionSource
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import labels.SegmentLabel
import lambdas.LabelContent
import lambdas.NavigateAction
import app.talvitor.actions.PlacementBlock
import lists.ListState
import material.ColorScheme
import material.ColorSchemes
import material.FloatingActionButtons
import material.IconButtons
import material.ListScrollAction
import material.ProgressIndicators
import material.SegmentShapes
import app.lambda.SegmentedButtonRowScope
import material.SegmentedButtons
import material.Texts
import messenger.ChatSingletons
import app.messenger.ui.GroupInfoAction
import messenger.GroupInfoScreenKt
import messenger.GroupInfoState
import app.messenger.ui.MessengerSettingsComponents
import messenger.MessengerSettingsState
import messenger.SaveTopicAction
import messenger.SectionComponents
import messenger.SupportInboxState
import models.SegmentItem
import app.work.repository.ShiftHistoryData
import nav.NavController
import notifications.NotificationsAction
import app.notifications.NotificationsCallback
import notifications.NotificationsState
import pointer.PointerChange
import selection.SelectIndexAction
import text.FontWeights
import tracking.VelocityTracking
import units.IntSizes
import units.TextUnits
import velocity.VelocityTracker

// Объединённые лямбды нескольких экранов; variant выбирает, какое тело выполняется.
class ScreenContentLambda(
    val variant: Int,
    val first: Any?,
    val second: Any?,
) : Lambda<Any?>(3), (Any?, Any?, Any?) -> Any? {

    /**
     * Secondary constructor that fixes variant 16. It stores count as first and onClick as second,
     * the reverse of its parameter order, which is the order the variant 16 branch reads them in.
     */
    constructor(onClick: () -> Any?, count: State<*>) : this(16, count, onClick)

    /**
     * Dispatches on variant. What p1, p2 and p3 mean, and the type each is cast to, depend on the
     * branch. A caller whose arguments do not match the variant fails at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    @OptIn(InternalComposeApi::class)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Sentinel that rememberedValue returns for an empty slot. Variants 4, 8 and 9 compare
        // against it by identity to decide whether to create and store a new object.
        val empty = Composer.Empty
        return when (variant) {
            0 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Skip check used by most composable branches. With p3 = 16 the mask 0x51 leaves
                // 16, so a skipping composer ends the group and nothing is emitted. With p3 = 17
                // the mask leaves 17, so the body always runs.
                if ((changed and 0x51) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                // Draws one entry card from the captured entry and its click callback.
                EntryCards.EntryCard(first as ListEntry, second as () -> Any?, composer, 8)
                Unit
            }
            1 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                // The form state is read on every run, so a change to loading swaps the spinner
                // for the label. The two different group keys keep each branch's slots apart when
                // the branch changes.
                if (((second as State<*>).value as FormState).loading) {
                    composer.startReplaceableGroup(1013667370)
                    val modifier = Modifier.size(20.dp)
                    // The loading indicator is constrained to a 20 dp square, so it fits where the
                    // label would otherwise sit.
                    ProgressIndicators.ProgressIndicator(2, 0, 438, 24, Colors.indicatorColor, 0L, composer, modifier)
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(1013834057)
                    // When not loading, the captured string is shown as a 16 sp label in the label
                    // font weight.
                    val fontSize = TextUnits.sp(16)
                    val weight = FontWeights.labelWeight
                    Texts.Text(
                        first as String, null, 0L, fontSize, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 199680, 0, 131030
                    )
                    composer.endReplaceableGroup()
                }
                Unit
            }
            2 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                // Three icons navigate through the captured controller and the fourth calls into
                // the production chief view model. The icons appear in call order.
                val navController = first as NavController
                IconButtons.TopAppBarAction(NavigateAction(navController, 21), null, false, null, null, OctoFilterKeys.firstIcon, composer, 196608, 30)
                IconButtons.TopAppBarAction(NavigateAction(navController, 22), null, false, null, null, OctoFilterKeys.secondIcon, composer, 196608, 30)
                IconButtons.TopAppBarAction(NavigateAction(navController, 23), null, false, null, null, OctoFilterKeys.thirdIcon, composer, 196608, 30)
                IconButtons.TopAppBarAction(ViewModelAction(second as ProductionChiefViewModel, 19), null, false, null, null, OctoFilterKeys.fourthIcon, composer, 196608, 30)
                Unit
            }
            3 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                // Two actions: one navigates through the controller and the other calls into the
                // supplier view model.
                IconButtons.TopAppBarAction(NavigateAction(first as NavController, 24), null, false, null, null, OctetSortKeys.firstIcon, composer, 196608, 30)
                IconButtons.TopAppBarAction(ViewModelAction(second as SupplierViewModel, 21), null, false, null, null, OctetSortKeys.secondIcon, composer, 196608, 30)
                Unit
            }
            4 -> {
                val scope = p1 as SegmentedButtonRowScope
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // When p3 holds nothing for the row scope (bits 0xe clear), the composer is asked:
                // 4 is added if the scope changed, 2 if it did not. Example: p3 = 16 with an
                // unchanged scope gives 18, and 18 and 0x5b is 18, so a skipping composer skips
                // the whole row.
                if ((changed and 0xe) == 0) {
                    changed = changed or if (composer.changed(scope)) 4 else 2
                }
                if ((changed and 0x5b) == 18) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                // first is the list of segment items and second the shared MutableIntState that
                // holds the selected index.
                val items = first as List<*>
                items.forEachIndexed { index, item ->
                    val selectedIndex = second as MutableIntState
                    // A button is selected when the shared index equals its own index. Writing the
                    // index from the click changes which button reads as selected on the next run.
                    val selected = selectedIndex.intValue == index
                    composer.startReplaceableGroup(289707809)
                    val indexChanged = composer.changed(index)
                    // The click action is cached per button and rebuilt only when the index
                    // changes or the slot is empty, so later runs reuse the same instance.
                    var onClick = composer.rememberedValue()
                    if (indexChanged || onClick === empty) {
                        onClick = SelectIndexAction(index, selectedIndex, 1)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceableGroup()
                    // Only the scope bits of changed (and 0xe) are passed on. The label is a
                    // remembered composable lambda that wraps the item, and the shape depends on
                    // the item's position among items.size buttons.
                    SegmentedButtons.SegmentedButton(
                        scope, selected, onClick as () -> Any?, SegmentShapes.itemShape(index, items.size, composer),
                        null, false, null, null, null, null,
                        ComposableLambdas.rememberLambda(2050455426, composer, SegmentLabel(item as SegmentItem, 5)),
                        composer, changed and 0xe, 6, 504
                    )
                }
                Unit
            }
            5 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                // Draws a single shift history card bound to the captured view model.
                ShiftHistoryScreenKt.ShiftHistoryCard(first as ShiftHistoryData, second as ShiftHistoryViewModel, composer, 64)
                Unit
            }
            6 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                // Draws the whole shift history list from the captured list and view model.
                ShiftHistoryScreenKt.ShiftHistoryList(first as List<*>, second as ShiftHistoryViewModel, composer, 72)
                Unit
            }
            7 -> {
                val measureScope = p1 as MeasureScope
                // The child is always measured with the incoming constraints, so its real size is
                // available for the normal pass.
                val placeable = (p2 as Measurable).measure(p3 as Constraints)
                // При предварительном измерении скрытое содержимое получает нулевой размер
                val size: Long = if (measureScope.isLookingAhead) {
                    val value = (second as Transition<*>).targetState
                    // first is a predicate applied to the transition's target state rather than
                    // its current state, so lookahead sees the size the child will have once the
                    // transition settles.
                    if (!((first as (Any?) -> Any?).invoke(value) as Boolean)) {
                        0L
                    } else {
                        IntSizes.pack(placeable.width, placeable.height)
                    }
                } else {
                    IntSizes.pack(placeable.width, placeable.height)
                }
                // The width comes from the upper 32 bits and the height from the lower 32. A size
                // of 0L gives a 0 by 0 layout, yet the placement block still places the measured
                // child.
                val width = (size shr 32).toInt()
                val height = (size and 0xffffffffL).toInt()
                val placementBlock = PlacementBlock(placeable, 15)
                measureScope.layout(width, height, emptyMap(), placementBlock)
            }
            8 -> {
                val composer = p2 as Composer
                // Unlike the other branches, this one returns a value, the indication modifier,
                // and it has no skip check.
                composer.startReplaceableGroup(-353972293)
                val instance = (first as IndicationFactory).rememberInstance(second as InteractionSource, composer)
                // The IndicationModifier is remembered and rebuilt only when the remembered
                // indication instance changes. Otherwise the same modifier object is returned on
                // every run.
                val instanceChanged = composer.changed(instance)
                var modifier = composer.rememberedValue()
                if (instanceChanged || modifier === empty) {
                    modifier = IndicationModifier(instance)
                    composer.updateRememberedValue(modifier)
                }
                val indicationModifier = modifier as IndicationModifier
                composer.endReplaceableGroup()
                indicationModifier
            }
            9 -> {
                val composer = p2 as Composer
                // Uses a narrower mask than the other branches. p3 = 16 or p3 = 18 both give 16
                // (18 and 0x11 is 16) and can skip, while p3 = 17 gives 17 and always runs.
                if (((p3 as Number).toInt() and 0x11) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                // The ContentBuilder is created once for this slot and kept across recompositions.
                var remembered = composer.rememberedValue()
                if (remembered === empty) {
                    remembered = ContentBuilder()
                    composer.updateRememberedValue(remembered)
                }
                val contentBuilder = remembered as ContentBuilder
                // Clearing before first repopulates the builder keeps items from piling up.
                // Without it, each recomposition would append another copy of every item.
                contentBuilder.items.clear()
                (first as (Any?) -> Any?).invoke(contentBuilder)
                // Renders whatever first added into the captured host.
                contentBuilder.Content(second as ContentHost, composer, 0)
                Unit
            }
            10 -> {
                // Drag-start handler. p1 is the down change, p2 the current change and p3 the
                // packed over-slop offset. Nothing happens unless the node's canDrag accepts the
                // down change.
                val down = p1 as PointerChange
                val change = p2 as PointerChange
                val overSlop = (p3 as PackedOffset).value
                val node = first as DragNode
                if (node.canDrag.invoke(down) as Boolean) {
                    // The listening flag lets only one DragEventLoop coroutine start, however
                    // often a drag begins. The channel is created lazily, with an Int.MAX_VALUE
                    // capacity argument, before the loop starts, so the loop and the send below
                    // share it.
                    if (!node.listening) {
                        if (node.channel == null) {
                            node.channel = Channels.create(Int.MAX_VALUE, 6, null)
                        }
                        node.listening = true
                        CoroutineLauncher.launch(node.coroutineScope(), null, null, DragEventLoop(node, null), 3)
                    }
                    // The down change is fed to the captured velocity tracker before the start
                    // event is sent.
                    VelocityTracking.addChange(second as VelocityTracker, down)
                    // The start point is the current change's position with the over-slop offset
                    // subtracted.
                    val startPoint = PackedOffset.subtract(change.position, overSlop)
                    val channel = node.channel
                    // trySend does not suspend. If the channel is null, nothing is sent.
                    channel?.trySend(DragStartEvent(startPoint))
                }
                Unit
            }
            11 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                // The state value is read again for each field. The callbacks wrap the view model
                // with different selector numbers.
                val uiState = first as State<*>
                val model = second as GroupInfoViewModel
                GroupInfoScreenKt.GroupInfoScreenContent(
                    (uiState.value as GroupInfoState).group,
                    (uiState.value as GroupInfoState).members,
                    (uiState.value as GroupInfoState).isAdmin,
                    ModelCallback(model, 25), GroupInfoAction(model, 0), GroupInfoAction(model, 1),
                    GroupInfoAction(model, 2), composer, 8
                )
                Unit
            }
            12 -> {
                val composer = p2 as Composer
                // This branch has no skip check and builds a new scroll action on every call. The
                // container color comes from the color scheme provided in the composition.
                val onClick = ListScrollAction(first as CoroutineScope, second as ListState, 2)
                val colorScheme = composer.consume(ColorSchemes.localColorScheme) as ColorScheme
                FloatingActionButtons.FloatingActionButton(
                    onClick, null, null, colorScheme.containerColor, 0L, null, null,
                    ChatSingletons.scrollButtonContent, composer, 12582912, 118
                )
                Unit
            }
            13 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                // The first toggle is enabled by controlsEnabled alone. The other three also need
                // message notifications to be on, so turning notifications off greys out preview,
                // sound and mentions-only.
                val uiState = second as State<*>
                val model = first as MessengerSettingsViewModel
                MessengerSettingsComponents.MessengerSettingsCard(
                    "Уведомления о сообщениях",
                    "Отдельно от прочих уведомлений приложения",
                    (uiState.value as MessengerSettingsState).settings.notificationsEnabled,
                    (uiState.value as MessengerSettingsState).controlsEnabled,
                    model::setNotificationsEnabled, composer, 54
                )
                MessengerSettingsComponents.Divider(0, composer)
                MessengerSettingsComponents.MessengerSettingsCard(
                    "Показывать текст сообщения",
                    "В шторке видно, о чём написали",
                    (uiState.value as MessengerSettingsState).settings.preview,
                    (uiState.value as MessengerSettingsState).controlsEnabled && (uiState.value as MessengerSettingsState).settings.notificationsEnabled,
                    model::setPreview, composer, 54
                )
                MessengerSettingsComponents.Divider(0, composer)
                MessengerSettingsComponents.MessengerSettingsCard(
                    "Звук", null,
                    (uiState.value as MessengerSettingsState).settings.sound,
                    (uiState.value as MessengerSettingsState).controlsEnabled && (uiState.value as MessengerSettingsState).settings.notificationsEnabled,
                    model::setSound, composer, 54
                )
                MessengerSettingsComponents.Divider(0, composer)
                MessengerSettingsComponents.MessengerSettingsCard(
                    "Только упоминания",
                    "Приходят лишь @упоминания и ответы вам",
                    (uiState.value as MessengerSettingsState).settings.onlyMentions,
                    (uiState.value as MessengerSettingsState).controlsEnabled && (uiState.value as MessengerSettingsState).settings.notificationsEnabled,
                    model::setOnlyMentions, composer, 54
                )
                // A closing caption under the last toggle. It has no divider before it, unlike the
                // cards.
                MessengerSettingsComponents.Caption(
                    "Критические уведомления (безопасность, ЧП) этими настройками не глушатся — как и тихими часами.",
                    composer, 6
                )
                Unit
            }
            14 -> {
                val title = p1 as String
                val iconKey = p2 as String
                val color = p3 as String
                (second as MutableState<Any?>).value = false
                val topicsViewModel = first as TopicsViewModel
                CoroutineLauncher.launch(topicsViewModel.viewModelScope, null, null, SaveTopicAction(topicsViewModel, title, iconKey, color, null), 3)
                Unit
            }
            15 -> {
                val scope = p1 as SegmentedButtonRowScope
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                if ((changed and 0xe) == 0) {
                    changed = changed or if (composer.changed(scope)) 4 else 2
                }
                if ((changed and 0x5b) == 18) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                val uiState = first as State<*>
                // The waiting count is appended only when it is positive. A waitingCount of 3 adds
                // the suffix " 3", and 0 adds nothing.
                val waitingSuffix = if ((uiState.value as SupportInboxState).waitingCount > 0) {
                    " " + (uiState.value as SupportInboxState).waitingCount
                } else {
                    ""
                }
                // The keys are fixed strings compared with the state's filter. The labels are what
                // the buttons show.
                val filters = listOf(
                    Pair("waiting", "Ждут" + waitingSuffix),
                    Pair("in_progress", "В работе"),
                    Pair("closed", "Закрытые"),
                )
                filters.forEachIndexed { index, (key, label) ->
                    val selected = (uiState.value as SupportInboxState).filter == key
                    val onClick = SupportInboxAction(15, second as SupportInboxViewModel, key)
                    SegmentedButtons.SegmentedButton(
                        scope, selected, onClick, SegmentShapes.itemShape(index, filters.size, composer),
                        null, false, null, null, null, null,
                        ComposableLambdas.rememberLambda(1215480020, composer, LabelContent(label, 21)),
                        composer, changed and 0xe, 6, 504
                    )
                }
                Unit
            }
            16 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                // first is the count state from the secondary constructor, read as an int, and
                // second is the click callback.
                SectionComponents.SectionIcon(((first as State<*>).value as Number).toInt(), second as () -> Any?, composer, 0)
                Unit
            }
            else -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                // Every variant outside 0 to 16 lands here. The notifications action is drawn only
                // while unreadCount is above zero, so with no unread items nothing is emitted.
                if (((first as State<*>).value as NotificationsState).unreadCount > 0) {
                    IconButtons.TopAppBarAction(
                        NotificationsAction(second as NotificationsViewModel, 0), null, false, null, null,
                        NotificationsCallback.actionIcon, composer, 196608, 30
                    )
                }
                Unit
            }
        }
    }
}
