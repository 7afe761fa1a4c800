package gestures

/** The scroll direction of a scrollable container. */
typealias Orientation = androidx.compose.foundation.gestures.Orientation
