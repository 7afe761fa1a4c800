/*
 * Renders the all-clear counterpart to the dispatch warnings: a single padded row with a check
 * icon and a success-coloured message saying the stock is enough for dispatch.
 */
package app.toolkit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.lambda.appColors

/**
 * It is a singleton object because it takes no data. Like the warning content, it is invoked
 * inside a Column's scope.
 */
object SufficientStockContent {

    @Composable
    operator fun ColumnScope.invoke() {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.padding(12.dp)
        ) {
            // The icon and the text share appColors().success. The icon has no content
            // description, so the text is the only label accessibility services announce.
            Icon(Icons.Filled.CheckCircle, null, tint = appColors().success)
            Spacer(Modifier.width(8.dp))
            Text(
                "Инвентарь достаточен для выдачи",
                color = appColors().success,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}
