package com.talvitor.work.presentation.screens.coordinator.teammember

import app.ui.teammember.MemberDetailState
import androidx.lifecycle.ViewModel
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
}
