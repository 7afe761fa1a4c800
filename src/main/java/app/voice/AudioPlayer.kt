package app.voice

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput

/**
 * A voice message's player (app.audio.ui.AudioPlayer) as the messenger's bubble calls it: the
 * waveform's levels are fractions, the transcript is shown under it, and the first touch of a voice
 * not played yet reports it through [onPlayed].
 */
@Composable
fun AudioPlayer(
    audioUrl: String,
    duration: Float?,
    isFromMe: Boolean,
    modifier: Modifier = Modifier,
    waveform: List<Float>? = null,
    transcriptText: String? = null,
    isPlayed: Boolean = false,
    onPlayed: () -> Unit = {},
) = app.audio.ui.AudioPlayer(
    voiceUrl = audioUrl,
    durationSeconds = duration,
    selected = isFromMe,
    modifier = modifier.pointerInput(isPlayed) {
        awaitEachGesture {
            awaitFirstDown(requireUnconsumed = false)
            if (!isPlayed) onPlayed()
        }
    },
    levels = waveform?.map { (it * 100).toInt() },
    title = transcriptText,
)
