package app.audio

import android.content.Context
import android.media.MediaRecorder
import java.io.File

/**
 * Records one voice note into the app's cache (AAC in MP4). [start] gives the file path, or null
 * when the recorder cannot start; [stop] gives the file and its length in seconds, or null for a
 * recording too short or broken; [cancel] drops the recording.
 */
class AudioRecorder(private val context: Context) {
    var mediaRecorder: MediaRecorder? = null
        private set
    var startTime: Long = 0L
        private set
    private var file: File? = null

    /** The recorder while it records (the amplitude sampler reads its maxAmplitude). */
    val recorder: MediaRecorder? get() = mediaRecorder

    /** The loudness samples (0..100) taken while recording, for the voice message's waveform. */
    val amplitudes: MutableList<Int> = mutableListOf()

    /** How long the recording has run, in milliseconds (0 when not recording). */
    fun durationMs(): Long = if (mediaRecorder != null) System.currentTimeMillis() - startTime else 0L

    fun start(): String? {
        var tmp: File? = null
        var rec: MediaRecorder? = null
        return try {
        val out = File.createTempFile("voice_", ".m4a", context.cacheDir)
        tmp = out
        @Suppress("DEPRECATION")
        val recorder = MediaRecorder().also { rec = it }.apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setOutputFile(out.absolutePath)
            prepare()
            start()
        }
        mediaRecorder = recorder
        file = out
        startTime = System.currentTimeMillis()
        out.absolutePath
        } catch (e: Exception) {
        rec?.release()
        release()
        tmp?.delete()
        null
        }
    }

    fun stop(): Pair<File, Float>? {
        val recorder = mediaRecorder ?: return null
        val out = file
        val seconds = (System.currentTimeMillis() - startTime) / 1000f
        val ok = try { recorder.stop(); true } catch (e: RuntimeException) { false }
        release()
        if (!ok || out == null || seconds < 0.5f) { out?.delete(); return null }
        return out to seconds
    }

    fun cancel() {
        try { mediaRecorder?.stop() } catch (e: RuntimeException) { }
        release()
        file?.delete()
        file = null
    }

    fun release() {
        mediaRecorder?.release()
        mediaRecorder = null
    }
}
