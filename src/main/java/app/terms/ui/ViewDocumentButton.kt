package app.terms.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import icons.documentIcon

// Icon shown for opening the document
internal val viewDocumentButtonContent: @Composable () -> Unit = {
    Icon(
        imageVector = documentIcon(),
        contentDescription = "Посмотреть документ",
        modifier = Modifier.size(20.dp),
        tint = Color.White.copy(alpha = 0.5f)
    )
}
