/*
 * Picks the content for a top-bar slot by kind: kind 0 gives the title text and kinds 1 to 5 give
 * icons. Any other kind gives the hint text of the rejection-reason field.
 */
package app.foreman.photos

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.HourglassEmpty
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

fun topBarContent(kind: Int): @Composable () -> Unit =
    {
        when (kind) {
            0 -> Text("Фото команды")
            // Kinds 1 and 2 are standalone action icons, so they carry spoken content
            // descriptions.
            1 -> Icon(
                imageVector = Icons.AutoMirrored.Default.ArrowBack,
                contentDescription = "Назад",
            )

            2 -> Icon(
                imageVector = Icons.Default.Refresh,
                contentDescription = "Обновить",
            )
            // Kinds 3 to 5 are small 16 dp icons with no description, so screen readers skip them.
            3 -> Icon(Icons.Default.Add, contentDescription = null, modifier = Modifier.size(16.dp))
            4 -> Icon(Icons.Default.HourglassEmpty, contentDescription = null, modifier = Modifier.size(16.dp))
            5 -> Icon(Icons.Default.Cancel, contentDescription = null, modifier = Modifier.size(16.dp))
            else -> Text("Например: Размытое фото, неверный ракурс...")
        }
    }
