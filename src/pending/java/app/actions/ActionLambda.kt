/*
 * Dispatches one invoke() to the branch chosen by kind. Each branch casts p0, p1 and p2 to the
 * types it reads, so the instance must be built with the matching kind and argument order, or the
 * cast throws ClassCastException. Branches save login data and preferences, launch view-model
 * coroutines for profile, tickets, tools, toolkits and wallet, update Compose state for dialogs,
 * pickers and sheets, and run layout bookkeeping. Most branches return Unit. Kinds 20 and 22
 * return true, kind 0 returns the result of C.o_2, and kind 3 returns null when there is no rect.
 */
package app.actions

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.login.LoggedIn
import app.navigation2.UpdateProfileLambda
import app.session.PreferencesStore
import app.signup.SignUpState
import app.signup.SignUpStep
import app.support.SendTicketMessageLambda
import app.theme.ThemeMode
import app.theme.ThemeModeLoader
import app.toolkit.ToolKitActionLambda
import app.toolkit.ToolKitItemLambda
import app.toolkit.ToolKitNavLambda
import app.tools.ui2.IssueToolsLambda
import app.tools.ui2.ToolIssueState
import app.tools.ui2.TransferSubmitCoroutine
import app.wallet.ui.LoadWalletLambda
import app.wallet.ui.WalletFormat
import app.wallet.ui.WalletOption
import app.wallet.ui.WalletState
import app.work.repository.AuthRepository
import app.work.repository.ItemHolder
import com.talvitor.work.data.models.SavedAccount
import com.talvitor.work.data.models.User
import com.talvitor.work.data.models.WalletActDto
import com.talvitor.work.data.remote.dto.tool_kit.ToolKitItemDto
import com.talvitor.work.presentation.screens.auth.login.LoginViewModel
import com.talvitor.work.presentation.screens.auth.otp.OTPViewModel
import com.talvitor.work.presentation.screens.auth.signup.SignUpViewModel
import com.talvitor.work.presentation.screens.profile.ProfileViewModel
import com.talvitor.work.presentation.screens.settings.SettingsViewModel
import com.talvitor.work.presentation.screens.support.TicketDetailViewModel
import com.talvitor.work.presentation.screens.toolkits.ToolKitDetailViewModel
import com.talvitor.work.presentation.screens.tools.ToolIssueViewModel
import com.talvitor.work.presentation.screens.tools.ToolTransferDetailViewModel
import com.talvitor.work.presentation.screens.wallet.WalletViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import p0.r
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Zero-argument callback whose behaviour is selected by [kind];
 * the captured values [p0], [p1] and [p2] are interpreted per kind.
 */
@Suppress("UNCHECKED_CAST")
class ActionLambda(
    @JvmField val p2: Any?,
    @JvmField val p0: Any?,
    @JvmField val p1: Any?,
    @JvmField val kind: Int
) : () -> Any? {

    /**
     * Secondary constructor for the else branch (kind 29). It reorders its arguments so that
     * signUpState lands in p2, navController in p0 and viewModel in p1, which is what that branch
     * reads.
     */
    constructor(navController: j2.y_2, viewModel: SignUpViewModel, signUpState: State<*>) :
        this(signUpState, navController, viewModel, 29)

    override fun invoke(): Any? {
        // Any kind without its own branch, including 29, falls to the else branch and is cast as
        // sign-up captures.
        return when (kind) {

            // Reads the content from the p2 state and the IntRange from state.d.f, builds B0.E_2
            // from both, and passes them with the item scope to C.o_2, whose result is returned.
            0 -> {
                val content = (p2 as State<*>).value as C.l_2
                val state = p0 as C.M
                val range = state.d.f.value as IntRange
                val keyIndexMap = B0.E_2(range, content)
                val itemScope = p1 as C.e_2
                C.o_2(state, content, itemScope, keyIndexMap)
            }

            // Saves the token from p0 first, then the user from p1. A null in either throws at its
            // non-null cast.
            1 -> {
                val repository = p2 as AuthRepository
                repository.prefs.saveToken(p0 as String)
                repository.prefs.saveUser(p1 as User)
                Unit
            }

            // Both text states are read when the callback runs, so edits made after the launch do
            // not change the update already requested.
            2 -> {
                val fullName = (p0 as State<String>).value
                val email = (p1 as State<String>).value
                val model = p2 as ProfileViewModel
                model.viewModelScope.launch(block = UpdateProfileLambda(model, fullName, email, null))
                Unit
            }

            // Returns null when E.k_2.Q0 yields no rect. Otherwise it requires
            // c1.k_2.a(layoutNode.Q, 0L) to be false and throws IllegalStateException if it is
            // not. Only then does it pass the U0 result to rect.i.
            3 -> {
                val node = p2 as E.k_2
                val rect = E.k_2.Q0(node, p0 as F0.u_2, p1 as Function0<*>)
                if (rect != null) {
                    val layoutNode = node.H as y.k_2
                    check(!c1.k_2.a(layoutNode.Q, 0L)) {
                        "Expected BringIntoViewRequester to not be used before parents are placed."
                    }
                    // xor with the sign bits negates both packed coordinates
                    rect.i(layoutNode.U0(rect, layoutNode.Q) xor -9223372034707292160L)
                } else {
                    null
                }
            }

            // Formats the picked millis as a day and passes it to the p1 callback. With no
            // selection, p0 is called instead.
            4 -> {
                val selectedMillis = (p2 as Q.c2_2).b()
                if (selectedMillis != null) {
                    val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    // The formatter uses UTC, so 0 millis always gives 1970-01-01. In a zone such
                    // as UTC-5 it would give 1969-12-31.
                    format.timeZone = TimeZone.getTimeZone("UTC")
                    (p1 as (String) -> Any?).invoke(format.format(Date(selectedMillis.toLong())))
                } else {
                    (p0 as () -> Any?).invoke()
                }
                Unit
            }

            // The "__other__" choice takes the trimmed free text from p1, so whitespace-only input
            // is forwarded as an empty string. A null selection returns Unit without calling p2.
            5 -> {
                val selection = p0 as State<String?>
                val selected: String = if (selection.value == "__other__") {
                    (p1 as State<String>).value.trim()
                } else {
                    selection.value ?: return Unit
                }
                (p2 as (String) -> Any?).invoke(selected)
                Unit
            }

            // At scale 1 or below the tap goes to p2. When zoomed in, the tap instead resets scale
            // to 1 and sets p1 to o0.c_2(0L), and p2 is not called.
            6 -> {
                val scale = p0 as MutableFloatState
                if (scale.floatValue <= 1.0f) {
                    (p2 as () -> Any?).invoke()
                } else {
                    scale.floatValue = 1.0f
                    (p1 as MutableState<o0.c_2>).value = o0.c_2(0L)
                }
                Unit
            }

            // Removes the app_password_hash key, then clears the p1 flag and puts the confirmation
            // text into the settings view model's message state.
            7 -> {
                (p2 as PreferencesStore).preferences().edit().remove("app_password_hash").apply()
                Log.d("PrefsManager", "App password removed")
                (p1 as MutableState<Boolean>).value = false
                (p0 as SettingsViewModel).message.value = "Пароль удалён"
                Unit
            }

            8 -> {
                val prefs = p2 as PreferencesStore
                val newMode = p0 as ThemeMode
                // The in-memory mode is set before persisting, so readers of currentMode see it at
                // once. The key string of newMode is then stored under theme_mode.
                ThemeModeLoader.currentMode.value = newMode
                prefs.preferences().edit().putString("theme_mode", newMode.key).apply()
                (p1 as MutableState<Boolean>).value = false
                Unit
            }

            // First pass: zeroes layoutDelegate.j, then for each child copies A into y, resets A
            // to Int.MAX_VALUE and moves a B_3 of 2 to 3. The second pass clears M.d on each
            // child.
            9 -> {
                val delegate = p2 as H0.L_2
                val layoutDelegate = delegate.T
                layoutDelegate.j = 0
                val children = layoutDelegate.a.w()
                val childCount = children.i
                // The count > 0 guard is required because a do-while loop runs its body once
                // before it tests the condition. Every loop below relies on the same guard.
                if (childCount > 0) {
                    val content = children.a
                    var index = 0
                    do {
                        // The !! throws NullPointerException if any child's S.s is null.
                        val child = (content[index] as H0.G_2).S.s!!
                        child.y = child.A
                        child.A = Int.MAX_VALUE
                        if (child.B_3 == 2) {
                            child.B_3 = 3
                        }
                    } while (++index < childCount)
                }
                val nodeDelegate = delegate.T
                val alignmentChildren = nodeDelegate.a.w()
                val alignmentCount = alignmentChildren.i
                if (alignmentCount > 0) {
                    val content = alignmentChildren.a
                    var index = 0
                    do {
                        val child = (content[index] as H0.G_2).S.s!!
                        child.M.d = false
                    } while (++index < alignmentCount)
                }
                // When delegate.f().Y0 exists, its A flag is copied into every child's X0() before
                // I0().b() runs on p0. The flags are reset to false afterwards, so the copied
                // value holds only during that call.
                val lookahead = delegate.f().Y0
                val parentDelegate = p1 as H0.O
                if (lookahead != null) {
                    val placing = lookahead.A
                    val nodes = parentDelegate.a.n()
                    val size = nodes.size
                    for (i in 0 until size) {
                        val childLookahead = (nodes[i] as H0.G_2).R.c.X0()
                        if (childLookahead != null) {
                            childLookahead.A = placing
                        }
                    }
                }
                (p0 as H0.S_2).I0().b()
                if (delegate.f().Y0 != null) {
                    val nodes = parentDelegate.a.n()
                    val size = nodes.size
                    for (i in 0 until size) {
                        val childLookahead = (nodes[i] as H0.G_2).R.c.X0()
                        if (childLookahead != null) {
                            childLookahead.A = false
                        }
                    }
                }
                // After the call, a child gets E0() when its A is still Int.MAX_VALUE but differs
                // from the y saved earlier. For example, y=2 with A=MAX triggers E0, while y=MAX
                // with A=MAX does not.
                val root = nodeDelegate.a
                val placedChildren = root.w()
                val placedCount = placedChildren.i
                if (placedCount > 0) {
                    val content = placedChildren.a
                    var index = 0
                    do {
                        val child = (content[index] as H0.G_2).S.s!!
                        val previousOrder = child.y
                        val order = child.A
                        if (previousOrder != order && order == Int.MAX_VALUE) {
                            child.E0()
                        }
                    } while (++index < placedCount)
                }
                // Last pass: each child's M.e takes the value M.d holds after the call.
                val finalChildren = root.w()
                val finalCount = finalChildren.i
                if (finalCount > 0) {
                    val content = finalChildren.a
                    var index = 0
                    do {
                        val child = (content[index] as H0.G_2).S.s!!
                        val lines = child.M
                        lines.e = lines.d
                    } while (++index < finalCount)
                }
                Unit
            }

            // Calls T0 on p2 with p0 and p1. Its return value is dropped.
            10 -> {
                (p2 as H0.g0_2).T0(p0 as r, p1 as s0.b_2)
                Unit
            }

            // Detaches the listener p0 from the view and removes p1 from the collection
            // M2.x_2.z(view).a.
            11 -> {
                val view = p2 as I0.a_2
                view.removeOnAttachStateChangeListener(p0 as I0.C_2)
                M2.x_2.z(view).a.remove(p1 as A1.a_2)
                Unit
            }

            // The id is passed to p2 before p1 is set to null, so p2 runs while p1 still holds its
            // value.
            12 -> {
                val id = (p0 as ItemHolder).item.id
                (p2 as (String) -> Any?).invoke(id)
                (p1 as MutableState<Any?>).value = null
                Unit
            }

            // Blank or whitespace-only text is ignored. Otherwise the message is captured before
            // the field is cleared, so the launched coroutine sends the typed text even though the
            // state is emptied at once.
            13 -> {
                val messageState = p1 as MutableState<String>
                if (!messageState.value.isBlank()) {
                    val message = messageState.value
                    val model = p2 as TicketDetailViewModel
                    val ticketId = p0 as String
                    model.viewModelScope.launch(block = SendTicketMessageLambda(model, ticketId, message, null))
                    messageState.value = ""
                }
                Unit
            }

            14 -> {
                val loginResult = p2 as Result<User?>
                val failed = loginResult.isFailure
                val model = p0 as LoginViewModel
                // On failure getOrNull() is null, so the user stored in prefs is used instead. The
                // session is marked logged in and refreshed in either case.
                val user = loginResult.getOrNull() ?: model.prefs.getUser()
                model.prefs.markLoggedIn()
                val prefs = model.prefs
                prefs.refreshSession()
                var login = p1 as String
                // A blank login is replaced by the user's phone, or by an empty string when there
                // is no phone.
                if (login.isBlank()) {
                    login = user?.phone ?: ""
                }
                // The display name falls back through fullName, firstName, phone and then login.
                // For example, a user with only phone 123 and a blank login gets 123 as both login
                // and display name.
                val displayName = user?.fullName ?: user?.firstName ?: user?.phone ?: login
                // The remembered-login fields are written only on success. The saved account below
                // is stored whenever login is non-blank, even after a failure.
                if (!failed) {
                    prefs.preferences().edit()
                        .putString(prefs.keyLogin, login)
                        .putString(prefs.keyDisplayName, displayName)
                        .putString(prefs.keyPhone, user?.phone)
                        .putBoolean(prefs.keyRemembered, true)
                        .apply()
                }
                if (!login.isBlank()) {
                    prefs.saveAccount(
                        SavedAccount(login, displayName, user?.phone, user?.role?.name?.lowercase())
                    )
                }
                // The event carries the role name, or null when no user is known. The Boolean
                // returned by tryEmit is not checked.
                model.events.tryEmit(LoggedIn(user?.role?.name))
                Unit
            }

            15 -> {
                // Launches the item action for itemId and clears p1 at once, without waiting for
                // the coroutine.
                val itemId = (p0 as ToolKitItemDto).id
                val model = p2 as ToolKitDetailViewModel
                model.viewModelScope.launch(block = ToolKitItemLambda(model, itemId, null))
                (p1 as MutableState<Any?>).value = null
                Unit
            }

            16 -> {
                val navController = p0 as j2.y_2
                // The nav lambda with kind 3 is the completion handed to ToolKitActionLambda. The
                // p1 flag closes right away, before that coroutine finishes.
                val onDone = ToolKitNavLambda(navController, 3)
                val model = p2 as ToolKitDetailViewModel
                model.viewModelScope.launch(block = ToolKitActionLambda(model, onDone, null))
                (p1 as MutableState<Boolean>).value = false
                Unit
            }

            17 -> {
                // Calls n0.g_2.a on p2 before asking the OTP view model to verify the code in p1.
                n0.g_2.a(p2 as n0.g_2)
                (p0 as OTPViewModel).verifyCode(p1 as String)
                Unit
            }

            18 -> {
                val photo = (p1 as State<File?>).value
                val model = p2 as ToolIssueViewModel
                val context = p0 as Context
                val uiState = model.uiState
                val current = uiState.value as ToolIssueState
                // Checks run in order: an empty tool selection, then a blank installer, then the
                // network. Only the first failing check sets error.
                if (current.selectedTools.isEmpty()) {
                    // uiState.value is read again for each copy, so the other fields keep their
                    // latest values.
                    uiState.value = (uiState.value as ToolIssueState).copy(error = "Выберите инструменты")
                } else if (current.installer.isBlank()) {
                    uiState.value = (uiState.value as ToolIssueState).copy(error = "Укажите монтажника")
                } else {
                    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val activeNetwork = manager.activeNetwork
                    if (activeNetwork != null) {
                        val capabilities = manager.getNetworkCapabilities(activeNetwork)
                        // The request is launched only when the active network reports both
                        // INTERNET and VALIDATED. A missing network, missing capabilities or an
                        // unvalidated link all fall through to the no-connection error.
                        if (capabilities != null &&
                            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                        ) {
                            model.viewModelScope.launch(block = IssueToolsLambda(model, photo, current, context, null))
                            // Returning here skips the no-connection error below.
                            return Unit
                        }
                    }
                    uiState.value = (uiState.value as ToolIssueState)
                        .copy(error = "Нет подключения к интернету. Проверьте соединение")
                }
                Unit
            }

            19 -> {
                // Text that is not an integer, such as "" or "2.5", becomes null and is passed on
                // as null.
                val quantity = (p1 as State<String>).value.toIntOrNull()
                val model = p2 as ToolTransferDetailViewModel
                val transferId = p0 as String
                model.viewModelScope.launch(block = TransferSubmitCoroutine(model, transferId, quantity, null, null))
                Unit
            }

            20 -> {
                (p2 as () -> Any?).invoke()
                // Runs p2 first. For the PrimaryEditable key it then calls b() on the keyboard
                // controller when one was captured, and it returns true in every case.
                if (p0 as String == "PrimaryEditable") {
                    val keyboardController = p1 as I0.e1?
                    if (keyboardController != null) {
                        (keyboardController as I0.x0_2).b()
                    }
                }
                true
            }

            21 -> {
                val sheetState = p2 as Q.S5_2
                // Only when the check for Hidden returns true does it launch Q.Q3_2 on p0. Q.R3_2
                // with p1 runs when that job completes, which includes completion by cancellation.
                if (sheetState.c.d.invoke(Q.T5_2.Hidden) as Boolean) {
                    val job = (p0 as CoroutineScope).launch(block = Q.Q3_2(sheetState, null))
                    job.invokeOnCompletion(Q.R3_2(sheetState, p1 as Function0<*>, 0))
                }
                Unit
            }

            22 -> {
                // The Expanded check is made on p2, while the launched Q.V3_2 receives the sheet
                // state captured in p1. It returns true either way.
                if ((p2 as Q.S5_2).c.d.invoke(Q.T5_2.Expanded) as Boolean) {
                    (p0 as CoroutineScope).launch(block = Q.V3_2(p1 as Q.S5_2, null))
                }
                true
            }

            23 -> {
                val id = (p2 as WalletActDto).id
                // Acts with a null id are ignored. Otherwise openAct is called with true and
                // B.T0_2(context, 10).
                if (id != null) {
                    val context = p1 as Context
                    WalletViewModel.openAct(p0 as WalletViewModel, id, true, B.T0_2(context, 10))
                }
                Unit
            }

            24 -> {
                val selectedMillis = (p2 as Q.c2_2).b()
                if (selectedMillis != null) {
                    val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                    calendar.timeInMillis = selectedMillis.toLong()
                    val year = calendar.get(Calendar.YEAR)
                    // Calendar.MONTH is zero-based, hence the +1, so 0 millis gives 1970-01-01.
                    // The p1 flag is cleared even when nothing was picked.
                    val month = calendar.get(Calendar.MONTH) + 1
                    val day = calendar.get(Calendar.DAY_OF_MONTH)
                    (p0 as MutableState<String>).value = String.format("%04d-%02d-%02d", year, month, day)
                }
                (p1 as MutableState<Boolean>).value = false
                Unit
            }

            25 -> {
                (p0 as MutableState<Boolean>).value = true
                // p0 is set to true first. The p1 text changes only when an amount was captured
                // and is left as it was for null.
                val amount = p2 as Double?
                if (amount != null) {
                    (p1 as MutableState<String>).value = WalletFormat.formatAmount(amount)
                }
                Unit
            }

            // Hands the option to p2 before closing the p1 flag.
            26 -> {
                (p2 as (WalletOption) -> Any?).invoke(p0 as WalletOption)
                (p1 as MutableState<Boolean>).value = false
                Unit
            }

            // Stores the chosen p6.q value in p0 and closes the p1 flag.
            27 -> {
                (p0 as MutableState<p6.q>).value = p2 as p6.q
                (p1 as MutableState<Boolean>).value = false
                Unit
            }

            28 -> {
                (p1 as MutableState<Int>).value = 1
                // p1 is always set to 1, but wallet details are loaded only when none are present.
                // Repeated taps after a successful load therefore start no new request.
                if ((p2 as WalletState).details == null) {
                    val model = p0 as WalletViewModel
                    model.viewModelScope.launch(block = LoadWalletLambda(model, null))
                }
                Unit
            }

            else -> {
                // On the Credentials step the controller's o() runs. On any other step the view
                // model moves back one step.
                if (((p2 as State<*>).value as SignUpState).step == SignUpStep.Credentials) {
                    (p0 as j2.y_2).o()
                } else {
                    (p1 as SignUpViewModel).previousStep()
                }
                Unit
            }
        }
    }
}
