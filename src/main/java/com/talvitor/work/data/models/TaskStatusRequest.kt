package com.talvitor.work.data.models

import kotlinx.serialization.Serializable

/** The new status of a maintenance task. */
@Serializable
data class TaskStatusRequest(val status: String)
