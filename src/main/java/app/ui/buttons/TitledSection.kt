/*
 * Draws a full-width row with the title, upper-cased and kept to one line, and puts the optional
 * trailing content at the far end.
 */
package app.ui.buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

/**
 * Заголовок секции: [title] в верхнем регистре в одну строку,
 * у правого края — необязательный [content].
 */
@Composable
fun TitledSection(title: String, modifier: Modifier = Modifier, content: (@Composable () -> Unit)? = null) {
	// SpaceBetween pushes the title and the content to opposite edges, and CenterVertically lines
	// them up when their heights differ.
	Row(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        // softWrap false together with maxLines 1 keeps a long title on one line, cut with an
        // ellipsis, instead of making the row taller.
        Text(
            text = title.uppercase(),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = MaterialTheme.typography.labelSmall.copy(letterSpacing = 0.5.sp),
        )
        // When content is null nothing is drawn here, so the title is the row's only child.
        content?.invoke()
    }
}
