/*
 * Holds one two-argument function object whose body is picked by index: values 0 to 28 each have
 * their own branch, and any other value falls through to a batch-detail card. Most branches are
 * composable bodies. They read a composer and a changed-flags integer, skip when allowed, and
 * otherwise emit app bars, tabs, buttons, status chips or boxes. The remaining branches are plain
 * callbacks or grid measurers. Every branch reads its inputs from the three captured slots
 * (captured, primary, secondary) by casting them to the type that branch expects. The constructor
 * that was used must therefore place each value in the slot its index reads.
 */
package app.navigation

import app.actions.ActionLambda
import android.content.Context
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import animation.Animations
import animation.Easings
import com.talvitor.work.data.remote.dto.objects.SiteObjectDetailDto
import com.talvitor.work.data.remote.dto.tool_kit.ToolKitDto
import com.talvitor.work.data.remote.dto.tool_kit.ToolKitItemDto
import com.talvitor.work.presentation.components.ShiftControlBarViewModel
import com.talvitor.work.presentation.screens.coordinator.CoordinatorViewModel
import com.talvitor.work.presentation.screens.curator.ai.AiPhotoSearchViewModel
import com.talvitor.work.presentation.screens.curator.insights.CuratorInsightsViewModel
import com.talvitor.work.presentation.screens.curator.photos.CuratorPhotosViewModel
import com.talvitor.work.presentation.screens.curator.search.CuratorSearchViewModel
import com.talvitor.work.presentation.screens.factory.BatchDetailViewModel
import com.talvitor.work.presentation.screens.offline.PendingActionsViewModel
import com.talvitor.work.presentation.screens.settings.SettingsViewModel
import com.talvitor.work.presentation.screens.toolkits.ToolKitBatchViewModel
import com.talvitor.work.presentation.screens.toolkits.ToolKitDetailViewModel
import composable.ComposableLambdas
import confirm.ConfirmSingletons
import content.CoordinatorTopActions
import content.ProgressLabelContent
import coordinator.CoordinatorSingletons
import coordinator.TextChangeLambda
import curator.CuratorAction
import curator.CuratorSingletons
import curatorphotos.PhotosSingletons
import curatorsearch.SearchSingletons
import dialogs.BatchActionsContent
import dialogs.SettingsAction
import dialogs.StateAction
import entries.TabEntry
import app.screens2.BatchDetailContent
import factory.BatchDetailState
import fields.LabeledFields
import files.FileOpener
import filters.FilterTabClick
import filters.FilterTabLabel
import grid.GridCellSpec
import grid.GridSlots
import helpers.NodeHelpers
import indicator.IndicatorLayerLambda
import insights.InsightsInput
import insights.InsightsState
import kotlin.jvm.internal.Lambda
import layout.Boxes
import layout.EdgeSpacing
import layout.HorizontalArrangement
import layout.VerticalArrangement
import material.ActionButtons
import material.AppBarStyles
import material.AppBars
import material.ButtonStyles
import material.Buttons
import material.Cards
import material.FieldStyle
import material.Palette
import material.PaletteLocals
import material.Panels
import material.Progress
import material.SheetController
import material.TabIndicatorStyle
import material.Tabs
import measure.ListContent
import models.CoordinatorItem
import nav.ScreenNavigator
import node.NodeOps
import objectdetail.ObjectDetailContent
import objectdetail.ObjectDetailSingletons
import paint.ColorConstants
import paint.ShapeSpec
import photos.PhotoPanelContent
import platform.HostHandler
import platform.HostView
import platform.KeyboardController
import platform.LocalsProvider
import records.OpenTarget
import records.StatusDialogState
import reports.ContainerDrawLambda
import reports.ReportTabClick
import reports.ReportTabLabel
import runtime.ComposerConstants
import runtime.Composables
import runtime.GroupComposer
import runtime.IntState
import runtime.MutableObservedValue
import runtime.NodeApplier
import runtime.ObservedValue
import runtime.SlotComposer
import shapes.Shapes
import sheets.SheetSingletons
import shift.ShiftConfirmDialog
import style.ClickThunk
import style.StatusColors
import sync.FormSingletons
import sync.ShiftConfirmCallback
import sync.StateContent
import sync.StatusChip
import sync.SyncIndicatorState
import sync.SyncSingletons
import tabs.TabClickLambda
import toolkit.ToolKitDetailState
import toolkit.ToolKitSingletons
import toolkitactions.ToolKitFabAction
import ui.Alignments
import ui.ModifierMaterializer
import ui.Modifiers
import ui.UiModifier
import unit.LayoutSide
import unit.ScreenDensity
import unit.SizeLimits

/** Shared body for several screen lambdas; [index] selects which body runs. */
class ScreenContentLambda private constructor(
    val index: Int,
    val captured: Any?,
    val primary: Any?,
    val secondary: Any?,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Places an observed value in the secondary slot and keeps the caller's index; only the
     * parameter order differs from the private constructor.
     */
    constructor(secondary: ObservedValue<*>, captured: Any?, primary: Any?, index: Int) :
        this(index, captured, primary, secondary)

    /**
     * Fixes index 27, the photos refresh button, so the navigator lands in captured, the model in
     * primary and the observed state in secondary, which is the layout that branch casts.
     */
    constructor(model: CuratorPhotosViewModel, navigator: ScreenNavigator, state: ObservedValue<*>) :
        this(27, navigator, model, state)

    /**
     * Same mapping as the private constructor, but with the secondary and primary arguments given
     * in the opposite order.
     */
    constructor(captured: Any?, secondary: Any?, primary: Any?, index: Int) :
        this(index, captured, primary, secondary)

    /**
     * The trailing marker only tells this overload apart from the others; its value is ignored and
     * never stored.
     */
    constructor(secondary: Any?, captured: Any?, primary: Any?, index: Int, marker: Boolean) :
        this(index, captured, primary, secondary)

    /**
     * Emits six tabs that share one integer tab state taken from captured. The state, read through
     * f(), is compared with each tab's fixed position (0 to 5) to decide which tab is selected.
     * Tabs 2 to 4 render sections built from the detail in secondary, and tab 5 renders the list
     * in primary.
     */
    private fun renderStepTabs(p1: Any?, p2: Any?): Any {
        val composer = p1 as GroupComposer
        // The changed flags are masked with 0xb; a result of exactly 2 lets a skippable composer
        // reuse the previous output. Example: flags 2 give 2 & 0xb = 2, so the group is skipped;
        // flags 3 give 3, so the tabs render.
        if (((p2 as Number).toInt() and 0xb) == 2 && (composer as SlotComposer).canSkip()) {
            composer.skipToGroupEnd()
        } else {
            val tabState = captured as IntState
            val state = tabState as ParcelableSnapshotMutableIntState
            val firstSelected = state.f() == 0
            val slots = composer as SlotComposer
            slots.startGroup(869199378)
            // Each click handler is created only when the group's remembered slot still holds the
            // EMPTY sentinel. After that the same instance is reused on every recomposition,
            // because it depends only on the tab state.
            var onFirst = slots.rememberedValue()
            val empty = ComposerConstants.EMPTY
            if (onFirst === empty) {
                // Every tab gets its own keyed group, so the six remembered handlers stay in
                // separate slots even though they are read in the same way.
                onFirst = TabClickLambda(tabState, 19)
                slots.updateRememberedValue(onFirst)
            }
            slots.endGroup(false)
            Tabs.tab(
                firstSelected, onFirst as Function0<*>, null, false, ObjectDetailSingletons.firstTabLabel, null,
                0L, 0L, null, slots, 24624, 492
            )
            val secondSelected = state.f() == 1
            slots.startGroup(869203634)
            var onSecond = slots.rememberedValue()
            if (onSecond === empty) {
                onSecond = TabClickLambda(tabState, 21)
                slots.updateRememberedValue(onSecond)
            }
            slots.endGroup(false)
            // A null detail is passed through unchanged to the content of the three middle tabs.
            val detail = secondary as SiteObjectDetailDto?
            Tabs.tab(
                secondSelected, onSecond as Function0<*>, null, false,
                ComposableLambdas.remember(950486122, slots, ObjectDetailContent(detail, 4)), null, 0L,
                0L, null, slots, 24624, 492
            )
            val thirdSelected = state.f() == 2
            slots.startGroup(869209042)
            var onThird = slots.rememberedValue()
            if (onThird === empty) {
                onThird = TabClickLambda(tabState, 22)
                slots.updateRememberedValue(onThird)
            }
            slots.endGroup(false)
            Tabs.tab(
                thirdSelected, onThird as Function0<*>, null, false,
                ComposableLambdas.remember(-1984010935, slots, ObjectDetailContent(detail, 5)), null, 0L, 0L, null,
                slots, 24624, 492
            )
            val fourthSelected = state.f() == 3
            slots.startGroup(869214258)
            var onFourth = slots.rememberedValue()
            if (onFourth === empty) {
                onFourth = TabClickLambda(tabState, 23)
                slots.updateRememberedValue(onFourth)
            }
            slots.endGroup(false)
            Tabs.tab(
                fourthSelected, onFourth as Function0<*>, null, false,
                ComposableLambdas.remember(-623540696, slots, ObjectDetailContent(detail, 6)), null, 0L, 0L, null,
                slots, 24624, 492
            )
            val fifthSelected = state.f() == 4
            slots.startGroup(869219378)
            var onFifth = slots.rememberedValue()
            if (onFifth === empty) {
                onFifth = TabClickLambda(tabState, 24)
                slots.updateRememberedValue(onFifth)
            }
            slots.endGroup(false)
            // Unlike the middle tabs, this tab's content is built from the list in primary, which
            // may be null.
            Tabs.tab(
                fifthSelected, onFifth as Function0<*>, null, false,
                ComposableLambdas.remember(736929543, slots, ListContent(primary as List<*>?, 6)), null, 0L, 0L, null,
                slots, 24624, 492
            )
            val sixthSelected = state.f() == 5
            slots.startGroup(869227442)
            var onSixth = slots.rememberedValue()
            if (onSixth === empty) {
                onSixth = TabClickLambda(tabState, 20)
                slots.updateRememberedValue(onSixth)
            }
            slots.endGroup(false)
            Tabs.tab(
                sixthSelected, onSixth as Function0<*>, null, false, ObjectDetailSingletons.lastTabLabel, null,
                0L, 0L, null, slots, 24624, 492
            )
        }
        return Unit
    }

    /**
     * Chooses the trailing slot of a search field. While the flag in secondary is true it shows a
     * small progress indicator. Otherwise it shows a clear button only when the query in captured
     * is non-empty.
     */
    private fun renderSearchResults(p1: Any?, p2: Any?): Any {
        val composer = p1 as GroupComposer
        if (((p2 as Number).toInt() and 0xb) == 2 && (composer as SlotComposer).canSkip()) {
            composer.skipToGroupEnd()
        } else if ((secondary as ObservedValue<*>).value as Boolean) {
            val slots = composer as SlotComposer
            slots.startGroup(1274765196)
            Progress.circularIndicator(
                2, 0, 390, 26, 0L, 0L, slots,
                androidx.compose.foundation.layout.d_2.o(Modifiers.base, 18f)
            )
            slots.endGroup(false)
        } else {
            val query = captured as MutableObservedValue<*>
            if ((query.value as String).length > 0) {
                val slots = composer as SlotComposer
                slots.startGroup(1274928876)
                // The clear action gets both the search model and the query holder, so pressing it
                // can act on the same observed query this branch reads.
                Buttons.iconButton(
                    CuratorAction(16, primary as CuratorSearchViewModel?, query), null, false, null, null,
                    SearchSingletons.clearIcon, slots, 196608, 30
                )
                slots.endGroup(false)
            } else {
                // An empty group is still opened and closed when there is nothing to show, so each
                // of the three outcomes occupies its own keyed group in the slot table.
                val slots = composer as SlotComposer
                slots.startGroup(1275177775)
                slots.endGroup(false)
            }
        }
        return Unit
    }

    /**
     * Dispatches on index. Composable branches take a composer and changed flags, the two grid
     * branches take a density and packed size limits, and branches 9 and 17 take callback
     * arguments. Each branch returns Unit except the grid branches, which return the computed
     * slots.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val modifierBase = Modifiers.base
        // EMPTY is the sentinel that rememberedValue returns for a slot that has never been
        // written; comparing against it by identity is how every branch detects its first
        // composition.
        val empty = ComposerConstants.EMPTY
        return when (index) {
            0 -> {
                val composer = p1 as GroupComposer
                // Same skip rule as elsewhere: flags masked with 0xb equal to 2, together with a
                // skippable composer, end the group early with no output.
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as SlotComposer).canSkip()) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // The navigation icon and the actions row are wrapped with fixed keys, so their
                // lambdas keep their identity across recompositions; the actions read the observed
                // value and the pending-actions model.
                AppBars.topAppBar(
                    ScreenSingletons.pendingActionsTitle, null,
                    ComposableLambdas.remember(1439582696, composer, NavigationBackContent(captured as ScreenNavigator?, 0)),
                    ComposableLambdas.remember(
                        -439128495, composer,
                        ScreenActionsContent(0, secondary as ObservedValue<*>?, primary as PendingActionsViewModel?)
                    ),
                    0.0f, null, null, composer, 3462, 242
                )
                Unit
            }
            1 -> {
                // Measures the columns of a vertical grid from the parent's constraints, the
                // padding in captured, the arrangement in primary and the cell spec in secondary.
                val density = p1 as ScreenDensity
                val constraints = (p2 as SizeLimits).packed
                // An unbounded maximum width is rejected with an exception, because the available
                // width below is derived by subtraction and cells cannot be sized against
                // infinity.
                if (SizeLimits.maxWidth(constraints) == Int.MAX_VALUE) {
                    throw IllegalArgumentException("LazyVerticalGrid's width should be bound by parent.")
                }
                // The direction is fixed to left-to-right both for resolving the two horizontal
                // padding sides and for arranging the cells.
                val direction = LayoutSide.Ltr
                val padding = captured as EdgeSpacing
                val start = androidx.compose.foundation.layout.a_2.g(padding, direction)
                val horizontal = androidx.compose.foundation.layout.a_2.f(padding, direction) + start
                // Available width is the maximum width minus both horizontal paddings in pixels.
                // Example: a maximum of 1080 with paddings summing to 48 px leaves 1032 for the
                // cells and the gaps between them.
                val available = SizeLimits.maxWidth(constraints) - density.toPixels(horizontal)
                val arrangement = primary as HorizontalArrangement
                val spacing = density.toPixels(arrangement.spacing())
                // The cell spec turns the available width and the gap size into one size per
                // column. The positions array has the same length and is filled in place by
                // arrange.
                val sizes = (secondary as GridCellSpec).cellSizes(density, available, spacing).toIntArray()
                val positions = IntArray(sizes.size)
                arrangement.arrange(density, available, sizes, direction, positions)
                GridSlots(sizes, positions)
            }
            2 -> {
                // Mirror of the vertical-grid branch for a horizontal grid: rows are sized from
                // the maximum height minus top and bottom padding, and no layout direction is
                // involved.
                val density = p1 as ScreenDensity
                val constraints = (p2 as SizeLimits).packed
                // An unbounded maximum height is rejected for the same reason as the width check
                // in the vertical grid.
                if (SizeLimits.maxHeight(constraints) == Int.MAX_VALUE) {
                    throw IllegalArgumentException("LazyHorizontalGrid's height should be bound by parent.")
                }
                val padding = captured as EdgeSpacing
                val top = padding.top()
                val vertical = padding.bottom() + top
                // Example: a maximum height of 600 with top and bottom padding converting to 32 px
                // leaves 568 px to split among the rows and their gaps.
                val available = SizeLimits.maxHeight(constraints) - density.toPixels(vertical)
                val arrangement = primary as VerticalArrangement
                val spacing = density.toPixels(arrangement.spacing())
                val sizes = (secondary as GridCellSpec).cellSizes(density, available, spacing).toIntArray()
                val positions = IntArray(sizes.size)
                arrangement.arrange(density, available, sizes, positions)
                GridSlots(sizes, positions)
            }
            3 -> {
                val composer = p1 as GroupComposer
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as SlotComposer).canSkip()) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // A confirm text button whose action is rebuilt when any of its three inputs
                // changes: the sheet controller, the result callback or the done callback.
                val slots = composer as SlotComposer
                slots.startGroup(-692157023)
                val sheet = captured as SheetController?
                val sheetChanged = slots.changed(sheet)
                val onResult = secondary as Function1<*, *>?
                val changed = sheetChanged or slots.changed(onResult)
                val onDone = primary as Function0<*>?
                val anyChanged = changed or slots.changed(onDone)
                var action = slots.rememberedValue()
                // The action is rebuilt when an input changed or on first composition, so it never
                // keeps a stale sheet or callback.
                if (anyChanged || action === empty) {
                    action = ActionLambda(sheet, onDone, onResult, 4)
                    slots.updateRememberedValue(action)
                }
                slots.endGroup(false)
                Buttons.textButton(
                    action as Function0<*>, null, false, null, null, null, null, null, null,
                    ConfirmSingletons.confirmLabel, slots, 805306368, 510
                )
                Unit
            }
            4 -> {
                val composer = p1 as GroupComposer
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as SlotComposer).canSkip()) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // Shows the sync status based on the ordinal of the status in secondary. Ordinal 0
                // draws a small success-colored dot. Ordinal 1 shows a queued chip with the
                // pending count. Ordinal 2 shows a warning chip. Ordinal 3 shows an info chip with
                // a spinning icon. Any higher ordinal emits an empty group.
                val statusState = secondary as ObservedValue<*>
                val ordinal = (statusState.value as SyncIndicatorState).status.ordinal
                if (ordinal != 0) {
                    // The menu holder is read once and shared by the two clickable chips; the dot
                    // and the spinning chip ignore it.
                    val menuState = primary as MutableObservedValue<*>?
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                val slots = composer as SlotComposer
                                slots.startGroup(1299639449)
                                slots.endGroup(false)
                            } else {
                                val slots = composer as SlotComposer
                                slots.startGroup(1298692554)
                                // The spinning icon animates a float from 0 to 360, built from a
                                // tween with 900 and linear easing and then made repeatable. Its
                                // value is handed to the icon content, which is keyed so the
                                // animation state stays with this group.
                                val rotation = Animations.animateFloat(
                                    Animations.rememberTransition("sync", slots, 0), 0.0f, 360.0f,
                                    Animations.repeatable(Animations.tween(900, 0, Easings.linear, 2), 1, 4),
                                    "sync-rotate", slots, 29112, 0
                                )
                                val color = StatusColors.info
                                val icon = ComposableLambdas.remember(-1615985661, slots, StateContent(rotation, 2))
                                // This chip receives null as its click handler, so in this state
                                // the status cannot be tapped.
                                StatusChip.show(
                                    color,
                                    "\u0421\u0438\u043d\u0445\u0440\u043e\u043d\u0438\u0437\u0430\u0446\u0438\u044f",
                                    null, captured as UiModifier?, icon, slots, 25014, 0
                                )
                                slots.endGroup(false)
                            }
                        } else {
                            val slots = composer as SlotComposer
                            slots.startGroup(1298166267)
                            val color = StatusColors.warning
                            // The pending count is appended after a separator only when it is
                            // above zero. Example: a count of 3 adds the separator and "3"; a
                            // count of 0 leaves the fixed label alone.
                            val label = if ((statusState.value as SyncIndicatorState).pendingCount > 0)
                                "\u041e\u0444\u043b\u0430\u0439\u043d \u00b7 " +
                                    (statusState.value as SyncIndicatorState).pendingCount
                            else "\u041e\u0444\u043b\u0430\u0439\u043d"
                            slots.startGroup(-96664963)
                            var onClick = slots.rememberedValue()
                            // The offline chip's click action is remembered once with no keys, so
                            // it keeps the menu holder it captured on first composition.
                            if (onClick === empty) {
                                onClick = StateAction(menuState, 13)
                                slots.updateRememberedValue(onClick)
                            }
                            slots.endGroup(false)
                            val icon = SyncSingletons.offlineIcon
                            StatusChip.show(color, label, onClick as Function0<*>, captured as UiModifier?, icon, slots, 24966, 0)
                            slots.endGroup(false)
                        }
                    } else {
                        val slots = composer as SlotComposer
                        slots.startGroup(1297689022)
                        val color = StatusColors.pending
                        // The label is the pending count followed by a fixed suffix, so a count of
                        // 0 still produces a label.
                        val label = "${(statusState.value as SyncIndicatorState).pendingCount} \u0432 \u043e\u0447\u0435\u0440\u0435\u0434\u0438"
                        slots.startGroup(-96681539)
                        // Remembered without keys, like the offline chip's action, but built with
                        // a different StateAction variant.
                        var onClick = slots.rememberedValue()
                        if (onClick === empty) {
                            onClick = StateAction(menuState, 12)
                            slots.updateRememberedValue(onClick)
                        }
                        slots.endGroup(false)
                        val icon = SyncSingletons.queuedIcon
                        StatusChip.show(color, label, onClick as Function0<*>, captured as UiModifier?, icon, slots, 24966, 0)
                        slots.endGroup(false)
                    }
                } else {
                    val slots = composer as SlotComposer
                    slots.startGroup(-96693757)
                    // The dot is a fixed 10-unit box with extra spacing on one side, drawn with
                    // the success color and clipped to a circle, and it is built from the modifier
                    // in captured.
                    Boxes.box(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.d_2.o(
                                androidx.compose.foundation.layout.a_2.p(captured as UiModifier?, 0.0f, 0.0f, 6f, 0.0f, 11),
                                10f
                            ),
                            StatusColors.success, Shapes.circle
                        ),
                        slots, 0
                    )
                    slots.endGroup(false)
                }
                Unit
            }
            5 -> {
                val composer = p1 as GroupComposer
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as SlotComposer).canSkip()) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // A submit button for a choice form. The selected value is in secondary, the
                // free-text value in primary, and the submit callback in captured.
                val selection = secondary as MutableObservedValue<*>
                val value = selection.value as String?
                val otherText = primary as MutableObservedValue<*>
                // Enabled only when something is selected, and if the selection is the "__other__"
                // sentinel, only when the free text is not blank. Example: "__other__" with "  "
                // is disabled, "__other__" with "x" is enabled, and any other non-null choice is
                // enabled.
                val enabled = value != null && ((selection.value as String?) != "__other__" ||
                    (otherText.value as String).isNotBlank())
                val slots = composer as SlotComposer
                slots.startGroup(-1167398219)
                val onSubmit = captured as Function1<*, *>?
                val changed = slots.changed(onSubmit)
                var action = slots.rememberedValue()
                // Only the submit callback is a key. The two holders are read when the action
                // runs, so their current values are used without rebuilding the action.
                if (changed || action === empty) {
                    action = ActionLambda(onSubmit, selection, otherText, 5)
                    slots.updateRememberedValue(action)
                }
                slots.endGroup(false)
                Buttons.textButton(
                    action as Function0<*>, null, enabled, null, null, null, null, null, null,
                    FormSingletons.submitLabel, slots, 805306368, 506
                )
                Unit
            }
            6 -> {
                val composer = p1 as GroupComposer
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as SlotComposer).canSkip()) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // Only the exact string "start" selects the start type and title; every other
                // value, including null, produces the end type and title.
                val shiftAction = captured as String?
                val type = if (shiftAction == "start") "shift_start" else "shift_end"
                val title = if (shiftAction == "start")
                    "\u041f\u043e\u0434\u0442\u0432\u0435\u0440\u0436\u0434\u0435\u043d\u0438\u0435 \u043d\u0430\u0447\u0430\u043b\u0430 \u0441\u043c\u0435\u043d\u044b"
                else
                    "\u041f\u043e\u0434\u0442\u0432\u0435\u0440\u0436\u0434\u0435\u043d\u0438\u0435 \u043e\u043a\u043e\u043d\u0447\u0430\u043d\u0438\u044f \u0441\u043c\u0435\u043d\u044b"
                val slots = composer as SlotComposer
                slots.startGroup(1907861901)
                var onDismiss = slots.rememberedValue()
                val visible = secondary as MutableObservedValue<*>?
                if (onDismiss === empty) {
                    onDismiss = StateAction(visible, 21)
                    slots.updateRememberedValue(onDismiss)
                }
                slots.endGroup(false)
                ShiftConfirmDialog.show(
                    type, title, onDismiss as Function0<*>,
                    ShiftConfirmCallback(shiftAction, primary as ShiftControlBarViewModel?, visible, 0), slots, 384
                )
                Unit
            }
            7 -> {
                val composer = p1 as GroupComposer
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as SlotComposer).canSkip()) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // A destructive text button drawn in the palette's error color. It is enabled only
                // while the busy flag in secondary is false, and its label content also watches
                // that flag.
                val palette = PaletteLocals.localPalette
                val colors = ButtonStyles.textColors(
                    ((composer as SlotComposer).consume(palette) as Palette).error, 0L, 0L, 0L, composer, 14
                )
                val busy = secondary as ObservedValue<*>
                val enabled = !(busy.value as Boolean)
                // The settings action receives the model in captured and the holder in primary.
                Buttons.coloredTextButton(
                    SettingsAction(18, captured as SettingsViewModel?, primary as MutableObservedValue<*>?), null, enabled,
                    null, colors, null, null, null, null,
                    ComposableLambdas.remember(-206471431, composer, ProgressLabelContent(busy, 8)), composer,
                    805306368, 490
                )
                Unit
            }
            8 -> {
                val composer = p1 as GroupComposer
                // This branch masks the flags with 3, not 0xb, because it takes one fewer tracked
                // parameter; it still skips only when the result is 2 and the composer can skip.
                if (((p2 as Number).toInt() and 3) == 2 && (composer as SlotComposer).canSkip()) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // Provides the host view, the handler and the content function to the locals
                // provider. Nothing else is emitted here.
                LocalsProvider.provide(
                    captured as HostView?, secondary as HostHandler?, primary as Function2<*, *, *>?, composer, 0
                )
                Unit
            }
            9 -> {
                // A status-dialog callback that receives the new status and an optional comment,
                // not composer arguments.
                val status = p1 as String
                val comment = p2 as String?
                val id = (secondary as StatusDialogState).record.id
                (captured as Function3<Any?, Any?, Any?, *>).invoke(id, status, comment)
                (primary as MutableObservedValue<Any?>).value = null
                Unit
            }
            10 -> {
                val composer = p1 as GroupComposer
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as SlotComposer).canSkip()) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                (captured as List<*>).forEachIndexed { position, item ->
                    val label = item as String?
                    val tabState = secondary as IntState
                    val selected = (tabState as ParcelableSnapshotMutableIntState).f() == position
                    val slots = composer as SlotComposer
                    slots.startGroup(476951299)
                    // The click handler is keyed on the position, so a tab that moves to a new
                    // index gets a fresh handler bound to that index.
                    val changed = slots.changedInt(position)
                    var onClick = slots.rememberedValue()
                    if (changed || onClick === empty) {
                        onClick = FilterTabClick(position, tabState, 0)
                        slots.updateRememberedValue(onClick)
                    }
                    slots.endGroup(false)
                    Tabs.tab(
                        selected, onClick as Function0<*>, null, false,
                        ComposableLambdas.remember(1735302150, slots, FilterTabLabel(label, position, primary as List<*>?)),
                        null, 0L, 0L, null, slots, 24576, 492
                    )
                }
                Unit
            }
            11 -> {
                val composer = p1 as GroupComposer
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as SlotComposer).canSkip()) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // A top app bar for a tool-kit batch: its title reads the observed value in
                // secondary, its back navigation uses the navigator in captured, and its actions
                // use the batch model in primary.
                val title = ComposableLambdas.remember(866436113, composer, StateContent(secondary as ObservedValue<*>?, 5))
                val navigation = ComposableLambdas.remember(
                    792851535, composer, NavigationBackContent(captured as ScreenNavigator?, 27)
                )
                val actions = ComposableLambdas.remember(
                    -778861114, composer, BatchActionsContent(primary as ToolKitBatchViewModel?, 10)
                )
                val palette = PaletteLocals.localPalette
                val slots = composer as SlotComposer
                // Container and content colors come from the palette, and onPrimary fills three of
                // the color slots, so title, icons and actions share one color.
                val containerColor = (slots.consume(palette) as Palette).primary
                val onPrimary = (slots.consume(palette) as Palette).onPrimary
                AppBars.topAppBar(
                    title, null, navigation, actions, 0.0f, null,
                    AppBarStyles.colors(
                        containerColor, (slots.consume(palette) as Palette).onPrimary, onPrimary,
                        (slots.consume(palette) as Palette).onPrimary, composer, 2
                    ),
                    composer, 3462, 178
                )
                Unit
            }
            12 -> {
                val composer = p1 as GroupComposer
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as SlotComposer).canSkip()) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // A destructive button, drawn in the error color, for removing one item. The
                // handler is built fresh on every composition from the detail model, the item and
                // the holder in primary.
                val onClick = ActionLambda(
                    captured as ToolKitDetailViewModel?, secondary as ToolKitItemDto?, primary as MutableObservedValue<*>?, 15
                )
                val palette = PaletteLocals.localPalette
                Buttons.coloredTextButton(
                    onClick, null, false, null,
                    ButtonStyles.textColors(
                        ((composer as SlotComposer).consume(palette) as Palette).error, 0L, 0L, 0L, composer, 14
                    ),
                    null, null, null, null, ToolKitSingletons.removeItemLabel, composer, 805306368, 494
                )
                Unit
            }
            13 -> {
                val composer = p1 as GroupComposer
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as SlotComposer).canSkip()) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val detailState = secondary as ObservedValue<*>
                // The extended action button appears only when the kit is present and reports more
                // than zero items. A null count is treated as 0, so that kit shows no button.
                if ((detailState.value as ToolKitDetailState).kit != null) {
                    val kit: ToolKitDto? = (detailState.value as ToolKitDetailState).kit
                    if ((kit?.itemsCount ?: 0) > 0) {
                        val palette = PaletteLocals.localPalette
                        val slots = composer as SlotComposer
                        val containerColor = (slots.consume(palette) as Palette).primary
                        val contentColor = (slots.consume(palette) as Palette).onPrimary
                        // The action receives the navigator in captured and the detail model in
                        // primary.
                        ActionButtons.extendedActionButton(
                            ToolKitSingletons.fabLabel, ToolKitSingletons.fabIcon,
                            ToolKitFabAction(13, captured as ScreenNavigator?, primary as ToolKitDetailViewModel?),
                            null, false, null, containerColor, contentColor, null, null, composer, 54, 824
                        )
                    }
                }
                Unit
            }
            14 -> {
                val composer = p1 as GroupComposer
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as SlotComposer).canSkip()) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // Like the item-removal branch but for deleting the whole kit. Here the model is
                // in secondary and the navigator in captured, so this branch relies on a different
                // slot layout.
                val onClick = ActionLambda(
                    secondary as ToolKitDetailViewModel?, captured as ScreenNavigator?, primary as MutableObservedValue<*>?, 16
                )
                val palette = PaletteLocals.localPalette
                Buttons.coloredTextButton(
                    onClick, null, false, null,
                    ButtonStyles.textColors(
                        ((composer as SlotComposer).consume(palette) as Palette).error, 0L, 0L, 0L, composer, 14
                    ),
                    null, null, null, null, ToolKitSingletons.deleteKitLabel, composer, 805306368, 494
                )
                Unit
            }
            15 -> {
                val composer = p1 as GroupComposer
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as SlotComposer).canSkip()) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                (captured as List<*>).forEachIndexed { position, item ->
                    val label = (item as TabEntry).label as String?
                    val selectedIndex = primary as MutableObservedValue<*>
                    val selected = (selectedIndex.value as Number).toInt() == position
                    val slots = composer as SlotComposer
                    slots.startGroup(1575228962)
                    // Unlike the filter tabs, this key includes the holder itself, so replacing
                    // the holder rebuilds every tab's handler.
                    val changed = slots.changed(selectedIndex) or slots.changedInt(position)
                    var onClick = slots.rememberedValue()
                    if (changed || onClick === empty) {
                        onClick = ReportTabClick(position, selectedIndex, 0)
                        slots.updateRememberedValue(onClick)
                    }
                    slots.endGroup(false)
                    Tabs.tab(
                        selected, onClick as Function0<*>, null, false,
                        ComposableLambdas.remember(
                            134724915, slots, ReportTabLabel(label, position, secondary as ObservedValue<*>?)
                        ),
                        null, 0L, 0L, null, slots, 24576, 492
                    )
                }
                Unit
            }
            16 -> {
                val composer = p1 as GroupComposer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as SlotComposer).canSkip()) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // Draws the tab indicator. The base modifier is combined with the string
                // "indicator", and a layer lambda reading the offset state in secondary is applied
                // before the color and shape background.
                val indicatorModifier = androidx.compose.ui.layout.a_2.c(modifierBase, "indicator")
                val slots = composer as SlotComposer
                val offsetState = secondary as ObservedValue<*>?
                val changed = slots.changed(offsetState)
                var layer = slots.rememberedValue()
                // The layer lambda is rebuilt only when the offset state object changes. Reads of
                // its value happen inside the lambda, so a moving offset does not force a rebuild.
                if (changed || layer === empty) {
                    layer = IndicatorLayerLambda(offsetState, 3)
                    slots.updateRememberedValue(layer)
                }
                Boxes.box(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.ui.graphics.a_2.a(indicatorModifier, layer as Function1<*, *>),
                        (captured as TabIndicatorStyle).color, primary as ShapeSpec?
                    ),
                    slots, 0
                )
                Unit
            }
            17 -> {
                // A file-open callback. It first turns off the busy flag in secondary, then either
                // opens the target with the context in captured or stores the error in primary.
                val target = p1 as OpenTarget?
                val error = p2 as String?
                (secondary as MutableObservedValue<Any?>).value = false
                if (target != null) {
                    FileOpener.open(captured as Context?, target)
                } else {
                    (primary as MutableObservedValue<Any?>).value = error
                }
                Unit
            }
            18 -> {
                val composer = p1 as GroupComposer
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as SlotComposer).canSkip()) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // A close text button; its action is rebuilt when the sheet controller or the
                // visibility holder changes.
                val slots = composer as SlotComposer
                slots.startGroup(484737909)
                val sheet = captured as SheetController?
                val sheetChanged = slots.changed(sheet)
                val visible = secondary as MutableObservedValue<*>?
                val changed = sheetChanged or slots.changed(visible)
                var action = slots.rememberedValue()
                if (changed || action === empty) {
                    // The holder in primary is passed to the action but is not one of the change
                    // keys, so replacing it alone does not rebuild the action.
                    action = ActionLambda(sheet, visible, primary as MutableObservedValue<*>?, 24)
                    slots.updateRememberedValue(action)
                }
                slots.endGroup(false)
                Buttons.textButton(
                    action as Function0<*>, null, false, null, null, null, null, null, null,
                    SheetSingletons.closeLabel, slots, 805306368, 510
                )
                Unit
            }
            19 -> {
                val composer = p1 as GroupComposer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as SlotComposer).canSkip()) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // A labeled field with a null first argument. Its value comes from the string in
                // captured, its style from secondary and its change callback from primary.
                val style = secondary as FieldStyle?
                val onChange = primary as Function1<*, *>?
                LabeledFields.field(null, captured as String?, style, onChange, composer, 0, 1)
                Unit
            }
            20 -> {
                val composer = p1 as GroupComposer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as SlotComposer).canSkip()) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // Builds a layout node by hand instead of calling a box helper. The base modifier
                // is combined with "Container", and a draw lambda that reads the holder's value
                // and the padding in secondary is attached to it.
                val containerModifier = androidx.compose.ui.layout.a_2.c(modifierBase, "Container")
                // A property reference is passed instead of the current value, so the draw lambda
                // reads the holder when it draws rather than when it is composed.
                val valueReference = (captured as MutableObservedValue<*>)::value
                val drawModifier = androidx.compose.ui.draw.a_2.c(
                    containerModifier, ContainerDrawLambda(8, valueReference, secondary as EdgeSpacing?)
                )
                val policy = Boxes.boxMeasurePolicy(Alignments.topStart, true)
                val slots = composer as SlotComposer
                val keyHash = slots.compoundKeyHash
                val locals = slots.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, drawModifier)
                val factory = NodeOps.constructor
                // Node emission only works with a node applier. Any other applier triggers the
                // invalid-applier report, and an exception is thrown before any node is started.
                if (slots.applier !is NodeApplier) {
                    Composables.invalidApplier()
                    throw NullPointerException()
                }
                slots.startNode()
                // A new node is created while inserting; otherwise the node already in the slot
                // table is reused.
                if (slots.inserting) {
                    slots.createNode(factory)
                } else {
                    slots.useNode()
                }
                // Measure policy and locals are set on the node before the modifier, and all of
                // this happens before the child content runs, so the children compose inside a
                // fully configured node.
                Composables.updateNode(NodeOps.setMeasurePolicy, composer, policy)
                Composables.updateNode(NodeOps.setLocals, composer, locals)
                val setKeyHash = NodeOps.setKeyHash
                // The compound key hash is written only when inserting or when the stored hash
                // differs, which avoids an update when it is unchanged.
                if (slots.inserting || slots.rememberedValue() != keyHash) {
                    NodeHelpers.applyKeyHash(keyHash, slots, keyHash, setKeyHash)
                }
                Composables.updateNode(NodeOps.setModifier, composer, materialized)
                (primary as Function2<Any?, Any?, *>).invoke(composer, 0)
                slots.endGroup(true)
                Unit
            }
            21 -> {
                val composer = p1 as GroupComposer
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as SlotComposer).canSkip()) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // A coordinator app bar with no navigation icon. It uses the toolbar status color
                // with white for both content color slots, and its actions use the navigator, the
                // model and the observed value.
                val title = CoordinatorSingletons.title
                val actions = ComposableLambdas.remember(
                    537010320, composer,
                    CoordinatorTopActions(
                        captured as ScreenNavigator?, primary as CoordinatorViewModel?, secondary as ObservedValue<*>?, 7
                    )
                )
                val containerColor = StatusColors.toolbar
                val contentColor = ColorConstants.white
                AppBars.topAppBar(
                    title, null, null, actions, 0.0f, null,
                    AppBarStyles.colors(containerColor, 0L, contentColor, contentColor, composer, 6), composer, 3078, 182
                )
                Unit
            }
            22 -> {
                val composer = p1 as GroupComposer
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as SlotComposer).canSkip()) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // A confirm button drawn in the warning color. Its handler is built on every
                // composition from the coordinator model, the item in secondary and the holder in
                // primary.
                val onClick = ClickThunk(
                    captured as CoordinatorViewModel?, secondary as CoordinatorItem?, primary as MutableObservedValue<*>?, 3
                )
                Buttons.coloredTextButton(
                    onClick, null, false, null, ButtonStyles.textColors(StatusColors.warning, 0L, 0L, 0L, composer, 14),
                    null, null, null, null, CoordinatorSingletons.confirmLabel, composer, 805306368, 494
                )
                Unit
            }
            23 -> {
                val composer = p1 as GroupComposer
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as SlotComposer).canSkip()) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val palette = PaletteLocals.localPalette
                val slots = composer as SlotComposer
                // A panel with surface and primary colors from the palette. Its content receives
                // the integer state in captured plus the two observed values, in the order
                // secondary then primary.
                Panels.panel(
                    null, (slots.consume(palette) as Palette).surface, (slots.consume(palette) as Palette).primary, null, null,
                    ComposableLambdas.remember(
                        1713546493, composer,
                        PhotoPanelContent(captured as IntState?, secondary as ObservedValue<*>?, primary as ObservedValue<*>?)
                    ),
                    composer, 196608, 25
                )
                Unit
            }
            24 -> {
                val composer = p1 as GroupComposer
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as SlotComposer).canSkip()) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // The search button's handler gets the keyboard controller, the search model and
                // the query holder, so a tap can act on all three.
                Buttons.iconButton(
                    ClickThunk(
                        captured as KeyboardController?, secondary as AiPhotoSearchViewModel?,
                        primary as MutableObservedValue<*>?, 7
                    ),
                    null, false, null, null, CuratorSingletons.searchIcon, composer, 196608, 30
                )
                Unit
            }
            25 -> {
                val composer = p1 as GroupComposer
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as SlotComposer).canSkip()) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // The question field stays editable unless the insights state in secondary reports
                // loading. Its text comes from the question holder in captured.
                val question = captured as MutableObservedValue<*>
                val value = question.value as String?
                val enabled = !((secondary as ObservedValue<*>).value as InsightsState).loading
                val slots = composer as SlotComposer
                slots.startGroup(250991532)
                var onChange = slots.rememberedValue()
                // The change handler is remembered once without keys and writes into the question
                // holder. The submit action is built fresh each time from the insights model and
                // the same holder.
                if (onChange === empty) {
                    onChange = TextChangeLambda(question, 8)
                    slots.updateRememberedValue(onChange)
                }
                slots.endGroup(false)
                InsightsInput.questionField(
                    value, enabled, onChange as Function1<*, *>,
                    CuratorAction(4, primary as CuratorInsightsViewModel?, question), slots, 384
                )
                Unit
            }
            26 -> renderStepTabs(p1, p2)
            // Branch 27 is the one the photos constructor always selects: a refresh icon button
            // whose handler receives the photos model, the navigator and the observed state.
            27 -> {
                val composer = p1 as GroupComposer
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as SlotComposer).canSkip()) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                Buttons.iconButton(
                    ClickThunk(
                        primary as CuratorPhotosViewModel?, captured as ScreenNavigator?, secondary as ObservedValue<*>?, 10
                    ),
                    null, false, null, null, PhotosSingletons.refreshIcon, composer, 196608, 30
                )
                Unit
            }
            28 -> renderSearchResults(p1, p2)
            else -> {
                // Fallback for index 29 and any other unmatched value: a card with elevation 4
                // that wraps batch-detail content built from the state in captured, the observed
                // value in secondary and the model in primary.
                val composer = p1 as GroupComposer
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as SlotComposer).canSkip()) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val elevation = 4f
                Cards.card(
                    null, null, 0L, 0L, elevation, 0.0f, null,
                    ComposableLambdas.remember(
                        1854907267, composer,
                        BatchDetailContent(
                            captured as BatchDetailState?, secondary as ObservedValue<*>?, primary as BatchDetailViewModel?
                        )
                    ),
                    composer, 12607488, 111
                )
                Unit
            }
        }
    }
}
