/*
 * Renders a single-line outlined text field bound to query, followed by a horizontal row of filter
 * chips. Every keystroke writes its value straight into query, so composables that read that state
 * recompose. onQueryChange is a nullable string state; ObjectsScreenBody passes its filter state
 * here, and it goes with state to FilterChipsContent.
 */
package app.ui.objects

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.signup.ContentLambda
import app.ui.filters.FilterChipsContent

class SearchFieldContent(
    private val query: MutableState<String>,
    private val onQueryChange: MutableState<String?>,
    private val state: State<CuratorObjectsUiState>
) {
    @Composable
    operator fun invoke() {
        Column(modifier = Modifier.padding(16.dp)) {
            // The placeholder and leading icon are shared values from ObjectsScreenLambdas, and
            // the trailing icon is built by ContentLambda from the query state itself.
            OutlinedTextField(
                value = query.value,
                onValueChange = { value -> query.value = value },
                modifier = Modifier.fillMaxWidth(),
                placeholder = ObjectsScreenLambdas.placeholder,
                leadingIcon = ObjectsScreenLambdas.leadingIcon,
                trailingIcon = ContentLambda(query, 10),
                singleLine = true,
                shape = MaterialTheme.shapes.medium
            )
            Spacer(modifier = Modifier.height(12.dp))
            // The chip row is given the same filter state and UI state that the field sits beside,
            // with 8dp between items.
            LazyRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                content = FilterChipsContent(onQueryChange, state)
            )
        }
    }
}
