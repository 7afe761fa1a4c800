/*
 * Loads one team member's detail from the coordinator API into a single state flow that the screen
 * observes, switching it from loading to either data or an error.
 */
package com.talvitor.work.presentation.screens.coordinator.teammember

import app.ui.teammember.MemberDetailState
import androidx.lifecycle.ViewModel
import app.work.repository.apiResult
import com.talvitor.work.data.remote.api.CoordinatorApi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class CoordinatorTeamMemberDetailViewModel @Inject constructor(
    val coordinatorApi: CoordinatorApi,
) : ViewModel() {

    private val _state = MutableStateFlow(
        MemberDetailState(loading = false, data = null, error = null)
    )
    val state: kotlinx.coroutines.flow.StateFlow<MemberDetailState> = _state.asStateFlow()

    /** Loads the member's detail into the state; a failure keeps its message. */
    suspend fun ScreenState(userId: String) {
        // Clears the old data and error first, so a repeat call for another user shows loading
        // rather than the previous member.
        _state.value = MemberDetailState(loading = true, data = null, error = null)
        // runCatching around getOrThrow folds both a failed result from apiResult and a thrown
        // exception into one error state. The error text is the throwable's message, which can be
        // null.
        _state.value = runCatching { apiResult { coordinatorApi.getTeamMember(userId) }.getOrThrow() }
            .fold({ MemberDetailState(loading = false, data = it, error = null) }, { MemberDetailState(loading = false, data = null, error = it.message) })
    }
}
