/*
 * Renders a one-line text input row with a leading icon, an editable field, and a trailing icon
 * that empties the field. While label is empty, title is shown as a placeholder. The caller owns
 * the text: label is shown exactly as given, and every edit, including the clear, is passed back
 * through onClick. The row therefore only changes when the caller supplies a new label.
 */
package app.messenger.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.util.ComposeUiHelpers
import app.tools.ui.ComposeHelpers

@Composable
internal fun ClearActionRow(
    label: String,
    onClick: (String) -> Unit,
    title: String,
) {
    Row(
        modifier = Modifier
            .padding(14.dp, 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = ComposeHelpers.getSearchIcon(),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        Spacer(Modifier.width(10.dp))
        // weight(1f) gives the field all the width left after the leading icon, the 10 dp spacer
        // and, when present, the trailing icon, so the trailing icon stays pinned at the row's
        // end.
        Box(modifier = Modifier.weight(1f)) {
            // Placeholder shown while the field is empty
            if (label.isEmpty()) {
                // Declared before the BasicTextField in the same Box, so the field is laid over
                // this placeholder; both use 15 sp so the placeholder lines up with typed text.
                Text(
                    text = title,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 15.sp,
                )
            }
            // onValueChange hands each edit straight to onClick without storing it; if the caller
            // does not feed the new text back as label, the field keeps showing the old value.
            BasicTextField(
                value = label,
                onValueChange = onClick,
                modifier = Modifier.fillMaxWidth(),
                textStyle = MaterialTheme.typography.bodyLarge.copy(
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 15.sp,
                ),
                singleLine = true,
                cursorBrush = SolidColor(AccentColor),
            )
        }
        // The trailing icon exists only while there is text; tapping it sends an empty string
        // through onClick like any other edit, so the placeholder returns once the caller passes
        // label back empty.
        if (label.isNotEmpty()) {
            Icon(
                imageVector = ComposeUiHelpers.getCheckIcon(),
                contentDescription = "\u041e\u0447\u0438\u0441\u0442\u0438\u0442\u044c",
                modifier = Modifier
                    .size(18.dp)
                    .clickable(
                        onClick = { onClick("") },
                    ),
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}
