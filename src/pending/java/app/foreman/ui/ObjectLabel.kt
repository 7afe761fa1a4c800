/*
 * Draws a 64 dp top bar. It holds a back-arrow button that calls onBack and is followed by a bold
 * fixed title meaning "Object". The full-width modifier is passed through z0.c_2.M before the
 * height and 6 dp side padding are added.
 */
package app.foreman.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun ObjectLabel(onBack: () -> Unit) {
    Row(
        modifier = z0.c_2.M(Modifier.fillMaxWidth())
            .height(64.dp)
            .padding(start = 6.dp, end = 6.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = onBack) {
            Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
        }
        // The title is a constant string and is not tied to any loaded object's data.
        Text(
            text = "Объект",
            modifier = Modifier.padding(start = 4.dp),
            color = Colors.TextPrimary,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
