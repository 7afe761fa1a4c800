package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * Both fields are required; a body missing either fails to decode.
 */
@Serializable
data class ChatVoiceUploadResponse(
    val voiceUrl: String,
    val durationSeconds: Float
)
