package app.screens2

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Shows the tab's icon for kind 0, its label text otherwise
internal class LabelContent(
    private val labelKind: Int,
    private val labelState: EngineerTab,
) {
    @Composable
    fun Content() {
        if (labelKind == 0) {
            // The label also serves as the icon's accessibility text, so icon-only tabs stay
            // described.
            Icon(labelState.icon, contentDescription = labelState.label)
        } else {
            Text(text = labelState.label)
        }
    }
}
