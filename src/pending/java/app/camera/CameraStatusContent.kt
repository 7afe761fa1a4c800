/*
 * Composable status row that reads statusState on each recomposition. While the state is null, a
 * small spinner and a camera-starting text show. Once it holds a message, an icon and that message
 * show instead.
 */
package app.camera

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import N.e_2

class CameraStatusContent(private val statusState: MutableState<String?>) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.padding(horizontal = 18.dp, vertical = 14.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Reading statusState.value during composition subscribes this row, so setting the
            // state elsewhere redraws it.
            if (statusState.value == null) {
                CircularProgressIndicator(modifier = Modifier.size(22.dp), strokeWidth = 2.dp)
                Text(text = "Запускаем камеру…")
            } else {
                Icon(imageVector = e_2.C(), contentDescription = null)
                // Both reads of the state see the same snapshot within one composition, so the
                // null check above covers this assertion.
                Text(text = statusState.value!!)
            }
        }
    }
}
