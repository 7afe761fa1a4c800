/*
 * Draws one list entry that stands in for the feed and picks one of three fixed layouts from two
 * observed states: an error block with the message and a button, an empty-feed note once loading
 * has finished, or a loading note otherwise. Because invoke reads each State's value, the entry
 * recomposes whenever either state changes.
 */
package app.curator.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.talvitor.work.presentation.screens.curator.CuratorViewModel

// Feed placeholder: error with a retry button, an empty-feed note, or a loading note
internal class CuratorListItem2(
    private val errorMessage: State<String?>,
    private val viewModel: CuratorViewModel,
    private val isLoaded: State<Boolean>,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // An error wins over isLoaded, so a failed load shows the error block even when isLoaded
        // is true.
        if (errorMessage.value != null) {
            Column {
                val textStyle = MaterialTheme.typography.bodyMedium
                Text(
                    "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u0437\u0430\u0433\u0440\u0443\u0437\u0438\u0442\u044c \u043b\u0435\u043d\u0442\u0443",
                    color = MaterialTheme.colorScheme.error,
                    style = textStyle,
                )
                // The elvis fallback only satisfies the type, because the check above has already
                // found the message non-null.
                Text(
                    errorMessage.value ?: "",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
                // The click goes to a CuratorActionHandler built with this view model and the
                // argument 1, and the button's content comes from ForemanTab.retryLabel.
                Button(
                    onClick = CuratorActionHandler(viewModel, 1),
                    content = ForemanTab.retryLabel,
                )
            }
        } else if (isLoaded.value) {
            val emptyTextStyle = MaterialTheme.typography.bodySmall
            Text(
                "\u041f\u043e\u043a\u0430 \u0442\u0438\u0445\u043e \u2014 \u0441\u043e\u0431\u044b\u0442\u0438\u044f \u043f\u043e\u044f\u0432\u044f\u0442\u0441\u044f \u0437\u0434\u0435\u0441\u044c",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = emptyTextStyle,
            )
        } else {
            val loadingTextStyle = MaterialTheme.typography.bodySmall
            Text(
                "\u0417\u0430\u0433\u0440\u0443\u0436\u0430\u0435\u043c \u043b\u0435\u043d\u0442\u0443\u2026",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = loadingTextStyle,
            )
        }
    }
}
