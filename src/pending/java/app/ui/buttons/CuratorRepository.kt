/*
 * CuratorRepository is a single no-argument callback whose action is chosen by the integer branch
 * fixed at construction. invoke switches on that branch and casts the four captured slots to
 * whatever types the branch expects. The typed constructors set branch 6, 4 or 1. The two generic
 * constructors take the branch as an argument and store their last three values in a shuffled slot
 * order. Only constructors write the slots, so an instance repeats the same action on every call.
 * invoke returns true for branch 2, the W.e_2.J result for branch 5, and Unit otherwise.
 */
package app.ui.buttons

import Q.J3_2
import Q.K3_2
import Q.L3_2
import Q.M3_2
import Q.S5_2
import Q.T5_2
import Q.e4_2
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.toolkit.NavigationAction2
import app.action.AiPhotoSearchState
import app.foreman.ui.ProfileTab
import app.foreman.ui.SyncCloseContinuation
import app.foreman.ui.SyncFlushContinuation
import app.messenger.ui.ChatListLoader
import app.messenger.ui.ContextLaunchAction
import app.messenger.ui.MessageSendCoroutine
import app.messenger.ui.ThreadSpec
import app.cabinet.AppNavGraph
import app.ui.tools.AppColorsResult
import app.tools.ui2.ToolTransferCoroutine
import app.wallet.ui.WalletAddButtonContent
import app.wallet.ui.WalletSubmitContinuation
import com.talvitor.work.data.models.MessengerMessageDTO
import com.talvitor.work.data.models.ThreadDTO
import com.talvitor.work.presentation.components.VoiceCaptureViewModel
import com.talvitor.work.presentation.screens.camera.CameraViewModel
import com.talvitor.work.presentation.screens.curator.ai.AiPhotoSearchViewModel
import com.talvitor.work.presentation.screens.foreman.ForemanViewModel
import com.talvitor.work.presentation.screens.messenger.ConversationViewModel
import com.talvitor.work.presentation.screens.tools.ToolTransferDetailViewModel
import com.talvitor.work.presentation.screens.wallet.WalletViewModel
import java.time.ZoneId
import java.util.LinkedHashMap
import java.util.Locale

/**
 * Общий обработчик для нескольких UI-колбэков: [branch] выбирает действие,
 * captured1..captured4 хранят захваченные им значения.
 */
class CuratorRepository private constructor() : Function0<Any?> {
	/**
	 * The branch number selects the case in invoke, and any value outside 0 to 19 falls into the
	 * else case.
	 */
	var branch: Int = 0
		private set
	var captured1: Any? = null
		private set
	var captured2: Any? = null
		private set
	var captured3: Any? = null
		private set
	var captured4: Any? = null
		private set

	/**
	 * These four arguments fill the slots that branch 6 reads, in the same order.
	 */
	constructor(sheetState: S5_2, scope: N6.I_2, state: v.c_2, onHidden: Function0<*>) : this() {
        this.branch = 6
        this.captured1 = sheetState
        this.captured2 = scope
        this.captured3 = state
        this.captured4 = onHidden
    }

	/**
	 * The model goes to captured1 and the transfer id to captured2, which is where branch 4 casts
	 * them.
	 */
	constructor(state: W.j1_2<*>, model: ToolTransferDetailViewModel, transferId: String, navController: j2.y_2) : this() {
        this.branch = 4
        this.captured3 = state
        this.captured1 = model
        this.captured2 = transferId
        this.captured4 = navController
    }

	/**
	 * The context goes to captured1 and the model to captured2, the reverse of the parameter
	 * order, to match the casts in branch 1.
	 */
	constructor(model: VoiceCaptureViewModel, context: Context, permissionLauncher: d.h_2, permissionGranted: W.l0_2<*>) : this() {
        this.branch = 1
        this.captured2 = model
        this.captured1 = context
        this.captured4 = permissionLauncher
        this.captured3 = permissionGranted
    }

	/**
	 * Stored as captured2 to captured4, captured3 to captured2 and captured4 to captured3, so the
	 * Function0 argument ends up in the fourth slot.
	 */
	constructor(captured1: Any?, captured2: Function0<*>, captured3: Any?, captured4: Any?, branch: Int) : this() {
        this.branch = branch
        this.captured1 = captured1
        this.captured4 = captured2
        this.captured2 = captured3
        this.captured3 = captured4
    }

	/**
	 * The last two values trade places: captured3 is stored in the fourth slot and captured4 in
	 * the third.
	 */
	constructor(captured1: Any?, captured2: Any?, captured3: Any?, captured4: Any?, branch: Int) : this() {
        this.branch = branch
        this.captured1 = captured1
        this.captured2 = captured2
        this.captured4 = captured3
        this.captured3 = captured4
    }

	@Suppress("UNCHECKED_CAST")
	override fun invoke(): Any? {
        // Branches 0 and 5 fall back to this value when no text is recognized or formatted.
        var text = ""
        val second = captured2
        val third = captured3
        val first = captured1
        val fourth = captured4
        when (branch) {
            0 -> {
				val recognized = ((third as W.j1_2<*>).value as FormState).text
				// A null recognized text is replaced by the local fallback, so the String callback
				// always gets a non-null value.
				val result: String = recognized ?: text
                (first as Function1<String, Any?>).invoke(result)
                (second as VoiceCaptureViewModel).reset()
                (fourth as Function0<*>).invoke()
            }
            1 -> {
				// The recording starts only after permission is granted, and otherwise
				// RECORD_AUDIO is requested through the launcher.
				if ((third as W.l0_2<*>).value as Boolean) {
                    (second as VoiceCaptureViewModel).startRecording(first as Context)
                } else {
                    (fourth as d.h_2).a("android.permission.RECORD_AUDIO")
                }
            }
            2 -> {
				if (!(first as H.a0_2).b()) { (second as n0.q).b() }
                val options = fourth as W0.l_2
				// captured3 is read only when neither the value 7 nor the value 8 matches
				// options.d in W0.p_2.a.
				if (!W0.p_2.a(options.d, 7) && !W0.p_2.a(options.d, 8)) {
                    val channel = (third as J.f_2).i()
					if (channel != null) { (channel as Q6.J_2).c(Unit) }
                }
                // This is the only branch that returns true instead of Unit.
                return true
            }
            3 -> {
				val list = a0.k_2.T(first as androidx.work.L_2)
				// M2.n_2 receives the string from the fourth slot and a list built from the
				// captured work object.
				val continuation = M2.n_2(second as M2.v_2, fourth as String, 2, list)
				V2.e_2(continuation, third as J.x_2).run()
            }
            4 -> {
				val selectedId = ((third as W.j1_2<*>).value as AppColorsResult).selectedId
				// Nothing is launched until the colors result has a selectedId.
				if (selectedId != null) {
					val onDone = NavigationAction2(fourth as j2.y_2, 14)
					val model = first as ToolTransferDetailViewModel
					val transferId = second as String
					N6.L_2.n(androidx.lifecycle.g0_2.j(model), null, null, ToolTransferCoroutine(model, transferId, selectedId, onDone, null), 3)
                }
            }
            5 -> {
                // A null number skips formatting, so the returned field carries the fallback text.
                val number = first as Long?
				if (number != null) {
					val longValue = number.toLong()
					val pattern = (fourth as T.E_2).c
					val calendarModel: T.B_2 = second as T.C_2
					val zone: ZoneId = T.C_2.d
					val cache: LinkedHashMap<*, *> = calendarModel.a
					val formatted = T.F_2.d(longValue, pattern, third as Locale, cache)
					// When the formatter returns null, text keeps its fallback value.
					if (formatted != null) {
						text = formatted
                    }
                }
				// A selection of 0, 0 places the new field's cursor at the very start of the text.
				val selection = N.f_2.a(0, 0)
				return W.e_2.J(W0.C_2(text, selection, 4), W.m0_2.e)
            }
            6 -> {
				val sheetState = first as S5_2
                val current = sheetState.c()
                val expanded = T5_2.Expanded
				val scope = second as N6.I_2
                // The two-job path runs only when the sheet is Expanded and its anchors include
                // PartiallyExpanded, and it returns without touching onHidden.
                if (current == expanded) {
					val anchors = sheetState.c.d()
					val partiallyExpanded = T5_2.PartiallyExpanded
					if ((anchors as T.U_2).a.containsKey(partiallyExpanded)) {
						N6.L_2.n(scope, null, null, K3_2(third as v.c_2, null), 3)
						N6.L_2.n(scope, null, null, L3_2(sheetState, null), 3)
                        return Unit
                    }
                }
				// In every other case, onHidden is wrapped in L.T_2 and attached to the returned
				// job through A.
				val job = N6.L_2.n(scope, null, null, M3_2(sheetState, null), 3)
                job.A(L.T_2(fourth as () -> Unit, 5))
            }
            7 -> {
				(first as J3_2).d(fourth as () -> Unit, second as e4_2, third as c1.l_2)
            }
            8 -> {
				// Способ запуска intent определяется строкой из captured1
				val kind = v.i.f(N.a_2.E(first as String))
				val intent = fourth as Intent
				val activity = second as Activity
				// kind 0 calls startActivity with the optional Bundle, and kinds 1 and 4 both
				// reach sendBroadcast.
				if (kind != 0) {
					if (kind != 1) {
						if (kind == 2) {
							activity.startService(intent)
                            return Unit
                        }
						if (kind == 3) {
							Q1.c_2.a.a(activity, intent)
                            return Unit
                        }
						// Any kind other than 0 to 4 does nothing.
						if (kind != 4) return Unit
                    }
					activity.sendBroadcast(intent)
                } else {
					activity.startActivity(intent, third as Bundle?)
                }
            }
            9 -> {
				val amount = L6.s_2.S((second as W.l0_2<*>).value as String)
				// A null, zero or negative amount leaves the state untouched and submits nothing.
				if (amount != null && amount > 0.0) {
					val submitting = fourth as W.l0_2<Any?>
					// The submitting flag is set and the error is cleared before the submission is
					// handed off.
					submitting.value = true
					val error = third as W.l0_2<Any?>
					error.value = null
                    val doubleValue = amount
					val onResult = WalletAddButtonContent(submitting, error, 0)
					val model = first as WalletViewModel
					N6.L_2.n(androidx.lifecycle.g0_2.j(model), null, null, WalletSubmitContinuation(model, doubleValue, onResult, null), 3)
                }
            }
            10 -> {
				(first as CameraViewModel).capturePhoto(second as Context, fourth as String, third as Int?)
            }
            11 -> {
				n0.g_2.a(first as n0.g_2)
				// When the third slot holds a Uri, the callback in captured2 runs; when it is
				// null, the callback in captured4 runs instead.
				if ((third as W.j1_2<*>).value as Uri? == null) {
					(fourth as Function0<*>).invoke()
                } else {
					(second as Function0<*>).invoke()
                }
            }
            12 -> {
				val keyboard = first as I0.e1?
				if (keyboard != null) { (keyboard as I0.x0_2).a() }
				val value = (fourth as W.l0_2<*>).value as String
				// When L6.u_2.Z accepts the typed value, the query already held in the search
				// state is used instead.
				val query: String = if (L6.u_2.Z(value)) {
					((third as W.j1_2<*>).value as AiPhotoSearchState).query
                } else {
                    value
                }
				(second as AiPhotoSearchViewModel).search(query)
            }
            13 -> {
				(first as g1.o_2).e(fourth as () -> Unit, second as g1.n_2, third as c1.l_2)
            }
            14 -> {
				// The flush is launched before logout is called.
				val flush = SyncFlushContinuation(fourth as Q.q2_2, null)
				N6.L_2.n(first as N6.I_2, null, null, flush, 3)
				val onDone = AppNavGraph(third as j2.y_2, 26)
				(second as ForemanViewModel).logout(onDone)
            }
            15 -> {
				// The close is launched, then the tab is set to PROFILE and the flag in the third
				// slot is set to true.
				val close = SyncCloseContinuation(second as Q.q2_2, null)
				N6.L_2.n(first as N6.I_2, null, null, close, 3)
				(fourth as W.l0_2<Any?>).value = ProfileTab.PROFILE
				(third as W.l0_2<Any?>).value = true
            }
            16 -> {
				val node = second as v.I_2
				// The node is updated only when the key or the block differs from the ones it
				// holds, so calling again with the same pair changes nothing.
				if (first != node.a || fourth != node.c) {
					val key = captured1
					node.a = key
					val block = captured4
					node.c = block
					// A new v.e0_2 is built from the new key and block before the node's flags are
					// reset.
					node.r = v.e0_2(third as v.H_2, node.i, key, block, null)
					node.B.b.value = true
					node.x = false
					node.y = true
                }
            }
            17 -> {
				(fourth as W.l0_2<Any?>).value = first as MessengerMessageDTO?
				val model = second as ConversationViewModel
				N6.L_2.n(androidx.lifecycle.g0_2.j(model), null, null, ChatListLoader(model, null), 3)
				(third as W.l0_2<Any?>).value = null
            }
            18 -> {
				val id = (fourth as ThreadDTO).id
				val model = first as ConversationViewModel
				val message = second as MessengerMessageDTO
				// The message is sent with the thread id, and the state in the third slot is
				// cleared right away without waiting for the send.
				N6.L_2.n(androidx.lifecycle.g0_2.j(model), null, null, MessageSendCoroutine(message, model, id, null), 3)
				(third as W.l0_2<Any?>).value = null
            }
            19 -> {
				val launch = ContextLaunchAction(second as Context, fourth as ThreadSpec, null)
				// The launch is started, and then the flag in the third slot is set to false.
				N6.L_2.n(first as N6.I_2, null, null, launch, 3)
				(third as W.l0_2<Any?>).value = false
            }
            else -> {
				// The index comes from state; an index outside the list makes get throw. For
				// example, index 2 with a two-entry list throws.
				val index = ((fourth as W.l0_2<*>).value as Number).toInt()
				val entry = (first as List<*>)[index] as p6.q<*, *>
				val label = entry.a as String
				val value = entry.c as String
				val input = L6.l_2.S0((third as W.l0_2<*>).value as String).toString()
				(second as Function3<String, String, String, Any?>).invoke(input, label, value)
            }
        }
        return Unit
    }
}
