/*
 * Holds a three-step registration form (credentials, name, role) as one state value, restored from
 * a JSON draft in shared preferences when one exists. next() checks the current step, stores the
 * draft and then advances. On the role step, next() hands a snapshot of the form and this view
 * model to RegisterSubmitContinuation. stepBack() moves one step the other way, and update()
 * applies the screen's edits to the same state.
 */
package com.talvitor.work.presentation.screens.auth.signup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.signup.AuthEffect
import app.signup.PreviewFunctions
import app.signup.RegisterSubmitContinuation
import app.work.repository.AuthRepository
import app.signup.WorkerFactoryComponent
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import state.ComposeSnapshotState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

@HiltViewModel
class SignUpViewModel @Inject constructor(
    val authRepository: AuthRepository,
    private val sessionStore: ComposeSnapshotState,
) : ViewModel() {

    /**
     * A restored draft marks the form ready at once; without a draft the form starts from the
     * component's defaults.
     */
    private val _components = MutableStateFlow(
        loadDraft().let { draft ->
            if (draft != null) WorkerFactoryComponent(
                phone     = draft.phone,
                firstName = draft.firstName,
                lastName  = draft.lastName,
                email     = draft.email,
                roles     = draft.roles,
                isReady   = true,
            ) else WorkerFactoryComponent()
        }
    )
    val components: StateFlow<WorkerFactoryComponent> = _components.asStateFlow()

    /**
     * The channel is buffered and read through receiveAsFlow, so each event waits until it is
     * collected and reaches only one collector.
     */
    private val _actions = Channel<SignUpEvent>(Channel.BUFFERED)
    val actions = _actions.receiveAsFlow()

    /** The events the host screen's collector navigates by (SignUpStateCollector). */
    val effectFlow get() = actions

    /**
     * Any failure while reading or parsing the stored JSON yields null, so a damaged draft starts
     * an empty form instead of crashing the screen.
     */
    private fun loadDraft(): SignUpDraft? {
        return runCatching {
            val json = sessionStore.storage.prefs.getString("registration_draft", null)
            Gson().fromJson(json, SignUpDraft::class.java)
        }.getOrNull()
    }

    /**
     * Moves back one step by ordinal and clears isReady, so ordinal 2 goes to Name. An ordinal
     * above 2 throws NoWhenBranchMatchedException.
     */
    fun stepBack() {
        val current = _components.value
        // Steps are matched by their declaration order; the first one is kept as is.
        val nextStep = when (current.step.ordinal) {
            0 -> current.step
            1 -> PreviewFunctions.Credentials
            2 -> PreviewFunctions.Name
            else -> throw NoWhenBranchMatchedException()
        }
        _components.value = current.copy(step = nextStep, isReady = false)
    }

    /**
     * Only the phone, names, email and roles are stored; the password and its confirmation never
     * reach the draft.
     */
    fun saveDraft() {
        val c = _components.value
        val draft = SignUpDraft(
            phone     = c.phone,
            firstName = c.firstName,
            lastName  = c.lastName,
            email     = c.email,
            roles     = c.roles,
        )
        // commit() writes synchronously on the calling thread, so the draft is on disk before
        // next() changes the step.
        sessionStore.storage.prefs.edit().putString("registration_draft", Gson().toJson(draft)).commit()
    }

    // The names the form's pieces use (RegisterSubmitContinuation).
    val formState: MutableStateFlow<WorkerFactoryComponent> get() = _components
    val draftRepository: ComposeSnapshotState get() = sessionStore

    /** Effects the screen acts on once: after a registration, back to the login. */
    val effects = MutableSharedFlow<AuthEffect>()

    /**
     * Every edit also clears the error, so typing hides the message of the last failed check.
     */
    fun update(block: WorkerFactoryComponent.() -> WorkerFactoryComponent) {
        _components.value = _components.value.block().copy(error = null)
    }

    /**
     * Checks the fields of the current step and moves on to the next one; on the last step sends
     * the registration. A failed check shows its message and stays on the step.
     */
    fun next() {
        val c = _components.value
        // Stops a second tap from starting another registration while one is already running.
        if (c.isLoading) return
        // Checks run top to bottom and the first failing one supplies the message. For example,
        // the phone "999 123-45-6" has 9 digits, so it fails before the password is checked.
        val error = when (c.step) {
            PreviewFunctions.Credentials -> when {
                c.phone.count { it.isDigit() } < 10 -> "Введите корректный телефон"
                c.password.length < 6 -> "Пароль не менее 6 символов"
                c.password != c.passwordConfirmation -> "Пароли не совпадают"
                else -> null
            }
            PreviewFunctions.Name -> if (c.firstName.isBlank() || c.lastName.isBlank()) "Введите имя и фамилию" else null
            PreviewFunctions.Role -> if (c.roles.isEmpty()) "Выберите роль" else null
        }
        if (error != null) {
            _components.value = c.copy(error = error)
            return
        }
        // The draft is saved only after the current step passes its checks.
        saveDraft()
        when (c.step) {
            PreviewFunctions.Credentials -> _components.value = c.copy(step = PreviewFunctions.Name, isReady = false)
            PreviewFunctions.Name -> _components.value = c.copy(step = PreviewFunctions.Role, isReady = false)
            PreviewFunctions.Role -> {
                _components.value = c.copy(isLoading = true, error = null)
                // Receives the snapshot c, taken before isLoading was set, together with this view
                // model itself.
                viewModelScope.launch { RegisterSubmitContinuation(c, this@SignUpViewModel).run() }
            }
        }
    }
}
