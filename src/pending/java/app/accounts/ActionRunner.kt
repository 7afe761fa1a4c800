/*
 * Runs one numbered action against an untyped target: invoke casts target to the type that caseId
 * expects and runs that branch, so a target of another type fails with ClassCastException. Many
 * branches read a view model's state and check it, then either launch a worker coroutine in
 * viewModelScope with that state or write an error back through a compareAndSet retry loop. Other
 * branches toggle or reset Compose state, convert dp to pixels, group composition key data or
 * resume a frame awaiter. The result is Unit for side-effect actions, otherwise the value the
 * branch computes.
 */
package app.accounts

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.collection.MutableScatterMap
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerVelocityThreshold
import androidx.compose.runtime.JoinedKey
import androidx.compose.runtime.KeyInfo
import androidx.compose.runtime.MultiValueMap
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.Pending
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.authphone.RequestCodeCoroutine
import app.data.FlowSnapshot
import app.animation.FloatEmitter
import app.fonts.FontWrapper
import app.frames.FrameDelayCoroutine
import app.frames.FrameTicker
import app.panel.PanelController
import app.panel.PanelState
import app.panelactions.closePanel
import app.prefs.ComposeCallbackHolder
import app.prefs.ComposeCommon
import app.toolkits.CreateToolKitCoroutine
import app.toolkit.DispatchToolKitCoroutine
import app.toolkits.LoadToolKitsCoroutine
import app.toolkit.ToolKitCreateUiState
import app.toolkit.ToolKitDispatchUiState
import app.tools.ui2.ApplyFilterCoroutine
import app.tools.ui2.CreateTransferCoroutine
import app.tools.ui2.EmptyListCallback
import app.tools.ui2.LoadActiveTransfersCoroutine
import app.tools.ui2.LoadToolIssueCoroutine
import app.tools.ui2.LoadToolsCoroutine
import app.tools.ui2.LoadTransferHistoryCoroutine
import app.tools.ui2.ToolTransferCreateUiState
import app.updategate.UpdateGateUiState
import app.views.ViewHolder
import app.wallet.LoadWalletCoroutine
import app.wallet.ui.WalletActionContent
import com.talvitor.work.data.remote.dto.tool_transfer.TransferItemIn
import com.talvitor.work.presentation.screens.auth.login.LoginViewModel
import com.talvitor.work.presentation.screens.auth.phone.AuthPhoneViewModel
import com.talvitor.work.presentation.screens.chat.CuratorChatViewModel
import com.talvitor.work.presentation.screens.toolkits.ToolKitCreateViewModel
import com.talvitor.work.presentation.screens.toolkits.ToolKitDispatchViewModel
import com.talvitor.work.presentation.screens.toolkits.ToolKitListViewModel
import com.talvitor.work.presentation.screens.tools.ToolIssueViewModel
import com.talvitor.work.presentation.screens.tools.ToolTransferCreateViewModel
import com.talvitor.work.presentation.screens.tools.ToolTransferHubViewModel
import com.talvitor.work.presentation.screens.tools.ToolsListViewModel
import com.talvitor.work.presentation.screens.update_gate.UpdateGateViewModel
import com.talvitor.work.presentation.screens.wallet.WalletF3ViewModel
import com.talvitor.work.presentation.screens.wallet.WalletViewModel
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

// Each caseId selects one action that is run on target.
class ActionRunner(val target: Any, val caseId: Int) : () -> Any? {
    /**
     * Ignores extra and fixes caseId at 26.
     */
    constructor(target: W.s_2, extra: W.f0_2) : this(target, 26)

    /**
     * Cases 12, 15, 16, 17, 19, 23, 27 and the default branch return a computed value; the other
     * cases either return Unit or throw.
     */
    override fun invoke(): Any? =
        when (caseId) {
            0 -> {
                (target as LoginViewModel).events.tryEmit(LoginEvent.OpenSetup)
                Unit
            }
            1 -> {
                val vm = target as ToolKitDispatchViewModel
                val state = vm.state.value
                val objectId = state.objectId
                val driver = state.driver
                // Dispatch starts only when objectId and driver are both non-null and non-blank; a
                // driver of "  " counts as missing, so the error is set instead.
                if (objectId != null && !objectId.isBlank() && driver != null && !driver.isBlank()) {
                    // The coroutine receives the state read above together with the checked
                    // objectId and driver.
                    vm.viewModelScope.launch(block = DispatchToolKitCoroutine(vm, objectId, driver, state))
                } else {
                    var prev: ToolKitDispatchUiState
                    // Retries until compareAndSet succeeds, so an update made by another thread
                    // between the read and the write is not overwritten; only error changes and
                    // every other field keeps its latest value.
                    do {
                        prev = vm.state.value
                    } while (!vm.state.compareAndSet(prev, prev.copy(error = "Заполните объект и водителя")))
                }
                Unit
            }
            2 -> {
                val vm = target as ToolKitCreateViewModel
                val state = vm.state.value
                // Both code and name must be non-blank before the create coroutine is launched.
                if (
                    state.code
                        .isNotBlank() && state.name
                        .isNotBlank()
                ) {
                    vm.viewModelScope.launch(block = CreateToolKitCoroutine(vm, state))
                } else {
                    var prev: ToolKitCreateUiState
                    do {
                        prev = vm.state.value
                    } while (!vm.state.compareAndSet(prev, prev.copy(error = "Заполните code и name")))
                }
                Unit
            }
            3 -> {
                val vm = target as ToolKitListViewModel
                vm.viewModelScope.launch(block = LoadToolKitsCoroutine(vm))
                Unit
            }
            4 -> {
                (target as FontWrapper).invoke()
                Unit
            }
            5 -> {
                val vm = target as ToolIssueViewModel
                vm.viewModelScope.launch(block = LoadToolIssueCoroutine(vm))
                Unit
            }
            6 -> {
                val onDone = EmptyListCallback
                val vm = target as ToolTransferCreateViewModel
                val state = vm.state.value
                val recipientId = state.recipientObjectId
                // The checks run in order: a missing or blank recipient is reported first, and an
                // empty tool selection is reported only once a recipient is set.
                if (recipientId != null && !recipientId.isBlank()) {
                    val selected = state.selectedToolIds
                    if (selected.isEmpty()) {
                        var prev: ToolTransferCreateUiState
                        do {
                            prev = vm.state.value
                        } while (!vm.state.compareAndSet(prev, prev.copy(error = "Не выбран ни один инструмент")))
                    } else {
                        // Each selected tool becomes one item, taking its quantity from quantities
                        // or 1 when none is stored; selected [a, b] with quantities {a=3} gives
                        // (a, 3) and (b, 1).
                        val items = selected.map { toolId -> TransferItemIn(toolId, state.quantities[toolId] ?: 1) }
                        vm.viewModelScope.launch(
                            block = CreateTransferCoroutine(vm, recipientId, items, state, onDone),
                        )
                    }
                } else {
                    var prev: ToolTransferCreateUiState
                    do {
                        prev = vm.state.value
                    } while (!vm.state.compareAndSet(prev, prev.copy(error = "Не выбран объект-получатель")))
                }
                Unit
            }
            7 -> {
                (target as ToolTransferHubViewModel).let {
                    // Active transfers are reloaded on every call, history only when showHistory
                    // is set, and the current filter is reapplied; each runs in its own coroutine,
                    // so they proceed independently.
                    it.viewModelScope.launch(block = LoadActiveTransfersCoroutine(it))
                    if (it.uiState.value.showHistory) {
                        it.viewModelScope.launch(block = LoadTransferHistoryCoroutine(it))
                    }
                    val filter = it.state.value.filter
                    it.viewModelScope.launch(block = ApplyFilterCoroutine(it, filter))
                }
                Unit
            }
            8 -> {
                val vm = target as ToolsListViewModel
                vm.viewModelScope.launch(block = LoadToolsCoroutine(vm))
                Unit
            }
            9 -> {
                val panel = target as PanelState
                // Flips the expanded flag by negating its current Boolean value.
                panel.expanded.value = !(panel.expanded.value as Boolean)
                Unit
            }
            10 -> {
                closePanel(target as PanelController)
                Unit
            }
            11 -> {
                (target as ComposeCallbackHolder)
                    .dataStore.value
                Unit
            }
            12 -> {
                val common = target as ComposeCommon
                // Double-checked under ComposeCommon.lock: the first caller builds the store from
                // its own context and caches it in instance, and later callers get that cached
                // store even if their context differs.
                synchronized(ComposeCommon.lock) {
                    var store = ComposeCommon.instance
                    if (store == null) {
                        val context = common.context
                        store = with(ComposeCommon) { context.dataStore }
                        ComposeCommon.instance = store
                    }
                    store
                }
            }
            13 -> {
                val vm = target as AuthPhoneViewModel
                vm.viewModelScope.launch(block = RequestCodeCoroutine(vm))
                Unit
            }
            14 -> {
                val stateFlow = (target as UpdateGateViewModel).state
                var prev: UpdateGateUiState
                // Same retry loop as above: message becomes null and checking false in one atomic
                // update, and the other fields are kept.
                do {
                    prev = stateFlow.value
                } while (!stateFlow.compareAndSet(
                        prev,
                        prev.copy(
                            message = null,
                            checking = false,
                            notes = q6.w_2.a,
                        ),
                    )
                )
                Unit
            }
            15 ->
                (target as Q.Y_2).a.c
                    .h()
            16 ->
                (target as DrawerState).let {
                    // Without a density the threshold cannot be turned into pixels, so a null
                    // density throws IllegalArgumentException that names the drawer state rather
                    // than returning a value.
                    var candidate = it.density
                    if (candidate == null) {
                        val message =
                            "The density on DrawerState (" +
                                it +
                                ") was not set. Did you use DrawerState with " +
                                "the ModalNavigationDrawer or DismissibleNavigationDrawer composables?"
                        throw IllegalArgumentException(message)
                    }
                    with(candidate) {
                        DrawerVelocityThreshold.toPx()
                    }
                }
            // Converts a fixed 125 dp to pixels with the target's density; at density 2.0 this
            // yields 250f.
            17 -> with(target as Density) { 125.dp.toPx() }
            18 ->
                (target as Q.p6_2).let {
                    if (!(it.D.value as Boolean)) { it.c?.invoke() }
                }
            19 -> {
                val source = target as Array<Flow<*>>
                // Returns an array of nulls with one slot per source flow; three flows give an
                // array of size 3.
                arrayOfNulls<FlowSnapshot>(source.size)
            }
            20 -> {
                (target as WalletF3ViewModel).select(WalletActionContent.Main)
                Unit
            }
            21 -> {
                val vm = target as WalletViewModel
                vm.viewModelScope.launch(block = LoadWalletCoroutine(vm))
                Unit
            }
            22 -> {
                (target as CuratorChatViewModel).process(initial = false)
                Unit
            }
            23 ->
                (target as FloatEmitter).let {
                    (it.delegate.current() as Number).toFloat()
                }
            24 -> {
                (target as MutableFloatState).floatValue = 0f
                Unit
            }
            25 -> {
                val ticker = target as FrameTicker
                val now = (ticker.clock.invoke() as Number).toLong()
                // Ref boxes carry the values computed inside the lock into the launched coroutine.
                val elapsed = Ref.LongRef()
                val frameInterval = Ref.LongRef()
                // Both values are computed under ticker.lock, so lastFrameTime and framesPerSecond
                // are read together; the interval uses integer division, so 60 fps gives
                // 1000000000 / 60 = 16666666, and a framesPerSecond of zero throws
                // ArithmeticException.
                synchronized(ticker.lock) {
                    elapsed.element = now - ticker.lastFrameTime
                    frameInterval.element = 1000000000L / ticker.framesPerSecond
                }
                // The delay coroutine is launched in ticker.scope, and invoke returns without
                // waiting for it.
                ticker.scope.launch(block = FrameDelayCoroutine(elapsed, frameInterval, ticker, now))
                Unit
            }
            26 -> throw NullPointerException()
            27 -> {
                val pending = target as Pending
                // Sized to the key count; each key holds a single KeyInfo until a duplicate
                // arrives.
                val map = MutableScatterMap<Any, Any>(pending.keyInfos.size)
                val keyInfos = pending.keyInfos
                for (index in 0 until keyInfos.size) {
                    val keyInfo = keyInfos[index]
                    // Entries with an object key are grouped under a joined key.
                    val key: Any =
                        if (keyInfo.objectKey != null) JoinedKey(keyInfo.key, keyInfo.objectKey) else keyInfo.key
                    // The first occurrence stores the KeyInfo itself, the second replaces it with
                    // a two-element list and later ones are appended; keys A, B, A give A ->
                    // [info1, info3] and B -> info2, keeping the input order.
                    map.compute(key) { _, existing ->
                        if (existing != null) {
                            if (existing is MutableList<*>) {
                                val list = existing as MutableList<Any>
                                list.add(keyInfo)
                                list
                            } else {
                                mutableListOf(existing, keyInfo)
                            }
                        } else {
                            keyInfo
                        }
                    }
                }
                // Wraps the grouped map so lookups see either one KeyInfo or the list built above.
                MultiValueMap<Any, KeyInfo>(map)
            }
            28 -> {
                val recomposer = target as Recomposer
                val continuation =
                    synchronized(recomposer.stateLock) {
                        // Under stateLock the state is derived again and the awaiter to resume, if
                        // any, is taken; a state at or below ShuttingDown throws
                        // CancellationException carrying closeCause instead.
                        val awaiter = recomposer.deriveStateLocked()
                        if (recomposer._state.value <= Recomposer.State.ShuttingDown) {
                            val cause = recomposer.closeCause
                            val exception =
                                CancellationException("Recomposer shutdown; frame clock awaiter will never resume")
                            exception.initCause(cause)
                            throw exception
                        }
                        awaiter
                    }
                // Resumption happens after stateLock is released, so the resumed code never runs
                // inside the lock; a null continuation means nothing was waiting.
                continuation?.resumeWith(Result.success(Unit))
                Unit
            }
            else ->
                ((target as ViewHolder).view as View).context
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        }
}
