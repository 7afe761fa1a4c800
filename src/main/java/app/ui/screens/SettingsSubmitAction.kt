/*
 * Runs one of three submit handlers, chosen by the constructor that built the instance. Every
 * constructor stores its arguments into the same loosely typed fields, and invoke casts them back
 * according to mode. Mode 0 validates a password pair, saves its hash and updates two Boolean
 * states and a view-model message. Mode 1 picks between a single-id callback and a list callback
 * from the selected items. Mode 2 builds a ToolKitItemCreateRequest from text states. The casts in
 * invoke only hold when the fields contain what the matching constructor put there.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import app.session.PreferencesStore
import app.ui.model.SelectionItem
import android.util.Log
import com.talvitor.work.data.remote.dto.tool_kit.ToolKitItemCreateRequest
import com.talvitor.work.presentation.screens.settings.SettingsViewModel
import java.security.MessageDigest
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function4

/**
 * Click action with three modes: 0 — sets the app password, 1 — submits the selected items,
 * 2 — creates a tool kit item.
 */
internal class SettingsSubmitAction : Function0<Unit> {

    /**
     * Fixed per constructor as 0, 1 or 2; invoke handles 2 in its else branch.
     */
    private val mode: Int

    /**
     * target holds a PreferencesStore in mode 0, the single-id Function4 in mode 1 and a Function1
     * in mode 2. secondaryTarget holds a SettingsViewModel, the list Function4 or a
     * MutableState<String>, respectively.
     */
    private val target: Any
    private val secondaryTarget: Any

    /**
     * This field is star-projected because it holds a String state in modes 0 and 2 but a
     * Set<SelectionItem> state in mode 1.
     */
    private val passwordState: MutableState<*>

    private val messageState: MutableState<String>

    private val confirmPasswordState: MutableState<String>

    private val resultState: MutableState<*>

    /**
     * Typed Any because modes 0 and 2 store a MutableState here, while mode 1 stores a plain
     * Set<String> of ids to exclude.
     */
    private val quantityState: Any

    /**
     * On success this mode sets resultState to true and quantityState to false.
     */
    constructor(
        prefsManager: PreferencesStore,
        model: SettingsViewModel,
        passwordState: MutableState<String>,
        messageState: MutableState<String>,
        confirmPasswordState: MutableState<String>,
        resultState: MutableState<Boolean>,
        quantityState: MutableState<Boolean>,
    ) {
        this.mode = 0
        this.target = prefsManager
        this.secondaryTarget = model
        this.passwordState = passwordState
        this.messageState = messageState
        this.confirmPasswordState = confirmPasswordState
        this.resultState = resultState
        this.quantityState = quantityState
    }

    /**
     * The two text states become the first two callback arguments, resultState becomes the fourth,
     * and quantityState holds the ids to leave out.
     */
    constructor(
        target: Function4<String, String?, String, String?, Unit>,
        secondaryTarget: Function4<String, String?, List<String>, String?, Unit>,
        passwordState: MutableState<Set<SelectionItem>>,
        quantityState: Set<String>,
        messageState: MutableState<String>,
        confirmPasswordState: MutableState<String>,
        resultState: MutableState<String?>,
    ) {
        this.mode = 1
        this.target = target
        this.secondaryTarget = secondaryTarget
        this.passwordState = passwordState
        this.quantityState = quantityState
        this.messageState = messageState
        this.confirmPasswordState = confirmPasswordState
        this.resultState = resultState
    }

    /**
     * The request takes its arguments in this order: passwordState, messageState,
     * confirmPasswordState, resultState, quantityState, then secondaryTarget.
     */
    constructor(
        target: Function1<ToolKitItemCreateRequest, Unit>,
        passwordState: MutableState<String>,
        messageState: MutableState<String>,
        confirmPasswordState: MutableState<String>,
        resultState: MutableState<String>,
        quantityState: MutableState<String>,
        secondaryTarget: MutableState<String>,
    ) {
        this.mode = 2
        this.target = target
        this.passwordState = passwordState
        this.messageState = messageState
        this.confirmPasswordState = confirmPasswordState
        this.resultState = resultState
        this.quantityState = quantityState
        this.secondaryTarget = secondaryTarget
    }

    /**
     * The suppression covers the generic casts, which are not checked at run time. A wrong element
     * type would only fail later, where an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (mode) {
            0 -> {
                // The checks run in order and stop at the first failure, changing only
                // messageState. For example, "abc" against "abd" reports only the length error.
                if ((passwordState.value as String).length < 4) {
                    messageState.value = "Пароль должен содержать минимум 4 символа"
                    return
                }

                // This check is reached only once the length is at least 4. For example, "abcd"
                // against "abce" fails here.
                if (passwordState.value != confirmPasswordState.value) {
                    messageState.value = "Пароли не совпадают"
                    return
                }

                val password = passwordState.value as String
                val prefsManager = target as PreferencesStore
                // Stored as the lowercase hex SHA-256 digest of the password
                val hash =
                    MessageDigest.getInstance("SHA-256")
                        .digest(password.toByteArray(Charsets.UTF_8))
                        .joinToString("") { "%02x".format(it) }
                // Each digest byte becomes two hex characters, so the 32-byte digest is stored as
                // 64 characters. After this write the code updates the two flags and the
                // view-model message.
                prefsManager.prefs.edit().putString("app_password_hash", hash).apply()
                Log.d("PrefsManager", "App password set successfully")
                (resultState as MutableState<Boolean>).value = true
                (quantityState as MutableState<Boolean>).value = false
                (secondaryTarget as SettingsViewModel).message.value = "Пароль успешно установлен"
            }

            1 -> {
                // Collects the id of every selected item, in the set's iteration order.
                val checkedGroups =
                    (passwordState.value as Set<*>)
                        .map { it as SelectionItem }
                        .map { it.id }

                val createSet = quantityState as Set<String>
                // This step drops ids already in the exclusion set. For example, selected ids a, b
                // and c with exclusion set {b} leave [a, c].
                val selectedIds = checkedGroups.filter { id -> id !in createSet }

                // Exactly one remaining id goes to target. Zero or several ids go to
                // secondaryTarget as a list, so an empty list also reaches that callback. In both
                // cases a blank confirmPasswordState becomes null.
                if (selectedIds.size == 1) {
                    (target as Function4<String, String?, String, String?, Unit>)(
                        messageState.value,
                        confirmPasswordState.value.takeIf { it.isNotBlank() },
                        selectedIds.single(),
                        resultState.value as String?,
                    )
                } else {
                    (secondaryTarget as Function4<String, String?, List<String>, String?, Unit>)(
                        messageState.value,
                        confirmPasswordState.value.takeIf { it.isNotBlank() },
                        selectedIds,
                        resultState.value as String?,
                    )
                }
            }

            else -> {
                // The message and the two optional texts are trimmed, and blank optional texts
                // become null. passwordState and secondaryTarget are passed untrimmed. Quantity
                // parses as an Int with a floor of 1: "5" gives 5, "0" gives 1, and "abc" or ""
                // gives 1.
                val data =
                    ToolKitItemCreateRequest(
                        passwordState.value as String,
                        messageState.value.trim(),
                        confirmPasswordState.value.trim().takeIf { it.isNotBlank() },
                        (resultState.value as String).trim().takeIf { it.isNotBlank() },
                        (quantityState as MutableState<String>).value
                            .toIntOrNull()
                            ?.coerceAtLeast(1) ?: 1,
                        (secondaryTarget as MutableState<String>).value,
                    )

                (target as Function1<ToolKitItemCreateRequest, Unit>)(data)
            }
        }
    }
}
