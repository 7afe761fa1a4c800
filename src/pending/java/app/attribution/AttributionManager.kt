/*
 * Adapts MeasurementApi calls to FutureSupplier results. Each working method starts the call with
 * async in a fresh CoroutineScope on Dispatchers.Default and passes the Deferred to
 * UiHelpers.asListenableFuture. No state is kept beyond the injected service, so calls are
 * independent and may run at the same time.
 */
package app.attribution

import android.net.Uri
import android.view.InputEvent
import app.compose.util.UiHelpers
import app.concurrent.FutureSupplier
import app.measurement.DeletionRequest
import app.measurement.MeasurementApi
import app.measurement.WebSourceRequest
import app.measurement.WebTriggerRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class AttributionManager(private val service: MeasurementApi) : app.attribution.AttributionApi() {
    /**
     * The future resolves to the service's measurement API status.
     */
    override fun fetchCount(): FutureSupplier<Int> {
        return UiHelpers.asListenableFuture(
                CoroutineScope(Dispatchers.Default)
                .async { service.getMeasurementApiStatus() }
        )
    }

    fun registerSource(
        attributionSource: Uri,
        event: InputEvent?,
    ): FutureSupplier<Unit> {
        return UiHelpers.asListenableFuture(
                CoroutineScope(Dispatchers.Default)
                .async { service.registerSource(attributionSource, event) }
        )
    }

    override fun registerTrigger(trigger: Uri): FutureSupplier<Unit> {
        return UiHelpers.asListenableFuture(
                CoroutineScope(Dispatchers.Default).async { service.registerTrigger(trigger) }
        )
    }

    fun deleteRegistrations(deletionRequest: DeletionRequest): FutureSupplier<Unit> {
        throw NullPointerException()
    }

    fun registerWebSource(request: WebSourceRequest): FutureSupplier<Unit> {
        throw NullPointerException()
    }

    fun registerWebTrigger(request: WebTriggerRequest): FutureSupplier<Unit> {
        throw NullPointerException()
    }
}
