package chatrequests

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The thread list's row of waiting message requests ([count] of them); a tap opens them. */
class ChatRequestsItem(private val onClick: Function0<*>?, private val count: State<*>) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        ListItem(
            headlineContent = { Text("Запросы на переписку") },
            trailingContent = { Text("${(count.value as Number).toInt()}") },
            modifier = Modifier.fillMaxWidth().clickable { onClick?.invoke() }.padding(horizontal = 4.dp),
        )
    }
}
