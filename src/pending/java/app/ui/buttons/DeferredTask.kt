/*
 * Runs one of three jobs, picked by value, by casting the five untyped constructor arguments to
 * the types that job needs. Value 0 binds a camera preview and a QR analyzer to a lifecycle. Value
 * 1 updates a uniquely named periodic work entry or enqueues it anew. Any other value passes the
 * arguments to DefaultAudioSink.a. What each field means depends on the branch; for example,
 * camera holds an ExecutorService in branch 0, an enqueue function in branch 1 and an
 * AudioTrackConfig otherwise. Arguments that do not match the chosen branch fail with a
 * ClassCastException only when run is called.
 */
package app.ui.buttons

import android.media.AudioTrack
import android.os.Handler
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.util.ConditionVariable
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.audio.DefaultAudioSink
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkSpec
import java.util.concurrent.ExecutorService

class DeferredTask(
    val x: Any?,
    val y: Any?,
    val param3: Any?,
    val camera: Any?,
    val executor: Any?,
    val value: Int,
) : Runnable {
    override fun run() {
        when (value) {
            // Binds the camera preview and the QR analyzer to the lifecycle
            0 -> {
                val future = x as t5.s_2
                val lifecycleOwner = y as LifecycleOwner
                val previewView = param3 as PreviewView
                @Suppress("UNCHECKED_CAST")
                val onQrCodeScanned = executor as (String) -> Unit
                val cameraProvider = future.get() as ProcessCameraProvider
                val preview = Preview.Builder().build()
                preview.setSurfaceProvider(previewView.getSurfaceProvider())
                // KEEP_ONLY_LATEST drops frames that arrive while the analyzer is still busy, so
                // scanning works on the newest frame instead of a queue.
                val imageAnalysis = ImageAnalysis.Builder().setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build()
                // Frames are analyzed on the executor passed in the camera field, and each decoded
                // string goes to onQrCodeScanned.
                imageAnalysis.setAnalyzer(camera as ExecutorService, QrCodeAnalyzer(onQrCodeScanned))
                try {
                    // Clearing every earlier binding first leaves only this preview and analysis
                    // bound to the back camera.
                    cameraProvider.unbindAll()
                    cameraProvider.bindToLifecycle(lifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, imageAnalysis)
                } catch (exc: java.lang.Exception) {
                    // A binding failure is only logged, so run returns normally with nothing
                    // bound.
                    android.util.Log.e("DeferredTask", "Camera use case binding failed", exc)
                }
            }
            // Updates the existing uniquely named periodic work, or enqueues it anew
            1 -> {
                val workManager = x as M2.v_2
                val name = y as String
                val operation = param3 as J.x_2
                val enqueueNew = camera as Function0<*>
                val workRequest = executor as androidx.work.L_2
                
                val database: WorkDatabase = workManager.c
                val workSpecDao = database.v() as U2.o_2
                // l(name) yields the id/state entries registered under name; their count decides
                // the branch below.
                val idAndStates = workSpecDao.l(name)
                
                // More than one entry is treated as a chain; the error is reported through
                // operation.H rather than thrown.
                if (idAndStates.size > 1) {
                    operation.H(androidx.work.z_2(UnsupportedOperationException("Can't apply UPDATE policy to the chains of work.")))
                }
                else {
                    // With no entry, the work is enqueued fresh; with exactly one, the update path
                    // runs.
                    val current = idAndStates.firstOrNull() as U2.k_2?
                    if (current == null) {
                        enqueueNew()
                    }
                    else {
                        val id = current.a
                        val workSpec = workSpecDao.k(id)
                        if (workSpec == null) {
                            // An id that is listed but has no WorkSpec is reported as an
                            // IllegalStateException.
                            operation.H(androidx.work.z_2(IllegalStateException("WorkSpec with $id, that matches a name \"$name\", wasn't found")))
                        }
                        else if (!workSpec.d()) {
                            // When d() returns false, the update is refused, because the existing
                            // work's type does not match.
                            operation.H(androidx.work.z_2(UnsupportedOperationException("Can't update OneTimeWorker to Periodic Worker. Update operation must preserve worker's type.")))
                        }
                        else {
                            // When the state field equals 6, the entry is passed to c(id) and
                            // enqueued anew instead of being updated in place.
                            if (current.b == 6) {
                                workSpecDao.c(id)
                                enqueueNew()
                            }
                            else {
                                // The new spec is taken from workRequest.b but keeps the existing
                                // id from current.a, so the named entry is replaced rather than
                                // duplicated.
                                val updatedWorkSpec = WorkSpec.b(workRequest.b, current.a, 0, null, null, 0, 0L, 0, 0, 0L, 0, 8388606)
                                try {
                                    val processor = workManager.f
                                    val configuration = workManager.b
                                    val schedulers = workManager.e
                                    // Success is reported as C_2.R0, and any Throwable from this
                                    // call is wrapped in z_2 and reported through the same
                                    // operation.
                                    android.support.v4.media.session.b_2.I(processor, database, configuration, schedulers, updatedWorkSpec, workRequest.c)
                                    operation.H(androidx.work.C_2.R0)
                                }
                                catch (th: java.lang.Throwable) {
                                    operation.H(androidx.work.z_2(th))
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                val audioTrack = x as AudioTrack
                val listener = y as AudioSink.Listener
                val handler = param3 as Handler
                val audioTrackConfig = camera as AudioSink.AudioTrackConfig
                val conditionVariable = executor as ConditionVariable
                // The five arguments are forwarded unchanged in constructor order.
                DefaultAudioSink.a(audioTrack, listener, handler, audioTrackConfig, conditionVariable)
            }
        }
    }
}
