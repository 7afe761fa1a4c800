package com.talvitor.work.presentation.components

import app.ui.buttons.ScheduleState

/** The incoming batches' refresh ([ScheduleState.loading]) and list ([ScheduleState.batches]). */
internal fun ScheduleState.copy(isRefreshing: Boolean = loading, incoming: List<com.talvitor.work.data.models.IncomingBatchDto> = batches, error: String? = this.error) =
    copy(loading = isRefreshing, batches = incoming, error = error)
