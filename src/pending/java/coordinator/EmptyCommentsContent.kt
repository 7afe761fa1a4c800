/*
 * Shows a padded single-row placeholder for an empty comments list: a faded comment icon, an 8dp
 * gap, then the "no comments added" text. Because it extends ColumnScope, it can only be called
 * from inside a Column.
 */
package coordinator

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import commenticons.CommentIcons

@Composable
private fun ColumnScope.EmptyCommentsContent() {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.padding(16.dp)
    ) {
        // The icon has a null contentDescription, so accessibility services skip it and only the
        // text is announced.
        Icon(
            imageVector = CommentIcons.commentIcon(),
            contentDescription = null,
            modifier = Modifier,
            tint = MaterialTheme.colorScheme.s.copy(alpha = 0.5f)
        )
        Spacer(Modifier.size(8.dp))
        Text(
            text = "Комментарии не добавлены",
            color = MaterialTheme.colorScheme.s
        )
    }
}
