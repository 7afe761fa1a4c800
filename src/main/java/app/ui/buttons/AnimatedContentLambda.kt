package app.ui.buttons

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

/**
 * The full-screen photo's overlay controls: close (top end) and, while zoomed in, back to the
 * whole photo (bottom). [scope], [context], [photoUrl] and [variant] are the viewer's, kept for
 * the overlay's actions.
 */
@Composable
fun AnimatedContentLambda(
    onDismiss: () -> Unit,
    scaleState: MutableState<Float>,
    @Suppress("UNUSED_PARAMETER") scope: CoroutineScope,
    @Suppress("UNUSED_PARAMETER") context: Context,
    @Suppress("UNUSED_PARAMETER") photoUrl: String,
    @Suppress("UNUSED_PARAMETER") variant: Int,
) {
    Box(Modifier.fillMaxSize()) {
        IconButton(onClick = onDismiss, modifier = Modifier.align(Alignment.TopEnd).padding(8.dp)) {
            Icon(Icons.Filled.Close, contentDescription = "Закрыть", tint = Color.White)
        }
        if (scaleState.value > 1f) {
            TextButton(onClick = { scaleState.value = 1f }, modifier = Modifier.align(Alignment.BottomCenter).padding(16.dp)) {
                Text("Весь снимок", color = Color.White)
            }
        }
    }
}
