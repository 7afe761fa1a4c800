/*
 * Runs one of many single-argument handlers, chosen by index, against the bound receiver, casting
 * the receiver and the argument to the types that branch expects. Most branches write an edited
 * value into a view model's state and clear its error, and some also validate or launch a load in
 * viewModelScope. Branch 3 turns a key event either into committed text, with accents carried
 * between two presses, or into a command applied to a prepared selection. Branches 5, 27 and 28
 * move focus with FocusFinder. The index and the receiver type must match, or the cast throws
 * ClassCastException.
 */
package app.ui.screens

import android.view.FocusFinder
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import app.analytics.ui.InsightLoading
import app.analytics.ui.InsightsPeriod
import app.analytics.ui.ItemLoadCoroutine
import app.analytics.ui.PeriodLoadCoroutine
import app.analytics.ui.PersonLoadCoroutine
import app.analytics.ui.PersonLoading
import app.analytics.ui.PersonSheet
import app.auth.otp.OtpSubmitCoroutine
import app.work.repository.MessengerSettingsPatch
import com.talvitor.work.data.remote.dto.analytics.AnalyticsPersonDto
import com.talvitor.work.presentation.screens.auth.forgot.ForgotPasswordViewModel
import com.talvitor.work.presentation.screens.auth.login.LoginViewModel
import com.talvitor.work.presentation.screens.auth.otp.OTPViewModel
import com.talvitor.work.presentation.screens.auth.phone.AuthPhoneViewModel
import com.talvitor.work.presentation.screens.auth.signup.SignUpViewModel
import com.talvitor.work.presentation.screens.curator.insights.CuratorInsightsViewModel
import com.talvitor.work.presentation.screens.messenger.MessengerSettingsViewModel
import com.talvitor.work.presentation.screens.settings.ChangePasswordViewModel
import com.talvitor.work.presentation.screens.siteobject.ObjectViewModel
import com.talvitor.work.presentation.screens.toolkits.ToolKitCreateViewModel
import com.talvitor.work.presentation.screens.tools.ToolTransferCreateViewModel
import H.o0_2
import H.p0_2
import java.time.LocalDate
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Bound function reference; [index] selects which target is run by [invoke].
 */
class ViewModelInvoker(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val index: Int,
) : kotlin.jvm.internal.j_2(arity, flags, owner, receiver, name, signature), (Any?) -> Any? {

    /**
     * Binds onOTPChanged on the given OTPViewModel as a one-argument reference with flags 0, and
     * index 15 routes invoke to the OTP branch.
     */
    constructor(
        invocation: OTPViewModel,
    ) : this(
        1,
        invocation,
        OTPViewModel::class.java,
        "onOTPChanged",
        "onOTPChanged(Ljava/lang/String;)V",
        0,
        15,
    )

    /**
     * Returns Unit from the state-setting branches, a Boolean from branches 3 and 5, and a member
     * of n0.q from branches 27 and 28.
     */
    override fun invoke(p1: Any?): Any? {
        // Any index without its own case, negative ones included, falls to the else branch, which
        // expects a MessengerSettingsViewModel and a Boolean.
        when (index) {
            // Branches 0 to 2 store the typed text in one field and clear the shared error, so a
            // stale error disappears as soon as any of the three password fields is edited.
            0 -> {
                val s = p1 as String
                val viewModel = this.receiver as ChangePasswordViewModel
                viewModel.mutableCurrentPassword.value = s
                viewModel.mutableError.value = null
                return Unit
            }
            1 -> {
                val s = p1 as String
                val viewModel = this.receiver as ChangePasswordViewModel
                viewModel.mutableNewPassword.value = s
                viewModel.mutableError.value = null
                return Unit
            }
            2 -> {
                val s = p1 as String
                val viewModel = this.receiver as ChangePasswordViewModel
                viewModel.mutableConfirmPassword.value = s
                viewModel.mutableError.value = null
                return Unit
            }
            3 -> {
                val keyEvent = (p1 as z0.b_2).a
                val input = this.receiver as p0_2
                // Only a key-down with a printable character can produce text. Every other event
                // falls through to the command path below.
                val commitCommand = if (keyEvent.action == KeyEvent.ACTION_DOWN &&
                    !Character.isISOControl(keyEvent.unicodeChar)
                ) {
                    val deadKeyCombiner = input.i
                    val unicodeChar = keyEvent.unicodeChar
                    val codePoint: Int?
                    if ((unicodeChar and KeyCharacterMap.COMBINING_ACCENT) != 0) {
                        // Remember the accent so the next key press can be combined with it.
                        deadKeyCombiner.a = unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
                        // The accent press itself commits nothing. The key is then tried as a
                        // command instead.
                        codePoint = null
                    } else {
                        // The stored accent is cleared whether or not it combines, so it affects
                        // exactly one following key press.
                        val pendingAccent = deadKeyCombiner.a
                        if (pendingAccent != null) {
                            deadKeyCombiner.a = null
                            val combined = KeyCharacterMap.getDeadChar(pendingAccent, unicodeChar)
                            // getDeadChar returns 0 when the accent and the character have no
                            // combined form. In that case the plain character is committed and the
                            // accent is dropped.
                            codePoint = if (combined == 0) unicodeChar else combined
                        } else {
                            codePoint = unicodeChar
                        }
                    }
                    if (codePoint != null) {
                        // appendCodePoint writes a surrogate pair for code points above U+FFFF, so
                        // the committed string can be two chars long.
                        W0.a_2(StringBuilder().appendCodePoint(codePoint).toString(), 1)
                    } else {
                        null
                    }
                } else {
                    null
                }
                val selectionState = input.f
                val editable = input.d
                var consumed = false
                if (commitCommand != null) {
                    // Text is committed only while input.d is true. Otherwise consumed stays false
                    // and the key is reported as unhandled.
                    if (editable) {
                        input.a(a0.k_2.T(commitCommand))
                        selectionState.a = null
                        consumed = true
                    }
                } else if (Z7.a_2.C(z0.c_2.y(keyEvent), 2)) {
                    val command = input.j.d(keyEvent)
                    // A command of 0 means the key has no mapping. Commands for which B.W_2.a is
                    // true run only while input.d is true.
                    if (command != 0 && (!B.W_2.a(command) || editable)) {
                        // handled starts as true and is given to the handler, which may clear it.
                        // Its final value becomes the return value.
                        val handled = Ref.BooleanRef()
                        handled.element = true
                        val commandHandler = o0_2(command, input, handled)
                        val layoutResult = input.a.d()
                        val value = input.c
                        val offsetMapping = input.g
                        // The handler mutates this prepared selection, which is built from the
                        // current value, the offset mapping, the layout result and the selection
                        // state.
                        val preparedSelection = L.K_2(value, offsetMapping, layoutResult, selectionState)
                        commandHandler.invoke(preparedSelection)
                        // input.k is called only when the selection (f against b) or the text (g
                        // against a) actually changed, so a command with no effect emits no new
                        // value.
                        if (!Q0.M.a(preparedSelection.f, value.b) || preparedSelection.g != value.a) {
                            input.k.invoke(W0.C_2.a(value, preparedSelection.g, preparedSelection.f, 4))
                        }
                        // This runs after every handled command, changed or not, and is skipped
                        // when input.h is null.
                        input.h?.f = true
                        consumed = handled.element
                    }
                }
                return consumed
            }
            4 -> {
                val callback = p1 as () -> Unit
                val pending = (this.receiver as I0.z_2).C1
                // The callback is added only when i reports it absent, so the same lambda is not
                // queued twice.
                if (!pending.i(callback)) {
                    pending.c(callback)
                }
                return Unit
            }
            5 -> {
                val direction = (p1 as n0.c_2).a
                val view = this.receiver as I0.z_2
                var moved = false
                // Directions 7 and 8 are never handled here and return false.
                if (!n0.c_2.a(direction, 7) && !n0.c_2.a(direction, 8)) {
                    // Unlike branch 28, a direction with no Android mapping throws
                    // IllegalStateException instead of falling back to a default.
                    val androidDirection: Int = n0.e_2.I(direction)
                        ?: throw IllegalStateException("Invalid focus direction")
                    val focusedBounds = view.u()
                    val rect = if (focusedBounds != null) p0.P_2.D(focusedBounds) else null
                    val finder = FocusFinder.getInstance()
                    // With no bounds from view.u(), the search starts from the currently focused
                    // descendant. Otherwise it starts from that rectangle.
                    val next = if (rect == null) {
                        finder.findNextFocus(view, view.findFocus(), androidDirection)
                    } else {
                        finder.findNextFocusFromRect(view, rect, androidDirection)
                    }
                    if (next != null) {
                        // When FocusFinder finds no candidate, moved stays false.
                        moved = n0.e_2.E(next, androidDirection, rect)
                    }
                }
                return moved
            }
            6 -> {
                // The Number cast accepts any boxed numeric type, and toInt truncates a fractional
                // value.
                val tab = (p1 as Number).toInt()
                (this.receiver as ObjectViewModel).mutableUiState.update { it.copy(selectedTab = tab) }
                return Unit
            }
            7 -> {
                val s = p1 as String
                val viewModel = this.receiver as ForgotPasswordViewModel
                // MutableStateFlow.update may rerun its lambda if the state changes concurrently,
                // so each copy here is a pure function of the previous state.
                viewModel.mutableState.update { it.copy(email = s, error = null) }
                return Unit
            }
            8 -> {
                val s = p1 as String
                val viewModel = this.receiver as ForgotPasswordViewModel
                viewModel.mutableState.update {
                    // Non-digits are removed before the value is cut to six characters. For
                    // example, "12-34 5678" becomes "123456".
                    it.copy(code = s.filter { c -> c.isDigit() }.take(6), error = null)
                }
                return Unit
            }
            9 -> {
                val s = p1 as String
                val viewModel = this.receiver as ForgotPasswordViewModel
                viewModel.mutableState.update { it.copy(newPassword = s, error = null) }
                return Unit
            }
            10 -> {
                val s = p1 as String
                val viewModel = this.receiver as LoginViewModel
                // Uses the same pattern as the password branches: set the field, then clear the
                // shared error.
                viewModel.mutableLogin.value = s
                viewModel.mutableError.value = null
                return Unit
            }
            11 -> {
                val s = p1 as String
                val viewModel = this.receiver as LoginViewModel
                viewModel.mutablePassword.value = s
                viewModel.mutableError.value = null
                return Unit
            }
            12 -> {
                val s = p1 as String
                val viewModel = this.receiver as ToolKitCreateViewModel
                // Branches 12 to 14 only set a field. Unlike the auth branches, they leave any
                // error untouched.
                viewModel.mutableState.update { it.copy(name = s) }
                return Unit
            }
            13 -> {
                val s = p1 as String
                val viewModel = this.receiver as ToolKitCreateViewModel
                viewModel.mutableState.update { it.copy(description = s) }
                return Unit
            }
            14 -> {
                val s = p1 as String
                val viewModel = this.receiver as ToolKitCreateViewModel
                viewModel.mutableState.update { it.copy(notes = s) }
                return Unit
            }
            15 -> {
                val code = p1 as String
                val invocation = this.receiver as OTPViewModel
                // Input longer than six characters or containing a non-digit is ignored, keeping
                // the previous code and error. An empty string passes and clears the code.
                if (code.length <= 6 && code.all { it.isDigit() }) {
                    invocation.mutableCode.value = code
                    invocation.mutableError.value = null
                    // A complete code is submitted right away.
                    if (code.length == 6 && invocation.phone.length > 0) {
                        // The coroutine runs in viewModelScope, so it is cancelled when the view
                        // model is cleared.
                        invocation.viewModelScope.launch(block = OtpSubmitCoroutine(invocation, null))
                    }
                }
                return Unit
            }
            16 -> {
                val s = p1 as String
                val viewModel = this.receiver as ToolTransferCreateViewModel
                viewModel.mutableState.update { it.copy(comment = s) }
                return Unit
            }
            17 -> {
                val s = p1 as String
                val viewModel = this.receiver as AuthPhoneViewModel
                // For example, "+7 (912) 345-67-89" keeps the digits "79123456789", which fits
                // within the 11-character limit. Any further digits are cut.
                val digits = s.filter { it.isDigit() }
                viewModel.mutablePhone.value = digits.take(11)
                viewModel.mutableError.value = null
                return Unit
            }
            18 -> {
                val s = p1 as String
                val viewModel = this.receiver as SignUpViewModel
                // Branches 18 to 23 differ only in the second argument to L6.m_2. Branches 18, 21,
                // 22 and 23 revalidate the form afterwards, while 19 and 20 do not.
                N.e_2.j(viewModel.mutableState, L6.m_2(s, 17))
                viewModel.validateForm()
                return Unit
            }
            19 -> {
                val s = p1 as String
                val viewModel = this.receiver as SignUpViewModel
                N.e_2.j(viewModel.mutableState, L6.m_2(s, 15))
                return Unit
            }
            20 -> {
                val s = p1 as String
                val viewModel = this.receiver as SignUpViewModel
                N.e_2.j(viewModel.mutableState, L6.m_2(s, 16))
                return Unit
            }
            21 -> {
                val s = p1 as String
                val viewModel = this.receiver as SignUpViewModel
                N.e_2.j(viewModel.mutableState, L6.m_2(s, 13))
                viewModel.validateForm()
                return Unit
            }
            22 -> {
                val s = p1 as String
                val viewModel = this.receiver as SignUpViewModel
                N.e_2.j(viewModel.mutableState, L6.m_2(s, 14))
                viewModel.validateForm()
                return Unit
            }
            23 -> {
                val s = p1 as String
                val viewModel = this.receiver as SignUpViewModel
                N.e_2.j(viewModel.mutableState, L6.m_2(s, 12))
                viewModel.validateForm()
                return Unit
            }
            24 -> {
                val period = p1 as InsightsPeriod
                val viewModel = this.receiver as CuratorInsightsViewModel
                val state = viewModel.mutableState
                // Choosing the period already shown does nothing, so no duplicate load starts. The
                // state is updated before the load is launched.
                if (period != state.value.period) {
                    state.update { it.copy(period = period) }
                    viewModel.viewModelScope.launch(block = PeriodLoadCoroutine(false, viewModel, period, null))
                }
                return Unit
            }
            25 -> {
                val dto = p1 as AnalyticsPersonDto
                val viewModel = this.receiver as CuratorInsightsViewModel
                // The date is read once from the system clock in the default zone and shared by
                // the sheet and the coroutine, so the two always agree.
                val date = LocalDate.now().toString()
                viewModel.mutableState.update {
                    // The sheet opens immediately in the PersonLoading state, before the load
                    // coroutine starts.
                    it.copy(personSheet = PersonSheet(dto.userId, dto.name, date, PersonLoading))
                }
                val userId = dto.userId
                viewModel.viewModelScope.launch(block = PersonLoadCoroutine(viewModel, date, userId, null))
                return Unit
            }
            26 -> {
                val id = (p1 as Number).toLong()
                val viewModel = this.receiver as CuratorInsightsViewModel
                val state = viewModel.mutableState
                val item = state.value.items.firstOrNull { it.id == id }
                // An unknown id, or a load already in progress, makes this a no-op. isItemLoading
                // is set before the launch, so a second tap is rejected.
                if (item != null && !state.value.isItemLoading) {
                    viewModel.setItemStatus(id, InsightLoading)
                    state.update { it.copy(isItemLoading = true) }
                    viewModel.viewModelScope.launch(block = ItemLoadCoroutine(viewModel, item, id, null))
                }
                return Unit
            }
            27 -> {
                val direction = (p1 as n0.c_2).a
                val holder = this.receiver as f1.l_2
                val view = f1.j_2.c(holder)
                // If the view or one of its descendants already holds focus, this returns n0.q.b
                // without moving focus.
                return if (!view.isFocused && !view.hasFocus()) {
                    val focusOwner = (H0.f_2.w(holder) as I0.z_2).focusOwner
                    val hostView = H0.f_2.w(holder) as View
                    // The result of n0.e_2.E, called with the bounds computed by f1.j_2.b, chooses
                    // between n0.q.b and n0.q.c.
                    if (n0.e_2.E(view, n0.e_2.I(direction), f1.j_2.b(focusOwner, hostView, view))) {
                        n0.q.b
                    } else {
                        n0.q.c
                    }
                } else {
                    n0.q.b
                }
            }
            28 -> {
                val direction = (p1 as n0.c_2).a
                val holder = this.receiver as f1.l_2
                val view = f1.j_2.c(holder)
                // A view with no focus inside it returns n0.q.b immediately.
                if (!view.hasFocus()) {
                    return n0.q.b
                }
                val focusOwner = (H0.f_2.w(holder) as I0.z_2).focusOwner
                val hostView = H0.f_2.w(holder) as View
                if (view !is ViewGroup) {
                    // check throws IllegalStateException with this message if the host view
                    // refuses focus.
                    check(hostView.requestFocus()) { "host view did not take focus" }
                    return n0.q.b
                }
                val rect = f1.j_2.b(focusOwner, hostView, view)
                // A direction with no Android mapping defaults to FOCUS_DOWN here instead of
                // throwing.
                val androidDirection = n0.e_2.I(direction) ?: View.FOCUS_DOWN
                val finder = FocusFinder.getInstance()
                val focused = holder.H
                // The search starts from holder.H when it is set, and otherwise from the rectangle
                // computed above.
                val next = if (focused != null) {
                    finder.findNextFocus(hostView as ViewGroup, focused, androidDirection)
                } else {
                    finder.findNextFocusFromRect(hostView as ViewGroup, rect, androidDirection)
                }
                // Focus moves to the candidate only when f1.j_2.a accepts the pair (view, next),
                // and then c is returned. In every other case focus goes back to the host and b is
                // returned.
                if (next != null && f1.j_2.a(view, next)) {
                    next.requestFocus(androidDirection, rect)
                    return n0.q.c
                }
                check(hostView.requestFocus()) { "host view did not take focus" }
                return n0.q.b
            }
            else -> {
                val enabled = p1 as Boolean
                val viewModel = this.receiver as MessengerSettingsViewModel
                // Passes both a full copy of the current settings with the new flag and a patch
                // that carries only notificationsEnabled.
                viewModel.saveSettings(
                    viewModel.uiState.value.settings.copy(notificationsEnabled = enabled),
                    MessengerSettingsPatch(notificationsEnabled = enabled),
                )
                return Unit
            }
        }
    }
}
