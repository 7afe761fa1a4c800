package coordinator

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The fixed labels and icons of the coordinator's key/value entry rows. */
object CoordinatorComposables {
    val keyPlaceholder: @Composable () -> Unit = { Text("Параметр") }
    val valuePlaceholder: @Composable () -> Unit = { Text("Значение") }
    val keyLabel: @Composable () -> Unit = { Text("Параметр") }
    val valueLabel: @Composable () -> Unit = { Text("Значение") }
    val removeIcon: @Composable () -> Unit = { Icon(Icons.Filled.Close, contentDescription = "Удалить") }
}
