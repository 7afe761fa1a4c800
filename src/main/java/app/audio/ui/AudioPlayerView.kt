/*
 * Renders one voice clip as a row with an ExoPlayer built per URL, a play/pause button, a tappable
 * waveform, a time label and a 1x/2x speed toggle, plus either a title box or an action button
 * below. The play button flips isPlaying and drives the player. While playing, a coroutine copies
 * the player position into positionMs and progress, which the waveform and label read. Tapping the
 * waveform seeks and writes the same two values, and the end-of-clip listener resets all three.
 * The waveform comes from the given levels, or else from URL-seeded random samples, and passes
 * through toRmsWaveform before WaveformBars draws it.
 */
package app.audio.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import java.util.Random
import kotlinx.coroutines.delay

@Composable
fun AudioPlayer(
    voiceUrl: String,
    durationSeconds: Float?,
    selected: Boolean,
    modifier: Modifier = Modifier,
    levels: List<Int>? = null,
    title: String? = null,
    showProgress: Boolean = false,
    onAction: (() -> Unit)? = null
) {
    val context = LocalContext.current
    // A new player is built whenever voiceUrl changes, and the DisposableEffect below uses the
    // same key, so each built player is released on URL change or when the composable leaves
    // composition.
    val player = remember(voiceUrl) {
        ExoPlayer.Builder(context).build().apply {
            setMediaItem(MediaItem.fromUri(voiceUrl))
            prepare()
        }
    }
    DisposableEffect(voiceUrl) { onDispose { player.release() } }

    var isPlaying by remember { mutableStateOf(false) }
    var progress by remember { mutableFloatStateOf(0f) }
    var positionMs by remember { mutableLongStateOf(0L) }
    // This is the fallback length for when the player does not yet report a positive duration:
    // 2.5f gives 2500 ms, and null gives 0.
    val safeDurationMs = ((durationSeconds ?: 0f) * 1000).toLong()

    // Rewinds to the start once the clip has played to the end
    DisposableEffect(player) {
        val listener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_ENDED) {
                    // Clearing isPlaying first cancels the polling effect and turns the button
                    // back to play.
                    isPlaying = false
                    player.pause()
                    player.seekTo(0)
                    positionMs = 0L
                    progress = 0f
                }
            }
        }
        // The listener is removed on dispose so that a replaced player stops writing into this
        // composable's state.
        player.addListener(listener)
        onDispose { player.removeListener(listener) }
    }

    // Polls the playback position while playing
    LaunchedEffect(isPlaying) {
        // A change of isPlaying restarts this effect, so the loop runs only while playback is on.
        while (isPlaying) {
            positionMs = player.currentPosition
            // Before the media length is known, player.duration is a negative unset value, so the
            // passed-in length is used instead.
            val total = player.duration.takeIf { it > 0 } ?: safeDurationMs
            // For example, position 1500 of total 3000 gives 0.5; the clamp keeps the bar full if
            // the position overruns a fallback length.
            progress = if (total <= 0) 0f else (positionMs.toFloat() / total.toFloat()).coerceIn(0f, 1f)
            delay(100)
        }
    }

    val contentColor = if (selected) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.primary
    val trackColor = if (selected) {
        MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.3f)
    } else {
        MaterialTheme.colorScheme.primary.copy(alpha = 0.2f)
    }
    var playbackSpeed by remember { mutableFloatStateOf(1f) }

    Column(modifier = modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The flag is flipped first, and the player is then told to play or pause according to
            // the new value.
            IconButton(
                onClick = { isPlaying = !isPlaying; if (isPlaying) player.play() else player.pause() },
                modifier = Modifier.size(36.dp)
            ) {
                Icon(
                    imageVector = if (isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                    contentDescription = null,
                    tint = contentColor
                )
            }

            val waveform = remember(voiceUrl, levels) {
                if (levels != null && levels.isNotEmpty()) {
                    val size = levels.size
                    // Each level is clamped to 0..100 and scaled to the Short range, so 50 becomes
                    // 0.5 * 32767 = 16383.
                    val samples = ShortArray(size) { i -> ((levels[i].coerceIn(0, 100) / 100f) * Short.MAX_VALUE).toInt().toShort() }
                    // The point count is capped at 60 but never exceeds the level count, so 20
                    // levels give 20 points.
                    toRmsWaveform(samples, targetPoints = minOf(60, size))
                } else {
                    // Pseudo-waveform seeded by the URL so the same clip always looks the same
                    val rnd = Random(voiceUrl.hashCode().toLong())
                    val baseAmp = Short.MAX_VALUE
                    // The 360 samples follow a half sine that peaks mid-clip and is floored at
                    // 0.15 near the edges, which keeps the ends visible.
                    val samples = ShortArray(360) { i ->
                        val env = kotlin.math.sin((i.toFloat() / 360 * Math.PI).toFloat()).coerceAtLeast(0.15f)
                        // Jitter lies between 0.4 and 1.0 times the envelope, and the result is
                        // scaled to 0.8 of the Short maximum.
                        val jitter = (0.4f + rnd.nextFloat() * 0.6f) * env
                        (jitter * baseAmp * 0.8f).toInt().coerceIn(-Short.MAX_VALUE.toInt(), Short.MAX_VALUE.toInt()).toShort()
                    }
                    toRmsWaveform(samples, targetPoints = 60)
                }
            }

            Box(
                modifier = Modifier
                    .weight(1f)
                    .pointerInput(player) {
                        // The tap x over the box width gives the fraction: a tap at 150 px of 300
                        // with a 4000 ms total seeks to 2000 ms. State is set directly because the
                        // poller does not run while paused.
                        detectTapGestures { offset ->
                            val newProgress = (offset.x / size.width).coerceIn(0f, 1f)
                            // The tap is scaled against player.duration, or the passed-in
                            // duration while the media length is not known.
                            val total = player.duration.takeIf { it > 0 } ?: safeDurationMs
                            val target = (total * newProgress).toLong()
                            player.seekTo(target)
                            positionMs = target
                            progress = newProgress
                        }
                    }
            ) {
                WaveformBars(
                    levels = waveform,
                    progress = progress,
                    activeColor = contentColor,
                    inactiveColor = trackColor,
                    height = 32.dp
                )
            }

            // Despite the name, this shows elapsed time once the clip is playing or has moved, and
            // the full length otherwise. For example, positionMs 75000 shows 1:15.
            val totalDurationSeconds = ((if (isPlaying || positionMs > 0) positionMs else safeDurationMs) / 1000).toInt()
            val safeTotal = totalDurationSeconds.coerceAtLeast(0)
            val minutes = safeTotal / 60
            val seconds = safeTotal % 60
            Text(
                text = String.format("%d:%02d", minutes, seconds),
                modifier = Modifier.padding(start = 4.dp),
                color = contentColor.copy(alpha = 0.8f),
                style = MaterialTheme.typography.labelSmall
            )

            // The speed toggles between 1 and 2, and the label reads "1.0x" or "2.0x" because a
            // Float is interpolated.
            Surface(
                onClick = {
                    playbackSpeed = if (playbackSpeed == 1f) 2f else 1f
                    player.setPlaybackSpeed(playbackSpeed)
                },
                modifier = Modifier.padding(start = 6.dp),
                shape = CircleShape,
                color = contentColor.copy(alpha = 0.15f)
            ) {
                Text(
                    text = "${playbackSpeed}x",
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
                    color = contentColor,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
        // A non-blank title takes precedence, so the action button appears only when there is no
        // title.
        if (!title.isNullOrBlank()) {
            Surface(
                modifier = Modifier.fillMaxWidth().padding(top = 2.dp, bottom = 4.dp),
                shape = MaterialTheme.shapes.small,
                color = contentColor.copy(alpha = 0.1f)
            ) {
                Text(
                    text = title,
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 6.dp),
                    color = if (selected) contentColor else MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        } else if (onAction != null) {
            Row(modifier = Modifier.padding(bottom = 2.dp), verticalAlignment = Alignment.CenterVertically) {
                // While showProgress is true, the button shows a spinner and clicks do nothing.
                Surface(
                    onClick = { if (!showProgress) onAction() },
                    shape = CircleShape,
                    color = contentColor.copy(alpha = 0.12f)
                ) {
                    if (showProgress) {
                        CircularProgressIndicator(
                            modifier = Modifier.padding(6.dp).size(16.dp),
                            color = contentColor,
                            strokeWidth = 2.dp
                        )
                    } else {
                        Icon(
                            imageVector = Icons.Filled.MoreHoriz,
                            contentDescription = null,
                            modifier = Modifier.padding(4.dp),
                            tint = contentColor
                        )
                    }
                }
            }
        }
    }
}
