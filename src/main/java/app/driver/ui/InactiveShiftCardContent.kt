/*
 * Renders a stateless card body with fixed text: a small spaced-out caption, a bold line saying
 * the driver is not on shift, and a muted note that no shift was opened today.
 */
package app.driver.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class InactiveShiftCardContent {

        /**
         * Content is an extension on ColumnScope declared inside the class, so a caller needs both
         * a Column scope and an InactiveShiftCardContent instance as receivers, for example by
         * calling it inside with(instance) within a Column.
         */
        @Composable
        fun ColumnScope.Content() {
            Column(modifier = Modifier.padding(16.dp)) {
                Text("АКТИВНАЯ СМЕНА", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelSmall.copy(letterSpacing = 0.6.sp))
                Spacer(Modifier.height(8.dp))
                Text("⚪️ Не на смене", fontWeight = FontWeight.Bold)
                Text("Водитель не открыл смену сегодня", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
