/*
 * Runs one of many captured UI actions when invoked, picking the branch by opcode and casting
 * target and payload to the types that branch expects. Most branches forward an item's id to a
 * callback, navigate, write a MutableState or launch a coroutine in a captured or view-model
 * scope. Opcode 28 alone returns a computed value; every other branch returns Unit. An opcode
 * whose captured values have other types fails with a ClassCastException at the cast. Any opcode
 * not listed, including negatives, falls to the branch that opens a problem installer's user
 * route, e.g. userId 42 gives "curator/user/42".
 */
package app.wallet.ui

import android.content.Context
import android.os.Build
import android.view.accessibility.AccessibilityManager

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.NavController

import app.audio.ui.AudioPlayerView
import app.chat.CuratorChatUiState
import app.chat.InstallerChatUiState
import app.chat.SendCuratorMessageCoroutine
import app.chat.SendInstallerMessageCoroutine
import app.common.CallbackCoroutine
import app.common.SheetStateCoroutine
import coordinator.RefreshCoordinatorCoroutine
import coordinator.TimelineEvent
import app.curator.CuratorFilterOptions
import app.curator.ui.OnShiftItem
import app.curator.ui.PhotoFlushRequester
import app.remote.dto.PhotoQueueUserDto
import com.talvitor.work.data.remote.api.ProblemInstaller
import app.session.LocalSite
import app.theme.AccentColor
import app.theme.ColorSchemeHolder
import app.util.StateFlows

import com.talvitor.work.data.models.ChatSummary
import com.talvitor.work.data.models.CuratorWithdrawalDto
import com.talvitor.work.data.models.F3HourRateOverrideDto
import com.talvitor.work.data.models.WalletActDto
import com.talvitor.work.data.models.WalletTxDto
import com.talvitor.work.data.remote.dto.coordinator.CoordinatorPhotoDto
import com.talvitor.work.data.remote.dto.coordinator.TeamMemberPhotoDto
import com.talvitor.work.data.remote.dto.curator.AllUserDto
import com.talvitor.work.presentation.screens.auth.signup.SignUpViewModel
import com.talvitor.work.presentation.screens.camera.CameraViewModel
import com.talvitor.work.presentation.screens.chat.CuratorChatConversationViewModel
import com.talvitor.work.presentation.screens.chat.InstallerChatViewModel
import com.talvitor.work.presentation.screens.coordinator.CoordinatorViewModel
import com.talvitor.work.presentation.screens.curator.CuratorPhotoQueueViewModel
import com.talvitor.work.presentation.screens.wallet.WalletF3ViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import java.net.URLEncoder

import kotlin.jvm.internal.Lambda

/**
 * Zero-argument callback whose behaviour is chosen by [opcode];
 * [target] and [payload] hold the captured values.
 */
class DispatchLambda(
    @JvmField val opcode: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?,
) : Lambda<Any>(0), Function0<Any> {

    /**
     * Fixes opcode 28, with a constant class-name string as target and the given serializer as
     * payload.
     */
    constructor(serializer: X6.g_2) : this(28, "com.talvitor.work.data.offline.PendingAction", serializer)

    override fun invoke(): Any {
        when (opcode) {
            // The only branch whose result is returned; the target string is passed first,
            // together with an empty array.
            28 -> return Z6.l_2.b0(
                        target as String, Z6.d_2.c, arrayOf<Z6.h_2>(), X6.f_2((payload as X6.g_2), 1)
                    )
            27 -> {
                val vm = target as CuratorPhotoQueueViewModel
                // Launches PhotoFlushRequester for the given queue user and returns without
                // waiting for it.
                vm.viewModelScope.launch(
                    block = PhotoFlushRequester(vm, (payload as PhotoQueueUserDto))
                )
            }
            26 -> (target as kotlin.jvm.functions.Function1<in String, kotlin.Unit>).invoke(
                        (payload as AllUserDto).id
                    )
            25 -> (target as kotlin.jvm.functions.Function1<in String, kotlin.Unit>).invoke(
                        (payload as OnShiftItem).uid
                    )
            24 -> {
                // Writes the selected pair's first element, a string, into the bound state.
                val first = (target as Pair<*, *>).first as String
                CuratorFilterOptions.options
                (payload as MutableState<String>).value = first
            }
            23 -> (target as kotlin.jvm.functions.Function1<in String, kotlin.Unit>).invoke(
                        (payload as TeamMemberPhotoDto).id
                    )
            22 -> {
                val notifier = target as s.D_2
                val keys = notifier.b
                val ctrl = notifier.a
                // last is the index of the final 64-bit word scanned; when ctrl holds fewer than
                // two words, nothing is visited.
                val last = ctrl.size - 2
                if (last >= 0) {
                    var group = 0
                    while (true) {
                        // Each 64-bit word packs eight one-byte slot markers, lowest byte first.
                        var match = ctrl[group]
                        // Skip groups in which every slot is empty or deleted.
                        if (match.inv().shl(7) and match and -9187201950435737472L != -9187201950435737472L) {
                            // The last group is scanned for seven slots only.
                            val limForTl = if (group == last) 8 - ((group - last).inv().ushr(31)) else 8
                            // Slot tl of group g reads keys[g * 8 + tl]; for example, group 2,
                            // slot 5 reads keys[21].
                            var tl = 0
                            while (tl < limForTl) {
                                // A marker below 128 has its high bit clear, which marks a full
                                // slot. Shifting match right by 8 after each slot brings the next
                                // marker into the low byte.
                                if ((match and 255L) < 128L) {
                                    // This slot holds an element; pass it on.
                                    val element = keys[(group shl 3) + tl]
                                    (payload as W.w_2).A(element)
                                }
                                tl++
                                match = match shr 8
                            }
                            // Early-exit when this group wasn't full; no more groups to visit.
                            if (limForTl != 8) break
                        }
                        if (group == last) break
                        group++
                    }
                }
            }
            21 -> {
                val event = target as TimelineEvent
                // Each known event type opens a detail route when targetId is present and a list
                // route otherwise; for example, a "batch" event with id 7 opens "batches/7". Any
                // other type does nothing.
                when (event.type) {
                    "shift_start", "shift_end" -> if (event.targetId != null) (payload as NavController).navigate("shift_detail/${event.targetId}") else (payload as NavController).navigate("shift_history")
                    "batch" -> if (event.targetId != null) (payload as NavController).navigate("batches/${event.targetId}") else (payload as NavController).navigate("batches")
                    "photo" -> if (event.targetId != null) (payload as NavController).navigate("photo_detail/${event.targetId}") else (payload as NavController).navigate("curator/photos")
                }
            }
            20 -> {
                val siteId = (payload as LocalSite).siteId
                val vm = target as CoordinatorViewModel
                // The site selection is written first and the refresh is launched afterwards; with
                // null sitePreferences only the refresh happens.
                vm.sitePreferences?.setSelectedSiteId(siteId)
                vm.viewModelScope.launch(
                    block = RefreshCoordinatorCoroutine(vm)
                )
            }
            19 -> (target as kotlin.jvm.functions.Function1<in String, kotlin.Unit>).invoke(
                        (payload as CoordinatorPhotoDto).id
                    )
            18 -> {
                // Rows with a blank key are dropped before trimming, then keys and values are
                // trimmed. When two keys trim to the same text, the later row wins: (" a ","1")
                // and ("a","2") give {a=2}.
                val trimmed = (target as Iterable<Pair<String, String>>)
                    .filter { !it.first.isBlank() }
                (payload as kotlin.jvm.functions.Function1<in Map<String, String>, kotlin.Unit>).invoke(
                            trimmed.associate { (a, b2) -> a.trim() to b2.trim() }
                        )
            }
            // Launches CallbackCoroutine with the callback in the captured scope and returns
            // without waiting.
            17 -> (target as CoroutineScope).launch(
                        block = CallbackCoroutine((payload as kotlin.jvm.functions.Function1<*, kotlin.Unit>))
                    )
            16 -> {
                val offset = payload as ParcelableSnapshotMutableFloatState
                // Acts as a threshold: an offset of -150 fires the callback and -50 does not.
                // Either way the offset snaps back to 0.
                if (offset.floatValue < -100f) (target as kotlin.jvm.functions.Function0<kotlin.Unit>).invoke()
                offset.floatValue = 0f
            }
            15 -> {
                val state = payload as ParcelableSnapshotMutableFloatState
                // Cycles the speed 1.0, 1.5, 2.0 and back to 1.0; any other stored value, such as
                // 1.25, resets to 1.0. The new value is then applied to the player.
                state.floatValue =
                            when (state.floatValue) {
                                1.0f -> 1.5f
                                1.5f -> 2.0f
                                else -> 1.0f
                            }
                (target as ExoPlayer).setPlaybackSpeed(state.floatValue)
            }
            // Pauses when the state reads true and plays otherwise; this branch does not change
            // the state itself.
            14 -> if (AudioPlayerView.isTrue(payload as MutableState<Boolean>)) {
                        (target as ExoPlayer).pause()
                    } else {
                        (target as ExoPlayer).play()
                    }
            13 -> {
                val vm = target as InstallerChatViewModel
                val ctx = payload as Context
                // The text is trimmed, so a whitespace-only message with no attachment sends
                // nothing and leaves isSending untouched.
                val msg = (vm.uiState.value as InstallerChatUiState).messageText.trim()
                val imgUri = (vm.uiState.value as InstallerChatUiState).attachmentUri
                if (msg.isNotEmpty() || imgUri != null) {
                    // isSending is set synchronously, before the send coroutine is launched.
                    vm.uiState.value = (vm.uiState.value as InstallerChatUiState).copy(isSending = true)
                    vm.viewModelScope.launch(
                        block = SendInstallerMessageCoroutine(imgUri, vm, ctx, msg)
                    )
                }
            }
            // The phone is URL-encoded as UTF-8 into the query, e.g. "+7 900" becomes "%2B7+900".
            // Without a phone, the bare ticket route is used.
            12 -> (target as NavController).navigate(
                        (payload as ChatSummary).let { c ->
                            if (c.userPhone != null) "curator/chat/${c.ticketId}?userPhone=${URLEncoder.encode(c.userPhone, "UTF-8")}"
                            else "curator/chat/${c.ticketId}"
                        }
                    )
            11 -> {
                val vm = target as CuratorChatConversationViewModel
                val ctx = payload as Context
                // Same flow as the installer chat branch, against the curator conversation state
                // and SendCuratorMessageCoroutine.
                val msg = (vm.uiState.value as CuratorChatUiState).messageText.trim()
                val imgUri = (vm.uiState.value as CuratorChatUiState).attachmentUri
                if (msg.isNotEmpty() || imgUri != null) {
                    vm.uiState.value = (vm.uiState.value as CuratorChatUiState).copy(isSending = true)
                    vm.viewModelScope.launch(
                        block = SendCuratorMessageCoroutine(imgUri, vm, ctx, msg)
                    )
                }
            }
            10 -> {
                val d = target as T.z_2
                val delegate = d.n
                val el = (d.d() as T.U_2).d(payload)
                // The three calls in this block run only when the value computed from the payload
                // is not NaN; d.i(payload) runs in every case.
                if (!el.isNaN()) {
                    delegate.a.j.i(el)
                    delegate.a.k.i(0f)
                    d.j(null)
                }
                d.i(payload)
            }
            9 -> {
                val manager = payload as AccessibilityManager
                // Removes the registered listeners from the accessibility manager. The
                // touch-exploration listener is removed only when it is present, and the third
                // listener only on API 33 or higher, through T.P_2.b.
                manager.removeAccessibilityStateChangeListener((target as T.T_2))
                (target as T.T_2).c?.let {
                    manager.removeTouchExplorationStateChangeListener(it)
                }
                if (Build.VERSION.SDK_INT >= 33) {
                    (target as T.T_2).i?.let {
                        T.P_2.b(manager, it)
                    }
                }
            }
            8 -> (target as CameraViewModel).selectedStage.value = payload as String
            // Launches SheetStateCoroutine in the captured scope without waiting.
            7 -> (target as CoroutineScope).launch(
                        block = SheetStateCoroutine(payload as Q.Y_2)
                    )
            // Saves the accent's enum name under "accent" in the private "appearance" preferences,
            // then publishes the same AccentColor as the current scheme value. apply() commits the
            // edit to disk asynchronously.
            6 -> {
                ColorSchemeHolder.currentScheme
                (target as Context).getSharedPreferences("appearance", Context.MODE_PRIVATE)
                    .edit().putString("accent", (payload as AccentColor).name).apply()
                ColorSchemeHolder.currentScheme.value = payload
            }
            5 -> {
                val vm = target as SignUpViewModel
                // The state is updated before validate() runs, so validation sees the new value.
                StateFlows.update(vm.uiState, L6.m_2(payload as String, 18))
                vm.validate()
            }
            4 -> {
                val tracker = (target as R2.d_2).a
                val listener = payload as R2.b_2
                // The removal and the emptiness check happen together under the lock on tracker.c.
                // tracker.d() is called only when this removal empties the collection; removing an
                // absent listener, or one of several, does nothing more.
                synchronized(tracker.c) {
                    if (tracker.d.remove(listener) && tracker.d.isEmpty()) tracker.d()
                }
            }
            // Opcodes 3, 2 and 1 store the captured item into the given state.
            3 -> (payload as MutableState<Any?>).value = target as WalletTxDto
            2 -> (payload as MutableState<Any?>).value = target as WalletActDto
            1 -> (payload as MutableState<Any?>).value = target as CuratorWithdrawalDto
            0 -> {
                val userId = (payload as F3HourRateOverrideDto).userId
                val vm = target as WalletF3ViewModel
                // Passes null as the third argument to SetHourRateOverrideCoroutine for this user,
                // with the shared overrideReset callback.
                vm.viewModelScope.launch(
                    block = SetHourRateOverrideCoroutine(vm, userId, null, WalletF3Callbacks.overrideReset)
                )
            }
            else -> (target as NavController).navigate(
                        "curator/user/" + (payload as ProblemInstaller).userId
                    )
        }
        // Every branch except 28 ends here with Unit.
        return Unit
    }
}
