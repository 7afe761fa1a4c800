package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp

/** A round avatar with up to two initials of [source] in white on [color]. */
@Composable
fun InitialsAvatar(source: String, color: Color, size: Dp) {
    val initials = source.split(' ').filter { it.isNotBlank() }.take(2).joinToString("") { it.take(1).uppercase() }
    Box(modifier = Modifier.size(size).background(color, CircleShape), contentAlignment = Alignment.Center) {
        Text(text = initials, color = Color.White, fontSize = (size.value * 0.36f).sp, fontWeight = FontWeight.SemiBold)
    }
}

/** The color of accented labels (badges, links). */
@Composable
fun accentTextColor(): Color = MaterialTheme.colorScheme.primary
