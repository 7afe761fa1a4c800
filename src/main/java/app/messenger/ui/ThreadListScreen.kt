/*
 * Draws a one-line search row for the chat list: a search icon, a text field and a clear icon. The
 * text shown always comes from queryState. Typing only reaches it through viewModel.updateQuery,
 * so the field updates only once the view model writes the new query back into that state.
 * Clearing uses the same path with an empty string.
 */
package app.messenger.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.lambda.AppColorsLocal
import app.lambda.AppTypographyLocal
import com.talvitor.work.presentation.screens.messenger.ThreadListViewModel

@Composable
private fun ThreadListScreen(
    queryState: State<String>,
    viewModel: ThreadListViewModel,
) {
    Row(
        modifier = Modifier.padding(
            horizontal = 16.dp,
            vertical = 12.dp,
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = searchIcon(),
            contentDescription = null,
            modifier = Modifier.size(19.dp),
            tint = AppColorsLocal.current.onSurfaceVariant,
        )
        Spacer(Modifier.width(11.dp))
        // The weight gives the field all the row width left after the icons, so the clear icon
        // stays at the right edge.
        Box(Modifier.weight(1f)) {
            // Placeholder shown under the field while the query is empty
            if (queryState.value.isEmpty()) {
                Text("Поиск по чатам", color = AppColorsLocal.current.onSurfaceVariant, fontSize = 15.sp)
            }
            BasicTextField(
                value = queryState.value,
                onValueChange = viewModel::updateQuery,
                modifier = Modifier.fillMaxWidth(),
                textStyle = AppTypographyLocal.current.bodyLarge.copy(
                    color = AppColorsLocal.current.onSurface,
                    fontSize = 15.sp,
                ),
                singleLine = true,
                cursorBrush = SolidColor(AccentColor),
            )
        }
        // The clear icon is absent for an empty query, so a tap can never send an empty string
        // that is already set.
        if (queryState.value.isNotEmpty()) {
            Icon(
                imageVector = clearIcon(),
                contentDescription = "Очистить",
                modifier = Modifier
                    .size(18.dp)
                    .clickable { viewModel.updateQuery("") },
                tint = AppColorsLocal.current.onSurfaceVariant,
            )
        }
    }
}
