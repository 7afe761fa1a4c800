/*
 * Renders the group creation content as a LazyColumn and passes the shared name state, selected
 * index state and view model to ButtonContent without reading or changing them here.
 */
package app.messenger.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talvitor.work.presentation.screens.messenger.CreateGroupViewModel

@Composable
fun CreateGroupContentLambda(
    nameState: MutableState<String>,
    viewModel: CreateGroupViewModel,
    selectedState: MutableState<Int>
) {
    // heightIn caps the list at 400 dp, so longer content scrolls inside it.
    LazyColumn(modifier = Modifier.heightIn(max = 400.dp)) {
        ButtonContent(
            selectedState,
            nameState,
            viewModel
        )
    }
}
