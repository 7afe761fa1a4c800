package app.terms.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

// Content of the "continue" button
internal val continueButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        "Продолжить",
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.titleMedium
    )
}

// Content of the "close" button
internal val closeButtonContent: @Composable RowScope.() -> Unit = {
    Text("Закрыть")
}
