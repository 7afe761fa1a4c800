package app.audio.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

/**
 * The RMS of [samples] in [targetPoints] equal buckets, each scaled to 0..1 against the loudest
 * bucket (all 0 for silence).
 */
fun toRmsWaveform(samples: ShortArray, targetPoints: Int): List<Float> {
    if (samples.isEmpty() || targetPoints <= 0) return emptyList()
    val chunk = max(1, samples.size / targetPoints)
    val rms = FloatArray(targetPoints) { i ->
        val start = i * chunk
        val end = min(samples.size, start + chunk)
        if (start >= end) 0f else {
            var sum = 0.0
            for (j in start until end) sum += samples[j].toDouble() * samples[j]
            sqrt(sum / (end - start)).toFloat()
        }
    }
    val peak = rms.maxOrNull() ?: 0f
    return rms.map { if (peak > 0f) it / peak else 0f }
}

/**
 * Vertical bars, one a level (0..1), over the full width; the bars left of [progress] (0..1) are
 * drawn in [activeColor], the rest in [inactiveColor].
 */
@Composable
fun WaveformBars(levels: List<Float>, progress: Float, activeColor: Color, inactiveColor: Color, height: Dp) {
    Canvas(modifier = Modifier.fillMaxWidth().height(height)) {
        if (levels.isEmpty()) return@Canvas
        val slot = size.width / levels.size
        val barWidth = slot * 0.6f
        levels.forEachIndexed { i, level ->
            val barHeight = max(size.height * 0.1f, size.height * level.coerceIn(0f, 1f))
            val played = (i + 0.5f) / levels.size <= progress
            drawRoundRect(
                color = if (played) activeColor else inactiveColor,
                topLeft = Offset(i * slot + (slot - barWidth) / 2f, (size.height - barHeight) / 2f),
                size = Size(barWidth, barHeight),
                cornerRadius = CornerRadius(barWidth / 2f, barWidth / 2f),
            )
        }
    }
}

/** The voice player as the chat's message items name it: [AudioPlayer] for [voiceUrl]. */
@Composable
fun AudioPlayerView(voiceUrl: String, durationSeconds: Int?, selected: Boolean) =
    AudioPlayer(voiceUrl, durationSeconds?.toFloat(), selected)

/** [AudioPlayer] for a message whose length the server gives in whole seconds. */
@Composable
fun AudioPlayer(voiceUrl: String, durationSeconds: Int?, selected: Boolean) =
    AudioPlayer(voiceUrl, durationSeconds?.toFloat(), selected, Modifier)
