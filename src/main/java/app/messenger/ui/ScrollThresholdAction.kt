/*
 * Builds the drag-end handler that calls onReveal once when the accumulated horizontal offset
 * exceeds the threshold.
 */
package app.messenger.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

/**
 * Лямбда отпускания — при превышении порога вызываем onReveal.
 */
internal fun ScrollThresholdAction(
    threshold: Float,
    isRevealed: MutableState<Boolean>,
    onReveal: () -> Unit,
    scrollState: MutableFloatState
): () -> Unit {
    return {
        if (scrollState.floatValue > threshold && !isRevealed.value) {
            isRevealed.value = true
            onReveal()
        }
        // Both values reset on every release, so each drag starts from zero; with threshold 80, an
        // offset of 95 fires onReveal, then returns to 0.
        scrollState.floatValue = 0f
        isRevealed.value = false
    }
}
