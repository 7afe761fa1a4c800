package com.talvitor.work.data.models

import kotlinx.serialization.Serializable

/** The text recognised in a voice recording. */
@Serializable
data class VoiceTranscriptionResponse(val text: String = "")
