/*
 * Holds fixed composable labels for the report dialog buttons. Each is a RowScope lambda, so it
 * can be passed directly as a Material3 Button's content.
 */
package app.reports

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download

object ReportDialogButtons {

    val selectButtonLabel: @Composable RowScope.() -> Unit = {
        Text("Выбрать")
    }

    val cancelButtonLabel: @Composable RowScope.() -> Unit = {
        Text("Отмена")
    }

    /**
     * The icon, an 8dp gap and the text sit side by side in the button row. The icon needs no
     * description because the text names the action.
     */
    val generateButtonLabel: @Composable RowScope.() -> Unit = {
            Icon(
                imageVector = Icons.Filled.Download,
                contentDescription = null
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text("Сформировать отчет")
    }
}
