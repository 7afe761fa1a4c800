package app.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * [MessageCard] whose bottom layer is laid out in a row; a null [action] leaves that layer empty.
 */
@Composable
fun MessageCard(
    author: String,
    timeLabel: String,
    context: String,
    modifier: Modifier,
    isNew: Boolean,
    isSelected: Boolean,
    onClick: (() -> Unit)?,
    onLongClick: (() -> Unit)?,
    showGradient: Boolean,
    isRead: Boolean,
    action: (@Composable RowScope.() -> Unit)?,
) {
    val boxContent: @Composable BoxScope.() -> Unit = { if (action != null) Row(content = action) }
    MessageCard(author, timeLabel, context, modifier, isNew, isSelected, onClick, onLongClick, showGradient, isRead, boxContent)
}

/** Draws nothing: the empty content of a slot. */
@Composable
fun EmptyContentLambda() {
}
