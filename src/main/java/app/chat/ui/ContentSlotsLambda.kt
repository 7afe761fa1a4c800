/*
 * Holds a fixed set of thirteen arguments and, when invoked as a composable, forwards them
 * unchanged to one of two composables chosen by variant: 0 selects PhotoMessage and any other
 * value selects MessageAttachment. It adds no state or logic of its own.
 */
package app.chat.ui

import android.net.Uri
import androidx.compose.runtime.Composable

class ContentSlotsLambda(
    private val text: String,
    private val onTextChange: (String) -> Unit,
    private val onAction: () -> Unit,
    private val onSecondaryAction: () -> Unit,
    private val imageUri: Uri?,
    private val onImageAction: () -> Unit,
    private val enabled: Boolean,
    private val selected: Boolean,
    private val visible: Boolean,
    private val timeoutMillis: Long,
    private val onStartAction: () -> Unit,
    private val onStopAction: () -> Unit,
    private val onCancelAction: () -> Unit,
    private val variant: Int,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Arguments are passed by position, so both target signatures must keep this exact order;
        // swapping two parameters of the same type in either, such as enabled and selected, would
        // silently swap their values.
        when (variant) {

            0 -> PhotoMessage(
                text,
                onTextChange,
                onAction,
                onSecondaryAction,
                imageUri,
                onImageAction,
                enabled,
                selected,
                visible,
                timeoutMillis,
                onStartAction,
                onStopAction,
                onCancelAction
            )
            else -> MessageAttachment(
                text,
                onTextChange,
                onAction,
                onSecondaryAction,
                imageUri,
                onImageAction,
                enabled,
                selected,
                visible,
                timeoutMillis,
                onStartAction,
                onStopAction,
                onCancelAction
            )
        }
    }
}
