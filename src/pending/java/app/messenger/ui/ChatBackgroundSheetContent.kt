/*
 * Builds the body of the chat background bottom sheet: a bold title, then a horizontally scrolling
 * row of choices. The row's content comes from SwitchActionLambda, which receives the colours, the
 * coroutine scope, the context, the shared Boolean state and 14.
 */
package app.messenger.ui

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.buttons.SwitchActionLambda
import kotlinx.coroutines.CoroutineScope

/** Content of the chat background bottom sheet: a title followed by the list of options. */
@Composable
private fun ColumnScope.ChatBackgroundSheetContent(
    style: ColorsLocal,
    scope: CoroutineScope,
    context: Context,
    value: MutableState<Boolean>
) {
    // The start padding indents the title, and the bottom padding separates it from the row of
    // choices beneath it.
    Text(
        text = "Фон чата",
        modifier = Modifier.padding(start = 22.dp, bottom = 6.dp),
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = 17.sp,
        fontWeight = FontWeight.Bold
    )
    // The bottom padding keeps space below the row inside the sheet. Which items the row shows,
    // and what tapping one changes, is decided entirely by SwitchActionLambda.
    LazyRow(
        modifier = Modifier.padding(bottom = 24.dp),
        content = SwitchActionLambda(style, scope, context, value, 14)
    )
}
