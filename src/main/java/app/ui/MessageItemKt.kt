/*
 * Draws a message card in Compose, and two small helpers used with it. MessageCard stacks the
 * caller's own content under a read marker, small labels and a caption strip, and uses its flags
 * to pick the card's height, corner radius, border and badges. StatusLabel is the small label that
 * MessageCard uses for both its time and "new" badges. GradientBar fills its parent with the
 * theme's two brand colours.
 */
package app.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.lambda.AppTheme

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MessageCard(
    author: String,
    timeLabel: String,
    context: String,
    modifier: Modifier = Modifier,
    isNew: Boolean = false,
    isSelected: Boolean = false,
    onClick: (() -> Unit)? = null,
    onLongClick: (() -> Unit)? = null,
    showGradient: Boolean = false,
    isRead: Boolean = false,
    action: @Composable BoxScope.() -> Unit = {},
) {
    val colors = AppTheme.colors
    // Selection enlarges the card: the corners grow from 10dp to 14dp, and further down the height
    // grows from 96dp to 148dp.
    val cardSize = if (isSelected) 14.dp else 10.dp
    val shape = RoundedCornerShape(cardSize)

    // showGradient is checked first, so a selected card with showGradient set gets the 3dp border,
    // not the 2dp one.
    val borderModifier = when {
        showGradient -> Modifier.border(3.dp, colors.success, shape)
        isSelected -> Modifier.border(2.dp, colors.success, shape)
        else -> Modifier
    }
    // Clicks are only handled when at least one callback is given
    val clickModifier = if (onClick == null && onLongClick == null) {
        Modifier
    } else {
        // combinedClickable needs a non-null onClick, so this wrapper stands in for it. With only
        // onLongClick given, a tap does nothing. Keying remember on onClick rebuilds the wrapper
        // when the callback changes.
        val handleClick = remember<() -> Unit>(onClick) { { onClick?.invoke() } }
        Modifier.combinedClickable(onLongClick = onLongClick, onClick = handleClick)
    }

    // clip comes before border and click, so both the border and the press ripple stay inside the
    // rounded shape.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(if (isSelected) 148.dp else 96.dp)
            .clip(shape)
            .then(borderModifier)
            .then(clickModifier)
    ) {
        // action is drawn first, so every later child is painted over it. Its BoxScope receiver
        // lets the caller align its content inside the card.
        action()
        // The read marker shows in two strengths. With showGradient, the whole card gets a green
        // tint and the circle is filled with a check mark. Without it, only an empty dark circle
        // appears.
        if (isRead) {
            if (showGradient) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colors.success.copy(alpha = 0.3f), RectangleShape)
                )
            }
            // Round check indicator in the top-start corner
            Box(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(6.dp)
                    .size(22.dp)
                    .clip(CircleShape)
                    .background(
                        if (showGradient) colors.success else Color.Black.copy(alpha = 0.45f),
                        RectangleShape,
                    )
                    .border(2.dp, Color.White, CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                if (showGradient) {
                    Text(
                        text = "\u2713",
                        color = Color.White,
                        fontWeight = FontWeight.Medium,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }
        }
        StatusLabel(
            text = timeLabel,
            modifier = Modifier.align(Alignment.TopEnd).padding(6.dp),
        )
        // The "new" label sits in the same top-start corner as the read circle, so it is shown
        // only on unread cards and the two never overlap.
        if (isNew && !isRead) {
            StatusLabel(
                text = "🆕 только что",
                modifier = Modifier.align(Alignment.TopStart).padding(6.dp),
                color = colors.success,
                contentColor = colors.onSuccess,
            )
        }
        // The strip fades from transparent to nearly opaque black behind the white text, so the
        // caption stays readable over any content drawn by action.
        Row(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .background(
                    Brush.verticalGradient(
                        listOf(Color.Transparent, Color.Black.copy(alpha = 0.82f))
                    )
                )
                .padding(8.dp),
            verticalAlignment = Alignment.Bottom,
        ) {
            // weight(1f) gives the text column all the width left over, so the open badge keeps
            // its natural size at the end of the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = author,
                    color = Color.White,
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.titleSmall,
                )
                Text(
                    text = context,
                    color = Color.White.copy(alpha = 0.92f),
                    style = MaterialTheme.typography.labelSmall,
                )
            }
            // The open badge appears only on the selected, taller card.
            if (isSelected) {
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .background(Color.White.copy(alpha = 0.92f), RectangleShape)
                        .padding(9.dp, 4.dp)
                ) {
                    Text(
                        text = "⤢ Открыть",
                        color = Color(0xFF0F172A),
                        fontWeight = FontWeight.Medium,
                        style = MaterialTheme.typography.labelMedium,
                    )
                }
            }
        }
    }
}
/**
 * A compact label: rounded 6dp corners, tight padding and small medium-weight text. The default
 * colours are translucent black with white text, and the card's "new" label swaps them for the
 * theme's success colours.
 */
@Composable
fun StatusLabel(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Black.copy(alpha = 0.72f),
    contentColor: Color = Color.White,
) {
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(6.dp))
            .background(color, RectangleShape)
            .padding(6.dp, 2.dp)
    ) {
        Text(
            text = text,
            color = contentColor,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}
@Composable
fun GradientBar() {
    val colors = AppTheme.colors
    // With no start or end given, linearGradient runs from the top-left corner to the bottom-right
    // corner of the area it fills.
    val gradient = Brush.linearGradient(
        colors = listOf(
            colors.brandGradientTop,
            colors.brandGradientBottom
        )
    )

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(gradient)
    )
}
