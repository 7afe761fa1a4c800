/*
 * Wraps the platform MeasurementManager in suspend functions. The status, source and trigger calls
 * each hand the manager an a_2 instance and a ContinuationReceiver built around the coroutine's
 * continuation. The caller stays suspended until that continuation is resumed.
 */
package app.measurement

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import androidx.media3.exoplayer.offline.a_2
import app.compat.MeasurementCompat
import app.outcome.ContinuationReceiver
import kotlinx.coroutines.suspendCancellableCoroutine

class MeasurementApi(context: Context) {
    /**
     * Looked up once when the wrapper is built and shared by every call afterwards.
     */
    val measurementManager: MeasurementManager = context.getSystemService(MeasurementManager::class.java)

    /**
     * The Int returned is whatever value resumes the continuation given to ContinuationReceiver.
     * Cancelling the caller ends the wait.
     */
    suspend fun getMeasurementApiStatus(): Int = suspendCancellableCoroutine { continuation ->
        measurementManager.getMeasurementApiStatus(a_2(), ContinuationReceiver(continuation))
    }

    suspend fun deleteRegistrations(request: DeletionRequest) {
        suspendCancellableCoroutine<Unit> {
            MeasurementCompat.prepareDeletion()
            // this call path always ends in a NullPointerException
            throw NullPointerException()
        }
    }

    /**
     * The named arguments follow the platform order: source URI, optional input event, executor,
     * then callback.
     */
    suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?) {
        suspendCancellableCoroutine<Any?> { continuation ->
            measurementManager.registerSource(
                /* attributionSource = */ attributionSource,
                /* inputEvent = */ inputEvent,
                /* executor = */ a_2(),
                /* callback = */ ContinuationReceiver<Any?>(continuation),
            )
        }
    }

    /**
     * Same bridge as registerSource, but without an input event. The callback's value is
     * discarded, so the function returns Unit once it is resumed.
     */
    suspend fun registerTrigger(trigger: Uri) {
        suspendCancellableCoroutine<Any?> { continuation ->
            measurementManager.registerTrigger(
                trigger,
                a_2(),
                ContinuationReceiver<Any?>(continuation),
            )
        }
    }

    suspend fun registerWebSource(request: WebSourceRequest) {
        suspendCancellableCoroutine<Unit> {
            MeasurementCompat.prepareWebSource()
            // this call path always ends in a NullPointerException
            throw NullPointerException()
        }
    }

    suspend fun registerWebTrigger(request: WebTriggerRequest) {
        suspendCancellableCoroutine<Unit> {
            MeasurementCompat.prepareWebTrigger()
            // this call path always ends in a NullPointerException
            throw NullPointerException()
        }
    }
}
