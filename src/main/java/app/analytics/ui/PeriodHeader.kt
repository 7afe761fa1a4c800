/*
 * Renders a chat entry's header. The question appears in 13sp text. Below it, in 10sp text, a
 * fixed prefix is followed by the entry's period label. Both lines use the theme's
 * on-primary-container color.
 */
package app.analytics.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun PeriodHeader(state: ChatEntry) {
    Column(
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 9.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = state.question,
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            fontSize = 13.sp,
        )
        Text(
            text = "период: ${state.period.label.lowercase()}",
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            fontSize = 10.sp,
        )
    }
}
