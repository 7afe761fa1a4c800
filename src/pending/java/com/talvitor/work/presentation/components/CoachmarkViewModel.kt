package com.talvitor.work.presentation.components

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.session.PreferencesStore

/**
 * Hilt supplies the preferences store. This view model exposes no state.
 */
@HiltViewModel
class CoachmarkViewModel @Inject constructor(
    private val prefs: PreferencesStore,
) : ViewModel()
