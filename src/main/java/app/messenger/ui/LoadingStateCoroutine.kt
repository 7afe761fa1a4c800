package app.messenger.ui

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Обработка горизонтального свайпа: смещение копится в scrollState, при отпускании проверяется порог.
 */
private fun LoadingStateCoroutine(
    threshold: Float,
    isDismissed: MutableState<Boolean>,
    onReached: () -> Unit,
    scrollState: MutableFloatState
): suspend PointerInputScope.() -> Unit = {
    detectHorizontalDragGestures(
        onDragEnd = ScrollThresholdAction(threshold, isDismissed, onReached, scrollState),
        onDragCancel = {
            scrollState.floatValue = 0f
            isDismissed.value = false
        },
        onHorizontalDrag = { _, dragAmount ->
            scrollState.floatValue += dragAmount
        }
    )
}
