package com.talvitor.work.presentation.screens.foreman.installerdetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.foreman.installerdetail.InstallerDetailUiState
import app.foreman.installerdetail.loadInstallerCoroutine
import app.work.repository.ObjectsRepository
import app.work.repository.TeamRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** An installer of the foreman's team: his photos and shifts. */
@HiltViewModel
class InstallerDetailViewModel @Inject constructor(
    val teamRepository: TeamRepository,
    val objectsRepository: ObjectsRepository,
) : ViewModel() {
    val _state = MutableStateFlow(InstallerDetailUiState())
    /** The same state, under the name the screen's error effect uses. */
    val _uiState: MutableStateFlow<InstallerDetailUiState> get() = _state
    val uiState: StateFlow<InstallerDetailUiState> = _state.asStateFlow()

    fun loadInstallerDetail(installerId: String) {
        viewModelScope.launch { loadInstallerCoroutine(this@InstallerDetailViewModel, installerId) }
    }

    fun loadInstaller(installerId: String) = loadInstallerDetail(installerId)
}
