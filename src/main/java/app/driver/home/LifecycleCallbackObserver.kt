/*
 * Forwards lifecycle events according to kind. When kind is 0, payload is a MapView, and start and
 * stop events go to the MapKit factory and to that view. For any other kind, holder is a
 * Lifecycle, and the payload observer is removed from it on destroy.
 */
package app.driver.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.mapview.MapView
import androidx.lifecycle.LifecycleObserver

class LifecycleCallbackObserver(
    private val kind: Int,
    private val holder: Any,
    private val payload: Any,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if payload is not a MapView.
                val mapView = payload as MapView
                when (event) {
                    Lifecycle.Event.ON_START -> {
                        // MapKit starts before the view, and on stop the view stops before MapKit.
                        // runCatching keeps a failing call from reaching the lifecycle dispatcher.
                        runCatching {
                            MapKitFactory.getInstance().onStart()
                            mapView.onStart()
                        }
                    }
                    Lifecycle.Event.ON_STOP -> {
                        runCatching {
                            mapView.onStop()
                            MapKitFactory.getInstance().onStop()
                        }
                    }
                    else -> Unit
                }
            }
            else -> {
                val lifecycle = holder as Lifecycle
                // Removing the observer on destroy means the lifecycle stops notifying it once the
                // owner is finished.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    lifecycle.removeObserver(payload as LifecycleObserver)
                }
            }
        }
    }
}
