/*
 * Packs many unrelated one-argument callbacks into one class. The five captured slots hold
 * whatever each case needs, and caseId picks the branch of invoke that runs against the argument.
 * The branches draw a text cursor, fill a legacy IME request, apply a catalog pick to form state,
 * toggle a year picker, register an activity-result launcher, attach a popup window, restore
 * back-stack entries, choose navigation transitions and build several lazy lists. A caller must
 * pair each caseId with captured values of the types that branch casts to, or invoke throws
 * ClassCastException. Most branches return Unit; the launcher and popup branches return a
 * Disposable and the transition branch returns a ContentTransform.
 */
package app.screens.callbacks

import android.content.Context
import android.os.Bundle
import androidx.activity.compose.ActivityResultLauncherHolder
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.DefaultCursorThickness
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter
import androidx.compose.foundation.text.input.internal.CursorAnimationState
import androidx.compose.foundation.text.input.internal.LegacyAdaptingPlatformTextInputModifierNode
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest
import androidx.compose.material3.internal.CalendarMonth
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupLayout
import androidx.compose.ui.window.PopupProperties
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.compose.ComposeNavigator
import app.activityresult.ScreenCallbackHolder
import app.datepicker.ToggleTask
import app.driver.ui.FleetItemsContent
import app.driver.ui.FleetSectionHeaders
import app.driver.ui.IdExtractor
import app.driver.ui.StatusCountItems
import app.editing.EditCommandCallback
import app.actions.ComposeLambdaAdapter
import app.lists.ItemTypeSelector
import app.messenger.ui.ConversationSettingKeys
import app.screens2.BatchDisplayStatus
import app.screens2.BatchListEmptyItem
import app.screens2.BatchListErrorItem
import app.screens2.BatchListItem
import app.screens2.BatchListItemContent
import app.screens2.BatchListUiState
import app.screens2.BatchStatusMapping
import app.screens2.ItemIdSelector
import app.tasks.ui.PhotoSectionItems
import app.tasks.ui.TaskListItemContent2
import app.toolkit.ChatItemLambda
import app.ui.buttons.Disposable
import app.ui.buttons.LazyListItemRenderer
import app.ui.lists2.ListItemContent
import app.ui.lists2.PriorityDropdownComposable
import com.talvitor.work.data.models.BatchStatus
import com.talvitor.work.data.remote.dto.tool_kit.ToolCatalogItem
import com.talvitor.work.presentation.screens.factory.BatchListViewModel
import coordinator.ButtonDefaults
import coordinator.PhotosSectionItem
import coordinator.TaskItemFactory
import coordinator.TeamListItems
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Lambda whose behaviour is selected by caseId.
 */
class ScreenLambda(
    @JvmField val capturedI: Any?,
    @JvmField val capturedP: Any?,
    @JvmField val capturedC: Any?,
    @JvmField val capturedR: Any?,
    @JvmField val capturedX: Any?,
    @JvmField val caseId: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Builds the text-input-request case (caseId 1) by placing the adapter in capturedI, the IME
     * options in capturedP, the field value in capturedC, the edit callback in capturedR and the
     * IME action callback in capturedX. These are exactly the slots and types branch 1 of invoke
     * casts back out, so the argument order here must stay in step with that branch.
     */
    constructor(
        value: TextFieldValue,
        adapter: AndroidLegacyPlatformTextInputServiceAdapter,
        imeOptions: ImeOptions,
        onEditCommand: EditCommandCallback,
        onImeActionPerformed: ImeActionCallback
    ) : this(adapter, imeOptions, value, onEditCommand, onImeActionPerformed, 1)

    /**
     * Dispatches on caseId; args1 is the receiver or value the selected branch expects (draw
     * scope, request, catalog item, year, list scope, back-stack entry or transition scope), and
     * some branches ignore it entirely.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(args1: Any?): Any? {
        val c = this.capturedC
        val p = this.capturedP
        val i = this.capturedI
        val x = this.capturedX
        val r = this.capturedR
        when (this.caseId) {
            0 -> {
                val drawScope = args1 as ContentDrawScope
                drawScope.drawContent()
                // A zero alpha means the blink is in its hidden phase, so only the field content
                // is drawn and no cursor line is computed.
                val cursorAlpha = (i as CursorAnimationState).cursorAlpha
                if (cursorAlpha != 0.0f) {
                    val selection = (c as TextFieldValue).selection
                    // The cursor sits at the selection start, mapped into transformed-text
                    // coordinates because the layout result describes the transformed text.
                    val cursorOffset = (p as OffsetMapping).originalToTransformed(selection.start)
                    val layoutResult = (r as LegacyTextFieldState).layoutResult?.value
                    // Before any layout result exists, an empty rect at the origin is used, which
                    // yields a zero-height line at the top-left corner.
                    val cursorRect = if (layoutResult != null) {
                        layoutResult.getCursorRect(cursorOffset)
                    } else {
                        Rect(0.0f, 0.0f, 0.0f, 0.0f)
                    }
                    // Cursor thickness is converted from dp to pixels in the draw scope's density
                    // so it can serve as both the stroke width and the clamp margin.
                    val cursorWidth = with(drawScope) { DefaultCursorThickness.toPx() }
                    val halfWidth = cursorWidth / 2
                    // Keep the whole cursor stroke inside the drawing bounds
                    val cursorX = (cursorRect.left + halfWidth).coerceAtMost(drawScope.size.width - halfWidth).coerceAtLeast(halfWidth)
                    val start = Offset(cursorX, cursorRect.top)
                    val end = Offset(cursorX, cursorRect.bottom)
                    // Draws a vertical stroke with the captured brush, faded by the current blink
                    // alpha.
                    drawScope.drawLine(x as Brush, start, end, cursorWidth, alpha = cursorAlpha)
                }
            }
            // Copies the current field state, options and callbacks onto the IME request before it
            // is used.
            1 -> {
                val request = args1 as LegacyTextInputMethodRequest
                val node = (i as AndroidLegacyPlatformTextInputServiceAdapter).textInputModifierNode
                request.state = c as TextFieldValue
                request.imeOptions = p as ImeOptions
                request.onEditCommand = r as (List<EditCommand>) -> Unit
                request.onImeActionPerformed = x as (ImeAction) -> Unit
                // The selection state, selection manager and view configuration come from the
                // adapter's modifier node, so all three stay null while no node is attached.
                request.legacyTextFieldState = if (node != null) (node as LegacyAdaptingPlatformTextInputModifierNode).legacyTextFieldState else null
                request.textFieldSelectionManager = if (node != null) (node as LegacyAdaptingPlatformTextInputModifierNode).textFieldSelectionManager else null
                request.viewConfiguration = if (node != null) (node as LegacyAdaptingPlatformTextInputModifierNode).currentValueOf(LocalViewConfiguration) else null
            }
            // Applies a tool catalog pick to form state: selected id, picker label, default name
            // and description, then closes the picker by setting capturedX to false.
            2 -> {
                val item = args1 as ToolCatalogItem
                val id = item.id
                (i as MutableState<Any?>).value = id
                val name = item.name
                val category = item.category
                val suffix = if (category != null) " · $category" else ""
                // Example: name "Drill", category "Power", quantity 3 gives "Drill · Power
                // (доступно: 3)"; with a null category the middle part is dropped, giving "Drill
                // (доступно: 3)".
                val pickerLabel = name + suffix + " (доступно: " + item.quantity + ")"
                (p as MutableState<Any?>).value = pickerLabel
                val nameState = c as MutableState<Any?>
                // The name is filled from the item only when the field is blank, so text the user
                // already typed is never overwritten.
                if ((nameState.value as String).isBlank()) {
                    nameState.value = item.name
                }
                val descriptionState = r as MutableState<Any?>
                // The description is replaced only when the field is blank and the item has a
                // non-blank description; otherwise the field keeps its value.
                if ((descriptionState.value as String).isBlank()) {
                    val description = item.description
                    if (description != null && !description.isBlank()) {
                        descriptionState.value = item.description
                    }
                }
                (x as MutableState<Any?>).value = false
            }
            // The argument is the chosen year; the boolean in capturedP is flipped, then
            // ToggleTask is launched in the captured scope with the list state, the year, the year
            // range and the month.
            3 -> {
                val year = (args1 as Number).toInt()
                val yearPickerVisible = p as MutableState<Any?>
                yearPickerVisible.value = !(yearPickerVisible.value as Boolean)
                (i as CoroutineScope).launch(block = ToggleTask(c as LazyListState, year, r as IntRange, x as CalendarMonth, null))
            }
            // Builds the task screen list: a leading item from capturedC, then up to two sections,
            // each with its header item and items whose keys and content types come from
            // TaskItemFactory.
            4 -> {
                val scope = args1 as LazyListScope
                val taskList = c as List<*>
                scope.item(content = composableLambdaInstance(-1756248804, true, PhotoSectionItems(taskList, 8)))
                val list = i as List<*>
                val onClick = x as (Any?) -> Any?
                val navController = r as NavController
                // A section and its header are emitted only when its list is non-empty, so empty
                // sections take no rows.
                if (list.isNotEmpty()) {
                    scope.item(content = composableLambdaInstance(1346803831, true, PhotoSectionItems(list, 9)))
                    scope.items(list.size, TaskItemFactory(list, 3), TaskItemFactory(list, 4), composableLambdaInstance(-632812321, true, TeamListItems(list, navController, onClick, 0)))
                }
                val list2 = p as List<*>
                if (list2.isNotEmpty()) {
                    scope.item(content = composableLambdaInstance(-1413255442, true, PhotoSectionItems(list2, 10)))
                    scope.items(list2.size, TaskItemFactory(list2, 5), TaskItemFactory(list2, 6), composableLambdaInstance(-632812321, true, TeamListItems(list2, navController, onClick, 1)))
                }
                // The empty-state row depends only on the capturedC list, not on whether the two
                // sections were shown.
                if (taskList.isEmpty()) {
                    scope.item(content = ButtonDefaults.emptyListItem)
                }
            }
            // Registers an activity-result launcher in the captured registry under the string key
            // in capturedC, using the captured contract.
            5 -> {
                val onResult = x as State<Any?>
                // The callback holder is given the State object itself, not a snapshot of its
                // current value.
                val callback = ScreenCallbackHolder(onResult)
                val contract = r as ActivityResultContract<Any?, Any?>
                val launcher = (p as ActivityResultRegistry).register(c as String, contract, callback)
                val launcherHolder = i as ActivityResultLauncherHolder<Any?>
                // The new launcher is stored on the holder so callers that reach the launcher
                // through the holder use it.
                launcherHolder.launcher = launcher
                // Returns a Disposable built from the holder, for the caller to dispose when this
                // effect leaves.
                return Disposable(launcherHolder, 11)
            }
            // Adds the popup view to the window manager with its current params, then updates it
            // from the captured callback, properties, string and layout direction.
            6 -> {
                val popupLayout = i as PopupLayout
                val layoutParams = popupLayout.params
                popupLayout.windowManager.addView(popupLayout, layoutParams)
                popupLayout.updateParameters(p as () -> Unit, c as PopupProperties, r as String, x as LayoutDirection)
                // Returns a Disposable built from the popup layout, for the caller to dispose when
                // this effect leaves.
                return Disposable(popupLayout, 14)
            }
            7 -> {
                // Marks through the shared BooleanRef that an entry was handled, then adds the
                // entry to the controller's back stack.
                val entry = args1 as NavBackStackEntry
                (i as Ref.BooleanRef).element = true
                val entries = p as List<NavBackStackEntry>
                // Entries absent from the captured list get no restored entries.
                val entryIndex = entries.indexOf(entry)
                val restoredEntries: List<NavBackStackEntry>
                if (entryIndex != -1) {
                    // Restore every entry between the last navigated one and this one
                    val lastNavigatedIndex = c as Ref.IntRef
                    val nextIndex = entryIndex + 1
                    // Worked example: five entries, lastNavigatedIndex 1, entry found at index 3,
                    // so entries 1..3 are restored and lastNavigatedIndex becomes 4. Calls must
                    // arrive in increasing index order, since subList needs the stored start to be
                    // at most nextIndex.
                    restoredEntries = entries.subList(lastNavigatedIndex.element, nextIndex)
                    lastNavigatedIndex.element = nextIndex
                } else {
                    restoredEntries = emptyList()
                }
                (r as NavController).addEntryToBackStack(entry.destination, x as Bundle?, entry, restoredEntries)
            }
            // Chooses the navigation content transform and keeps a per-entry z-index map so new
            // screens draw above old ones.
            8 -> {
                val transitionScope = args1 as AnimatedContentTransitionScope<NavBackStackEntry>
                val visibleEntries = (x as State<Any?>).value as List<*>
                // When the outgoing entry is not among the visible entries, no animation is run.
                if (visibleEntries.contains(transitionScope.initialState)) {
                    val zIndices = i as MutableMap<String, Float>
                    // An outgoing entry with no recorded z-index is recorded at 0 and used as 0.
                    val initialZIndex = zIndices[transitionScope.initialState.id] ?: run {
                        zIndices[transitionScope.initialState.id] = 0.0f
                        0.0f
                    }
                    val targetZIndex: Float
                    // Example: initial z-index 2 gives 3 on a push and 1 on a pop, so the
                    // popped-to screen sits below the leaving one; the same id keeps 2.
                    if (transitionScope.targetState.id != transitionScope.initialState.id) {
                        if ((p as ComposeNavigator).isPop.value) {
                            targetZIndex = initialZIndex - 1.0f
                        } else {
                            targetZIndex = initialZIndex + 1.0f
                        }
                    } else {
                        targetZIndex = initialZIndex
                    }
                    // The target's z-index is stored so the next transition starting from it
                    // builds on this value.
                    zIndices[transitionScope.targetState.id] = targetZIndex
                    // The enter and exit transitions come from the captured factories, each called
                    // with this transition scope.
                    val enter = (c as (Any?) -> Any?).invoke(transitionScope) as EnterTransition
                    val exit = (r as (Any?) -> Any?).invoke(transitionScope) as ExitTransition
                    return ContentTransform(enter, exit, targetZIndex)
                } else {
                    return EnterTransition.None togetherWith ExitTransition.None
                }
            }
            // Builds the batch list: a filter item bound to the selected status, then an error
            // row, an empty row or the batch rows.
            9 -> {
                val scope = args1 as LazyListScope
                val batchStatus = p as MutableState<Any?>
                scope.item(content = composableLambdaInstance(1944581607, true, BatchListItemContent(batchStatus)))
                val selectedStatus = batchStatus.value as BatchStatus?
                var visibleBatches = i as List<BatchListItem>
                // A null status means no filter, so every batch in capturedI is shown.
                if (selectedStatus != null) {
                    val filtered = ArrayList<BatchListItem>()
                    for (item in visibleBatches) {
                        val displayStatus = item.status
                        // The status is re-read from state for each item, and
                        // BatchStatusMapping.map turns its enum ordinal into the branch number
                        // below; each branch keeps only items whose display status matches.
                        val status = batchStatus.value as BatchStatus?
                        when (BatchStatusMapping.map[status!!.ordinal]) {
                            1 -> if (displayStatus == BatchDisplayStatus.DRAFT) filtered.add(item)
                            2 -> if (displayStatus == BatchDisplayStatus.IN_PRODUCTION) filtered.add(item)
                            3 -> if (displayStatus == BatchDisplayStatus.READY_TO_SHIP) filtered.add(item)
                            4 -> if (displayStatus == BatchDisplayStatus.IN_ROUTE) filtered.add(item)
                            5 -> if (displayStatus == BatchDisplayStatus.DELIVERED) filtered.add(item)
                            6 -> if (displayStatus == BatchDisplayStatus.INSTALLED) filtered.add(item)
                            7 -> {
                                // this status matches no batch
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                    visibleBatches = filtered
                }
                val uiState = c as State<Any?>
                // The error row appears only when the UI state has an error and no batches remain
                // after filtering; with an error but visible batches, the batches are shown.
                if ((uiState.value as BatchListUiState).error != null && visibleBatches.isEmpty()) {
                    val viewModel = r as BatchListViewModel
                    scope.item(content = composableLambdaInstance(164594306, true, BatchListErrorItem(uiState, viewModel, batchStatus)))
                } else if (visibleBatches.isEmpty()) {
                    scope.item(content = composableLambdaInstance(-2036508693, true, BatchListEmptyItem(batchStatus)))
                } else {
                    // Batch rows get no explicit key, so items are identified by position, while
                    // content types come from ItemTypeSelector.
                    val contentType = ItemTypeSelector(visibleBatches, 19)
                    val navController = x as NavController
                    scope.items(visibleBatches.size, null, contentType, composableLambdaInstance(-632812321, true, ListItemContent(visibleBatches, navController, 14)))
                }
            }
            // Builds the form list in a fixed order: priority dropdown row, image/action-error
            // row, one row per entry of the snapshot list, then a closing photos row.
            10 -> {
                val scope = args1 as LazyListScope
                val priority = p as MutableState<Any?>
                val note = c as MutableState<Any?>
                scope.item(content = composableLambdaInstance(1545893862, true, PriorityDropdownComposable(priority, note, 2)))
                val images = r as State<Any?>
                val actionError = x as MutableState<Any?>
                scope.item(content = composableLambdaInstance(334521423, true, ChatItemLambda(images, actionError, 7)))
                val items = i as SnapshotStateList<Any?>
                val itemContent = composableLambdaInstance(-2122284332, true, ComposeLambdaAdapter(items, 4))
                // The row count is read from the snapshot list when this builder runs, and each
                // row is rendered through the shared itemContent lambda.
                scope.items(items.size, itemContent = composableLambdaInstance(-1583631508, true, TaskListItemContent2(itemContent, items)))
                scope.item(content = composableLambdaInstance(1673013678, true, PhotosSectionItem(items, 1)))
            }
            // Builds the fleet list: a count row from all three lists, then up to three sections,
            // each with a fixed header and items keyed and typed by their own selector pair.
            11 -> {
                val scope = args1 as LazyListScope
                val filterItems = i as List<*>
                val contractorItems = p as List<*>
                val clientItems = c as List<*>
                scope.item(content = composableLambdaInstance(-1618873112, true, StatusCountItems(filterItems, contractorItems, clientItems)))
                val context = x as Context
                val onClick = r as (Any?) -> Any?
                if (filterItems.isNotEmpty()) {
                    scope.item(content = FleetSectionHeaders.filterHeader)
                    scope.items(filterItems.size, IdExtractor(filterItems, 0), IdExtractor(filterItems, 1), composableLambdaInstance(-632812321, true, FleetItemsContent(filterItems, onClick, context, 1)))
                }
                if (contractorItems.isNotEmpty()) {
                    scope.item(content = FleetSectionHeaders.contractorHeader)
                    scope.items(contractorItems.size, IdExtractor(contractorItems, 2), IdExtractor(contractorItems, 3), composableLambdaInstance(-632812321, true, FleetItemsContent(contractorItems, onClick, context, 2)))
                }
                if (clientItems.isNotEmpty()) {
                    scope.item(content = FleetSectionHeaders.clientHeader)
                    scope.items(clientItems.size, ItemIdSelector(clientItems, 28), ItemIdSelector(clientItems, 29), composableLambdaInstance(-632812321, true, FleetItemsContent(clientItems, onClick, context, 0)))
                }
            }
            else -> {
                // Builds the picker list; the query state in capturedR decides whether sectioned
                // browse lists or flat results are shown.
                val scope = args1 as LazyListScope
                val queryBlank = ((r as MutableState<Any?>).value as String).isBlank()
                val onSelect = x as (Any?) -> Any?
                if (queryBlank) {
                    val recent = i as List<*>
                    if (recent.isNotEmpty()) {
                        scope.item(key = "sec_rec", content = ConversationSettingKeys.recentHeader)
                        scope.items(recent.size, IdExtractor(recent, 24), IdExtractor(recent, 25), composableLambdaInstance(-632812321, true, LazyListItemRenderer(17, onSelect, recent)))
                    }
                    val all = p as List<*>
                    if (all.isNotEmpty()) {
                        scope.item(key = "sec_all", content = ConversationSettingKeys.allHeader)
                        scope.items(all.size, IdExtractor(all, 26), IdExtractor(all, 27), composableLambdaInstance(-632812321, true, LazyListItemRenderer(18, onSelect, all)))
                    }
                } else {
                    // With a non-blank query only the capturedC results are listed, without
                    // section headers.
                    val pickerItems = c as List<*>
                    scope.items(pickerItems.size, IdExtractor(pickerItems, 22), IdExtractor(pickerItems, 23), composableLambdaInstance(-632812321, true, LazyListItemRenderer(16, onSelect, pickerItems)))
                }
            }
        }
        // Branches that do not return earlier end here and yield Unit.
        return Unit
    }
}
