/*
 * Wraps the screen's body in a full-width card with 16dp padding and the theme's large shape. The
 * constructor values are forwarded unchanged to ObjectsScreenBodyContent, which is built and
 * invoked inside the card's content.
 */
package app.ui.objects

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ObjectsScreenContent(
    private val enabled: Boolean,
    private val qMod: MutableState<String>,
    private val rObj: MutableState<String>,
    private val fMod: MutableState<String>,
    private val refreshAct: () -> Unit,
    private val objAct: (String, String, String) -> Unit
) {
    @Composable
    operator fun invoke() {
        Card(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            shape = MaterialTheme.shapes.large
        ) {
            // this is the card's ColumnScope receiver, and the same MutableState objects are
            // passed on rather than their current values.
            ObjectsScreenBodyContent(enabled, qMod, rObj, fMod, refreshAct, objAct)(this)
        }
    }
}
