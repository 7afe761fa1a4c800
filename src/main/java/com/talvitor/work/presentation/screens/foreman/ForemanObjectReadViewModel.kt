/*
 * Holds what a foreman screen shows for one site object's tree, as an ObjectReadUiState in a flow
 * that outside code can only read. Loading is handed to the app.foreman.ui steps, which get this
 * view model and reach _state, repo and currentObjectId through the internal members below.
 */
package com.talvitor.work.presentation.screens.foreman

import androidx.lifecycle.ViewModel
import app.foreman.ui.LoadObjectTreeContinuation
import app.foreman.ui.ObjectIdLoader
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import repository.ObjectRepository
import app.foreman.ui.ObjectReadUiState

@HiltViewModel
class ForemanObjectReadViewModel @Inject constructor(
    private val repo: ObjectRepository
) : ViewModel() {

    private val _state = MutableStateFlow(ObjectReadUiState())
    val state: StateFlow<ObjectReadUiState> = _state.asStateFlow()

    /**
     * The id of the object whose tree was last asked for; null before the first load. This class
     * never assigns it, so only code given this view model changes it.
     */
    internal var currentObjectId: String? = null

    /** Loads the object's tree; the same object is not loaded twice. */
    fun load(objectId: String) = ObjectIdLoader(this, objectId).run()

    // The names the first-commit steps (app.foreman.ui) read this view model by.
    internal val objectState get() = _state
    internal val objectRepository get() = repo

    internal suspend fun loadObjectTree(objectId: String) = LoadObjectTreeContinuation(this, objectId)()

}
