/*
 * Packs many unrelated one-argument callbacks into one class, picking the behavior from an integer
 * kind fixed at construction. Each kind reads its own captured receiver and extra values, plus the
 * call argument, and casts them to the types that kind expects. The kinds cover several areas:
 * window-insets and component-callback registration, touch, key and pointer handling, text input
 * sessions, frame callbacks, composition hosting, task list building, and login, tool-kit and
 * photo view-model actions. Several kinds build and return disposer or session objects instead of
 * Unit, so callers must use the result of the kind they created.
 */
package app.talvitor.actions

import accounts.NameFormat
import app.accounts.PersonalInfo
import actions.ActionLambda
import android.content.Context
import android.net.Uri
import android.view.Choreographer
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.b_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import com.talvitor.work.data.models.SavedAccount
import com.talvitor.work.data.models.Task
import com.talvitor.work.data.remote.dto.tool_kit.ToolKitItemCreateRequest
import com.talvitor.work.data.remote.dto.tool_kit.ToolKitItemDto
import com.talvitor.work.presentation.components.ShiftControlBarViewModel
import com.talvitor.work.presentation.screens.auth.login.LoginViewModel
import com.talvitor.work.presentation.screens.tasks.TasksViewModel
import com.talvitor.work.presentation.screens.toolkits.ToolKitDetailViewModel
import com.talvitor.work.presentation.screens.toolkits.ToolKitDispatchViewModel
import components.BoundsRegistry
import components.ReasonSubmitBlock
import composable.ComposableBlock
import focus.FocusMover
import grid.ChildConstraints
import grid.GridSpans
import grid.ItemSpan
import interaction.Interaction
import keys.KeyInput
import keys.KeyInputs
import keytype.KeyTypeMatcher
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import lazylist.ListScope
import lazylist.ListScopeImpl
import listkeys.TaskKeyLambda
import menu.MenuBuilder
import menu.MenuState
import node.Coordinates
import node.NodeCoordinates
import app.tools.ui2.PhotoUploadCoroutine
import app.tools.ui2.ReturnPhotoCaptureArgs
import platform.AndroidClipboard
import platform.CallbacksDisposer
import platform.ChoreographerClock
import platform.ComposeHost
import platform.CompositionContent
import platform.ConfigCallbacks
import platform.FrameDispatcher
import platform.HostComposition
import platform.InputSession
import platform.KeyboardControlImpl
import platform.OwnerInfo
import platform.ResourceCallbacks
import platform.TextInputPlatform
import pointer.PointerChange
import pointer.TouchDispatcher
import pointer.TouchInteropFilter
import selection.Adjustment
import selection.DragObserver
import selection.MenuAction
import selection.TextSelectionManager
import session.SessionCallbacks
import session.TokenStore
import taskrows.CompletedTaskRow
import tasks.AssignedTaskRow
import tasks.SectionHeader
import tasks.TaskFilter
import tasks.TaskRow
import app.tasks.ui.TasksUiState
import textfield.HandleState
import textfield.KeyMatching
import textfield.MenuItemKey
import textfield.TextFieldState
import textinput.EditorValue
import textinput.InputConnectionOwner
import textinput.PasswordTransformation
import textinput.WrappedConnection
import textrange.Ranges
import toolkitdialogs.StateAction
import toolkits.AddItemBlock
import unit.PackedConstraints
import viewcompat.ViewAnimations
import viewcompat.ViewInsets
import java.io.File
import java.lang.ref.WeakReference

/**
 * The kind value alone decides how receiver and extra are cast, so building an instance with a
 * kind and values that do not match throws ClassCastException on the first call.
 */
@Suppress("UNCHECKED_CAST")
class SwitchLambda(
    @JvmField val kind: Int,
    @JvmField val receiver: Any?,
    @JvmField val extra: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * The return type depends on the kind: disposer objects for 0, 10, 11 and 12, an InputSession
     * for 13, a Boolean "handled" flag for 8 and 9, a list for 3, a string for 18, and Unit for
     * the rest.
     */
    override fun invoke(p: Any?): Any? {
        return when (kind) {
            0 -> {
                val holder = receiver as WindowInsetsHolder
                val view = extra as View
                // Only the first user of the holder installs the listener on the view
                if (holder.accessCount == 0) {
                    // The holder's listener is used for three roles at once: insets listener,
                    // attach-state listener and insets animation callback.
                    val listener = holder.insetsListener
                    ViewInsets.setOnApplyWindowInsetsListener(view, listener)
                    // Insets are requested right away only when the view is already attached; a
                    // detached view gets them through the attach listener added next.
                    if (view.isAttachedToWindow) {
                        view.requestApplyInsets()
                    }
                    view.addOnAttachStateChangeListener(listener)
                    ViewAnimations.setWindowInsetsAnimationCallback(view, listener)
                }
                // The count grows on every call, including the first, so later callers do not
                // install the listener again.
                holder.accessCount++
                EffectDisposer(0, holder, view)
            }
            1 -> {
                val event = p as MotionEvent
                val actionMasked = event.actionMasked
                val filter = extra as TouchInteropFilter
                // Only the down event sets the dispatcher state; move, up and cancel events are
                // forwarded to the filter without touching that state.
                if (actionMasked == MotionEvent.ACTION_DOWN) {
                    // 2 when the down event was consumed, 3 otherwise
                    val consumed = filter.onTouchEvent(event)
                    (receiver as TouchDispatcher).dispatchState = if (!consumed) 3 else 2
                } else {
                    filter.onTouchEvent(event)
                }
                Unit
            }
            2 -> {
                val expectedToken = p as String
                val store = receiver as TokenStore
                val callbacks = extra as SessionCallbacks
                // The expiry callback is built before the lock is taken but runs inside it, ahead
                // of any stored value being cleared.
                val onExpired = ActionLambda(callbacks, 2)
                // Locking on the store makes the token check and the clearing happen as one step
                // for every caller that locks the same store.
                synchronized(store) {
                    // Only the token passed in is expired, so a call for an older token leaves a
                    // session that has since been replaced untouched.
                    if (store.currentToken() == expectedToken) {
                        onExpired.invoke()
                        TokenStore.expiryCount.incrementAndGet()
                        store.prefs().edit()
                            .remove("auth_token")
                            .remove("refresh_token")
                            .remove("user_id")
                            .remove("user_role")
                            .remove("user_phone")
                            .putBoolean("session_expired", true)
                            .apply()
                        (store.tokenFlow() as MutableStateFlow<String?>).value = null
                        (store.sessionExpired.value as MutableStateFlow<Boolean>).value = true
                    }
                }
                Unit
            }
            3 -> {
                // Builds the item constraints for one grid line from the span interval that
                // contains it.
                val lineIndex = (p as Number).toInt()
                val interval = (receiver as GridSpans).intervalAt(lineIndex)
                val spans = interval.value as List<*>
                val list = ArrayList<Pair<Int, PackedConstraints>>(spans.size)
                val count = spans.size
                // Item indices start at the interval's first index and offsets add up the spans
                // seen so far. For spans [2, 1, 3] and start index 5 the result is (5, constraints
                // for offset 0 and span 2), (6, offset 2, span 1), (7, offset 3, span 3).
                var itemIndex = interval.startIndex
                var offset = 0
                var index = 0
                while (index < count) {
                    val span = (spans[index] as ItemSpan).packedValue.toInt()
                    val constraints = (extra as ChildConstraints).constraintsFor(offset, span)
                    list.add(Pair(itemIndex, PackedConstraints(constraints)))
                    itemIndex++
                    offset += span
                    index++
                }
                list
            }
            4 -> {
                val coordinates = p as Coordinates
                // The box is measured relative to the root of the given coordinates, so stored
                // bounds share one frame of reference.
                val bounds = NodeCoordinates.rootOf(coordinates).boundingBoxOf(coordinates, true)
                val registry = receiver as BoundsRegistry
                // A later report for the same key replaces the earlier bounds.
                registry.boundsByKey.put(extra as String, bounds)
                Unit
            }
            5 -> {
                val reason = p as String
                val viewModel = receiver as ShiftControlBarViewModel
                // The reason is submitted in the view model's scope, so it runs on after this
                // callback returns, while the state flag is set to false right away.
                viewModel.viewModelScope.launch(block = ReasonSubmitBlock(viewModel, reason, null))
                (extra as MutableState<Boolean>).value = false
                Unit
            }
            6 -> {
                val newValue = p as Boolean
                (extra as MutableState<Boolean>).value = newValue
                (receiver as TokenStore).prefs().edit().putBoolean("ai_analysis_visible", newValue).apply()
                Unit
            }
            7 -> {
                val value = p as EditorValue
                // The callback fires only when the new value differs from the captured one, so an
                // equal value causes no update.
                if ((receiver as EditorValue) != value) {
                    (extra as (Any?) -> Any?).invoke(value)
                }
                Unit
            }
            8 -> {
                val keyEvent = (p as KeyInput).nativeEvent
                var handled = false
                // The back key is consumed only while the field is in its selection state; in any
                // other state false is returned and the key is not handled.
                if ((receiver as TextFieldState).handleState() == HandleState.Selection &&
                    keyEvent.keyCode == KeyEvent.KEYCODE_BACK &&
                    KeyTypeMatcher.matches(KeyInputs.typeOf(keyEvent), 1)
                ) {
                    (extra as TextSelectionManager).exitSelection(null)
                    handled = true
                }
                handled
            }
            9 -> {
                val keyEvent = (p as KeyInput).nativeEvent
                val device = keyEvent.device
                var handled = false
                // Only D-pad input from a physical, non-virtual device qualifies; events whose
                // source is the plain keyboard source are excluded even when the device supports a
                // D-pad.
                if (device != null &&
                    device.supportsSource(InputDevice.SOURCE_DPAD) &&
                    !device.isVirtual &&
                    KeyTypeMatcher.matches(KeyInputs.typeOf(keyEvent), 2) &&
                    keyEvent.source != InputDevice.SOURCE_KEYBOARD
                ) {
                    val focusMover = receiver as FocusMover
                    if (KeyMatching.isKeyCode(KeyEvent.KEYCODE_DPAD_UP, keyEvent)) {
                        handled = (focusMover as b_2).e(5)
                    } else if (KeyMatching.isKeyCode(KeyEvent.KEYCODE_DPAD_DOWN, keyEvent)) {
                        handled = (focusMover as b_2).e(6)
                    } else if (KeyMatching.isKeyCode(KeyEvent.KEYCODE_DPAD_LEFT, keyEvent)) {
                        handled = (focusMover as b_2).e(3)
                    } else if (KeyMatching.isKeyCode(KeyEvent.KEYCODE_DPAD_RIGHT, keyEvent)) {
                        handled = (focusMover as b_2).e(4)
                    } else if (KeyMatching.isKeyCode(KeyEvent.KEYCODE_DPAD_CENTER, keyEvent)) {
                        val controller = (extra as TextFieldState).keyboardController
                        if (controller != null) {
                            (controller as KeyboardControlImpl).show()
                        }
                        // The center key is reported as handled even when no keyboard controller
                        // is present.
                        handled = true
                    }
                }
                handled
            }
            10 -> {
                val state = receiver as MutableState<*>
                val interaction = extra as Interaction?
                EffectDisposer(1, state, interaction)
            }
            11 -> {
                val context = receiver as Context
                val callbacks = extra as ConfigCallbacks
                // Callbacks are registered on the application context, so they outlive the given
                // context until the returned disposer is used.
                context.applicationContext.registerComponentCallbacks(callbacks)
                CallbacksDisposer(context, callbacks, 0)
            }
            12 -> {
                val context = receiver as Context
                val callbacks = extra as ResourceCallbacks
                context.applicationContext.registerComponentCallbacks(callbacks)
                CallbacksDisposer(context, callbacks, 1)
            }
            13 -> {
                // Builds a new input session whose dispose action is tied to the host.
                val onDispose = ActionLambda(extra as ComposeHost, 21)
                InputSession(receiver as TextInputPlatform, onDispose)
            }
            14 -> {
                val session = receiver as InputSession
                // Holding the session lock keeps the disposed flag, the disposal of connections
                // and the clearing of the list in step with anything else that locks the session.
                synchronized(session.lock) {
                    session.disposed = true
                    val connections = session.connections
                    val size = connections.size
                    // The do-while loop body runs at least once, so the size check stops it from
                    // running on an empty list.
                    if (size > 0) {
                        val content = connections.content
                        var index = 0
                        do {
                            val owner = (content[index] as WeakReference<*>).get() as InputConnectionOwner?
                            if (owner != null) {
                                val wrapped = owner as WrappedConnection
                                val connection = wrapped.connection
                                if (connection != null) {
                                    wrapped.disposeDelegate(connection)
                                    // Setting the connection to null after disposing makes a
                                    // second pass skip it, so each delegate is disposed at most
                                    // once.
                                    wrapped.connection = null
                                }
                            }
                        } while (++index < size)
                    }
                    session.connections.clear()
                }
                (extra as ComposeHost).textInput.service.stopInput()
                Unit
            }
            15 -> {
                val dispatcher = receiver as FrameDispatcher
                val frame = extra as Choreographer.FrameCallback
                // The callback is removed under the same lock used for the dispatcher's callback
                // list.
                synchronized(dispatcher.lock) {
                    dispatcher.frameCallbacks.remove(frame)
                }
                Unit
            }
            16 -> {
                (receiver as ChoreographerClock).choreographer.removeFrameCallback(extra as Choreographer.FrameCallback)
                Unit
            }
            17 -> {
                val ownerInfo = p as OwnerInfo
                val composition = receiver as HostComposition
                // A disposed composition ignores new owner info completely.
                if (!composition.disposed) {
                    val lifecycle = ownerInfo.lifecycleOwner.lifecycle
                    val content = extra as (Any?, Any?) -> Any?
                    composition.lastContent = content
                    // The first call only records the lifecycle and registers the composition as
                    // its observer; content is set directly only on later calls.
                    if (composition.addedToLifecycle == null) {
                        composition.addedToLifecycle = lifecycle
                        lifecycle.addObserver(composition)
                    } else if (lifecycle.currentState.compareTo(Lifecycle.State.CREATED) >= 0) {
                        val block = CompositionContent(composition, content, 1)
                        composition.original.setContent(ComposableBlock(-2000640158, true, block))
                    }
                }
                Unit
            }
            18 -> {
                val match = p as MatchResult
                val start = receiver as Ref.IntRef
                // The start is written only once, from the first match, while the end is
                // overwritten on every match. Matches at 2..4 and 7..9 give start 2 and end 10,
                // one past the last matched character.
                if (start.element == -1) {
                    start.element = match.range.first
                }
                (extra as Ref.IntRef).element = match.range.last + 1
                ""
            }
            19 -> {
                val change = p as PointerChange
                val position = change.position
                val adjustment = extra as Adjustment
                // The pointer change is consumed only when the drag observer says it acted on the
                // new position.
                if ((receiver as DragObserver).onDrag(position, adjustment)) {
                    change.consume()
                }
                Unit
            }
            20 -> {
                val builder = p as MenuBuilder
                val manager = receiver as TextSelectionManager
                val isPassword = manager.visualTransformation is PasswordTransformation
                val hasSelection = !Ranges.isCollapsed(manager.value().selection)
                val editable = manager.editable
                // Cut needs a non-empty selection, an editable field and a field that is not a
                // password field.
                val canCut = hasSelection && editable.value as Boolean && !isPassword
                val cutKey = MenuItemKey(1, 0)
                val menuState = extra as MenuState
                MenuBuilder.addItem(builder, cutKey, canCut, MenuAction(menuState, manager, 0))
                // Copy drops the editable rule but still refuses password fields.
                val canCopy = hasSelection && !isPassword
                MenuBuilder.addItem(builder, MenuItemKey(2, 0), canCopy, MenuAction(menuState, manager, 1))
                // Paste needs an editable field and a clipboard whose primary clip description
                // declares a text MIME type; a missing clipboard or description disables it.
                val canPaste = if (editable.value as Boolean) {
                    val clipboard = manager.clipboard
                    if (clipboard != null) {
                        val description = (clipboard as AndroidClipboard).clipboardManager.primaryClipDescription
                        description?.hasMimeType("text/*") ?: false
                    } else {
                        false
                    }
                } else {
                    false
                }
                MenuBuilder.addItem(builder, MenuItemKey(3, 0), canPaste, MenuAction(menuState, manager, 2))
                // Select all is offered only when the selection does not already span the whole
                // text. For "hello" with a selection of 0..5 both lengths are 5, so the item is
                // disabled.
                val canSelectAll = Ranges.length(manager.value().selection) != manager.value().text.text.length
                MenuBuilder.addItem(builder, MenuItemKey(4, 0), canSelectAll, MenuAction(menuState, manager, 3))
                Unit
            }
            21 -> {
                val scope = p as ListScope
                val uiState = receiver as State<*>
                // Tasks are split by status string; a task whose status is not one of the four
                // listed lands in neither section and is not shown.
                val activeTasks = ((uiState.value as TasksUiState).teamTasks as Iterable<*>).filter {
                    val task = it as Task
                    task.status == "new" || task.status == "in_progress"
                }
                val completedTasks = ((uiState.value as TasksUiState).teamTasks as Iterable<*>).filter {
                    val task = it as Task
                    task.status == "done" || task.status == "cancelled"
                }
                // Each section adds its sticky header and its items only when it has tasks, so an
                // empty group leaves no header behind.
                if (activeTasks.isNotEmpty()) {
                    scope.stickyHeader(
                        content = ComposableBlock(-553074302, true, SectionHeader(activeTasks, 0)),
                    )
                    val count = activeTasks.size
                    val itemType = TaskKeyLambda(activeTasks, 18)
                    // The captured assignee list is passed only to the active-task rows, not to
                    // the completed ones.
                    val assignees = extra as List<*>
                    val row = AssignedTaskRow(0, activeTasks, assignees)
                    (scope as ListScopeImpl).paginatedItems(count, null, itemType, ComposableBlock(-632812321, true, row))
                }
                if (completedTasks.isNotEmpty()) {
                    scope.stickyHeader(
                        content = ComposableBlock(1843559083, true, SectionHeader(completedTasks, 1)),
                    )
                    val count = completedTasks.size
                    val itemType = TaskKeyLambda(completedTasks, 19)
                    val row = CompletedTaskRow(completedTasks, 1)
                    (scope as ListScopeImpl).paginatedItems(count, null, itemType, ComposableBlock(-632812321, true, row))
                }
                Unit
            }
            22 -> {
                val selected = p as Boolean
                val filter = receiver as TaskFilter
                val filters = extra as MutableState<Set<Any?>>
                // Selecting adds the filter and deselecting removes it; because the value is a
                // set, adding an existing filter or removing a missing one leaves it unchanged.
                filters.value = if (selected) filters.value + filter else filters.value - filter
                Unit
            }
            23 -> {
                val scope = p as ListScope
                // Same two-section layout as kind 21, but it reads the personal task list from a
                // plain state object and gives each active row the view model.
                val uiState = receiver as TasksUiState
                val activeTasks = (uiState.tasks as Iterable<*>).filter {
                    val task = it as Task
                    task.status == "new" || task.status == "in_progress"
                }
                if (activeTasks.isNotEmpty()) {
                    scope.stickyHeader(
                        content = ComposableBlock(667413568, true, SectionHeader(activeTasks, 2)),
                    )
                    val count = activeTasks.size
                    val itemType = TaskKeyLambda(activeTasks, 21)
                    val viewModel = extra as TasksViewModel
                    val row = TaskRow(activeTasks, uiState, viewModel, 0)
                    (scope as ListScopeImpl).paginatedItems(count, null, itemType, ComposableBlock(-632812321, true, row))
                }
                val completedTasks = (uiState.tasks as Iterable<*>).filter {
                    val task = it as Task
                    task.status == "done" || task.status == "cancelled"
                }
                if (completedTasks.isNotEmpty()) {
                    scope.stickyHeader(
                        content = ComposableBlock(-1733834505, true, SectionHeader(completedTasks, 3)),
                    )
                    val count = completedTasks.size
                    val itemType = TaskKeyLambda(completedTasks, 22)
                    val row = CompletedTaskRow(completedTasks, 2)
                    (scope as ListScopeImpl).paginatedItems(count, null, itemType, ComposableBlock(-632812321, true, row))
                }
                Unit
            }
            24 -> {
                (receiver as FocusMover).clearFocus()
                (extra as LoginViewModel).submit()
                Unit
            }
            25 -> {
                val account = p as SavedAccount
                val viewModel = receiver as LoginViewModel
                // Choosing a saved account fills in the login, clears any typed password and
                // earlier error, then closes the picker by setting the flag to false.
                viewModel.loginText.value = account.login
                viewModel.passwordText.value = ""
                viewModel.errorText.value = null
                // The initials and short name are worked out from the account's full name.
                val info = PersonalInfo(
                    account.login,
                    account.name,
                    NameFormat.initials(account.name),
                    NameFormat.shortName(account.name),
                    account.phoneDisplay,
                )
                viewModel.savedPersonalInfo.value = info
                (extra as MutableState<Boolean>).value = false
                Unit
            }
            26 -> {
                val actual = p as Int?
                val id = (extra as ToolKitItemDto).id
                val viewModel = receiver as ToolKitDispatchViewModel
                // This retry loop applies a change to the latest state. If another update replaces
                // the state between the read and compareAndSet, the map is rebuilt from the new
                // state and tried again.
                do {
                    val stateFlow = viewModel.uiState
                    val state = stateFlow.value
                    val map = state.actualQuantities.toMutableMap()
                    // A null quantity removes the item's override; any other value is stored but
                    // at least 1, so 0 or a negative value is saved as 1.
                    if (actual == null) {
                        map.remove(id)
                    } else {
                        map[id] = actual.coerceAtLeast(minimumValue = 1)
                    }
                } while (!stateFlow.compareAndSet(state, state.copy(actualQuantities = map)))
                // Totals are recalculated only after the new state has been stored.
                viewModel.recalculate()
                Unit
            }
            27 -> {
                val value = (p as Number).toInt()
                val quantityPerTeam = (receiver as ToolKitItemDto).quantityPerTeam
                val onValueChange = extra as (Any?) -> Any?
                if (value == quantityPerTeam) {
                    onValueChange(null)
                } else {
                    onValueChange(value)
                }
                Unit
            }
            28 -> {
                val request = p as ToolKitItemCreateRequest
                // The completion action is given the captured state, so the create request
                // finishes by updating that state from within the launched block.
                val onDone = StateAction(extra as MutableState<*>, 23)
                val viewModel = receiver as ToolKitDetailViewModel
                viewModel.viewModelScope.launch(block = AddItemBlock(viewModel, request, onDone, null))
                Unit
            }
            else -> {
                // Nothing happens unless the argument is true and a photo file is present.
                if (p as Boolean) {
                    val photoFile = extra as MutableState<File?>
                    if (photoFile.value != null) {
                        val value = photoFile.value!!
                        val uri = Uri.fromFile(value)
                        val tempFile = photoFile.value!!
                        val viewModel = (receiver as ReturnPhotoCaptureArgs).viewModel
                        val state = viewModel.state
                        // The state is updated with the file's URI before the upload starts, and
                        // the upload runs in the view model's scope after this call returns.
                        state.value = state.value.copy(uri, null, true, null)
                        viewModel.viewModelScope.launch(block = PhotoUploadCoroutine(tempFile, viewModel, null))
                    }
                }
                Unit
            }
        }
    }
}
