package com.talvitor.work.presentation.components

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Takes no dependencies and holds no state of its own.
 */
@HiltViewModel
class PendingBadgeViewModel @Inject constructor() : ViewModel()
