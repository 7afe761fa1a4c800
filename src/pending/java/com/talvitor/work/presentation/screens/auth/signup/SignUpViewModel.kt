package com.talvitor.work.presentation.screens.auth.signup

import androidx.lifecycle.ViewModel
import app.repository.AuthRepository
import app.session.PreferencesStore
import app.signup.PreviewFunctions
import app.signup.WorkerFactoryComponent
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

@HiltViewModel
class SignUpViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val sessionStore: PreferencesStore,
) : ViewModel() {

    /**
     * A stored draft pre-fills the form and marks it ready; with no draft or an unreadable one,
     * the defaults apply.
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

    private val _actions = Channel<SignUpEvent>(Channel.BUFFERED)
    val actions = _actions.receiveAsFlow()

    /**
     * Gives null when the key is missing (Gson returns null for null input) or when reading or
     * parsing throws.
     */
    private fun loadDraft(): SignUpDraft? {
        return runCatching {
            val json = sessionStore.storage.prefs.getString("registration_draft", null)
            Gson().fromJson(json, SignUpDraft::class.java)
        }.getOrNull()
    }

    fun advanceStep() {
        val current = _components.value
        // Steps are matched by their declaration order; the first one is kept as is.
        val nextStep = when (current.step.ordinal) {
            0 -> current.step
            1 -> PreviewFunctions.Credentials
            2 -> PreviewFunctions.Name
            else -> throw NoWhenBranchMatchedException()
        }
        // Every step change clears isReady.
        _components.value = current.copy(step = nextStep, isReady = false)
    }

    fun saveDraft() {
        val c = _components.value
        val draft = SignUpDraft(
            phone     = c.phone,
            firstName = c.firstName,
            lastName  = c.lastName,
            email     = c.email,
            roles     = c.roles,
        )
        // Same key that loadDraft reads; commit blocks until the write finishes, unlike apply.
        sessionStore.storage.prefs.edit().putString("registration_draft", Gson().toJson(draft)).commit()
    }
}
