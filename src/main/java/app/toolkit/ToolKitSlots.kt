package app.toolkit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Inventory2
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Slot contents of the kit cards. */
object Colors {
    /** The kit's icon inside its tinted badge. */
    val iconBadgeContent: @Composable () -> Unit = {
        Icon(Icons.Filled.Inventory2, contentDescription = null, tint = MaterialTheme.colorScheme.primary, modifier = Modifier.padding(8.dp))
    }

    /** Picks every delivered line of the batch (ToolKitBatchAction 0). */
    val firstButtonContent: @Composable RowScope.() -> Unit = { Text("Все доставленные") }

    /** Clears the pick (ToolKitBatchAction 1). */
    val secondButtonContent: @Composable RowScope.() -> Unit = { Text("Снять выбор") }

    /** The dispatch settings' name field. */
    val firstFieldLabel: @Composable () -> Unit = { Text("Название") }

    /** The dispatch settings' description field. */
    val secondFieldLabel: @Composable () -> Unit = { Text("Описание") }
}

/** Slot contents of the kit forms. */
object AppColors {
    /** Clears the tool a line is linked to. */
    val linkButtonContent: @Composable () -> Unit = {
        Icon(Icons.Filled.Close, contentDescription = "Отвязать")
    }

    /** The labels of the batch form's fields. */
    val titleLabel: @Composable () -> Unit = { Text("Название") }
    val subtitleLabel: @Composable () -> Unit = { Text("Описание") }
    val statusLabel: @Composable () -> Unit = { Text("Статус") }
    val dateLabel: @Composable () -> Unit = { Text("Дата") }
}
