package app.action

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The button labels of the AI photo search's cards. */
object SearchCardComposables {
    /** The error card's button: search again. */
    val buttonLabel: @Composable RowScope.() -> Unit = { Text("Повторить") }
}
