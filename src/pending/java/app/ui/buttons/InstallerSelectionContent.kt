/*
 * Shows a selection screen with a header that has a close action, a search field bound to
 * searchQuery, and then a spinner, an empty-state message or a scrollable list, followed by a
 * footer button. Typing only writes searchQuery.value; members is drawn exactly as given, so any
 * filtering by the query happens wherever members is produced. Tapping a row calls onMemberClick
 * with that row's element, and both the header icon and the footer button call onBack.
 */
package app.ui.buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * The only state is searchQuery, which the caller owns and which this function both reads and
 * writes, so changing it from either side recomposes the field, the clear button and the
 * empty-state choice.
 */
@Composable
fun InstallerSelectionContent(
    isLoading: Boolean,
    members: List<Any?>,
    onBack: () -> Unit,
    searchQuery: MutableState<String>,
    onMemberClick: (Any?) -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(24.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "\u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u043c\u043e\u043d\u0442\u0430\u0436\u043d\u0438\u043a\u0430",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.headlineSmall
            )
            IconButton(onClick = onBack, content = InstallerSelectionLambdas.headerAction)
        }

        // Every edit is written straight back into searchQuery. The trailing clear button appears
        // only while the value is non-empty, and tapping it resets the value to "".
        OutlinedTextField(
            value = searchQuery.value,
            onValueChange = { searchQuery.value = it },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
            placeholder = InstallerSelectionLambdas.searchPlaceholder,
            leadingIcon = InstallerSelectionLambdas.searchLeadingIcon,
            trailingIcon = {
                if (searchQuery.value.isNotEmpty()) {
                    IconButton(onClick = { searchQuery.value = "" }) {
                        Icon(imageVector = Icons.Default.Clear, contentDescription = null)
                    }
                }
            },
            singleLine = true
        )

        Spacer(modifier = Modifier.height(16.dp))

        when {
            // isLoading is checked first, so the spinner replaces the list even when members is
            // non-empty.
            isLoading -> {
                Box(
                    modifier = Modifier.fillMaxWidth().height(200.dp),
                    contentAlignment = Alignment.Center
                ) { CircularProgressIndicator() }
            }

            // The empty state picks its icon and message from searchQuery.value.isBlank(): one
            // pair when there is no query, another when a query matched nothing. Because the clear
            // button tests isNotEmpty, a query of "  " shows the clear button together with the
            // no-query message.
            members.isEmpty() -> {
                Box(
                    modifier = Modifier.fillMaxWidth().height(200.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Column(
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Icon(
                            imageVector = if (searchQuery.value.isBlank()) N.d_2.s() else N.h_2.N(),
                            contentDescription = null,
                            modifier = Modifier.size(48.dp),
                            tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f)
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                        Text(
                            text = if (searchQuery.value.isBlank()) "\u041d\u0435\u0442 \u0447\u043b\u0435\u043d\u043e\u0432 \u043a\u043e\u043c\u0430\u043d\u0434\u044b" else "\u041f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u0435\u043b\u0438 \u043d\u0435 \u043d\u0430\u0439\u0434\u0435\u043d\u044b",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodyLarge
                        )
                    }
                }
            }

            else -> {
                LazyColumn(
                    modifier = B.E_2.a(Modifier.fillMaxWidth()),
                    contentPadding = PaddingValues(horizontal = 24.dp, vertical = 8.dp)
                ) {
                    // Each row's click lambda captures its own member, so onMemberClick receives
                    // the element itself, not its index.
                    items(members) { member ->
                        InstallerListItem(member = member, onClick = { onMemberClick(member) })
                    }
                }
            }
        }

        // Modifier.align(Alignment.End) is the ColumnScope version, so the footer button sits at
        // the column's end below whichever branch is shown, including the spinner and the empty
        // state.
        TextButton(
            onClick = onBack,
            modifier = Modifier.align(Alignment.End).padding(horizontal = 24.dp, vertical = 16.dp),
            content = InstallerSelectionLambdas.footerButtonContent
        )
    }
}
