package app.sync

import kotlinx.serialization.Serializable

/**
 * An action queued while offline. The serializer is the plugin's polymorphic one for this sealed
 * class: each action is written with its class name as the type.
 */
@Serializable
sealed class PendingAction {
    abstract val timestamp: Long
}
