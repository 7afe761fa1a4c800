/*
 * Chat voice upload reply: the clip URL and its duration in seconds.
 */
package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChatVoiceUploadResponse(
    @SerialName("voice_url") val voiceUrl: String,
    @SerialName("duration_seconds") val durationSeconds: Float
)
