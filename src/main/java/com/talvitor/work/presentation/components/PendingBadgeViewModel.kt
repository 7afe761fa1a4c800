package com.talvitor.work.presentation.components

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

/**
 * Takes no dependencies; its factory hands it the offline queue's pending count.
 */
@HiltViewModel
class PendingBadgeViewModel @Inject constructor() : ViewModel() {
    /** The number of actions waiting to be sent, 0 until the queue first reports. */
    lateinit var pendingCount: StateFlow<Int>
        internal set
}
