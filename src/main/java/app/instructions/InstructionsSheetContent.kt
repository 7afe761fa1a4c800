/*
 * Returns a composable lambda for a ColumnScope that lays out one PhotoStatus: an icon in a
 * circle, the title, a divider, the description and a full-width button that calls
 * onDismissRequest. Nothing is composed until the caller runs the returned lambda inside a column
 * scope. The button's label comes from AskState.dismissButtonContent.
 */
package app.instructions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// Content of the modal bottom sheet that shows a single instruction.
internal fun InstructionsSheetContent(
    model: PhotoStatus,
    onDismissRequest: () -> Unit,
): @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp).padding(bottom = 48.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The clip comes before the background, so the primary-color fill is drawn inside the 60
        // dp circle rather than as a square.
        Box(
            modifier = Modifier.size(size = 60.dp).clip(shape = CircleShape).background(color = MaterialTheme.colorScheme.primary),
            contentAlignment = Alignment.Center,
        ) {
            // A null contentDescription makes screen readers skip the icon, since the title
            // carries its meaning. The 28 dp icon centred in the 60 dp circle leaves a 16 dp
            // margin on each side.
            Icon(
                imageVector = model.icon,
                contentDescription = null,
                modifier = Modifier.size(size = 28.dp),
                tint = Color.White,
            )
        }
        // Fixed 16 dp gaps separate the icon, title, divider and description, and a 24 dp gap sits
        // before the button.
        Spacer(modifier = Modifier.height(height = 16.dp))
        Text(
            text = model.title,
            color = Color.White,
            style = MaterialTheme.typography.titleLarge,
            fontWeight = FontWeight.Bold,
        )
        Spacer(modifier = Modifier.height(height = 16.dp))
        // White at 10% alpha gives a faint rule, and the description below uses 85% alpha, so it
        // reads softer than the full-white title.
        Divider(color = Color.White.copy(alpha = 0.1f))
        Spacer(modifier = Modifier.height(height = 16.dp))
        Text(
            text = model.description,
            color = Color.White.copy(alpha = 0.85f),
            style = MaterialTheme.typography.bodyMedium,
        )
        Spacer(modifier = Modifier.height(height = 24.dp))
        // A tap only calls onDismissRequest, so hiding the sheet is left to the caller.
        Button(
            onClick = onDismissRequest,
            modifier = Modifier.fillMaxWidth(),
            shape = MaterialTheme.shapes.medium,
            colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary),
            content = AskState.dismissButtonContent,
        )
    }
}
