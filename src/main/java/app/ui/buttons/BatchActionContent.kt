package app.ui.buttons

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** An incoming batch's button label: a spinner while busy, else 1 unloads a batch in route, 2 receives a delivered one. */
@Composable
fun BatchActionContent(busy: Boolean, kind: Int) {
    if (busy) {
        CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp, color = Color.White)
    } else {
        Text(if (kind == 1) "Разгрузить" else "Принять", fontSize = 13.sp)
    }
}
