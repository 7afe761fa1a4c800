package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.messenger.ui.AccentGradient
import app.messenger.ui.ThreadSpec

/** A round counter in the accent color; 100 and more show as "99+". */
@Composable
fun UnreadBadge(count: Int) {
    Box(
        modifier = Modifier.defaultMinSize(minWidth = 20.dp, minHeight = 20.dp).clip(CircleShape)
            .background(MaterialTheme.colorScheme.primary).padding(horizontal = 6.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(if (count > 99) "99+" else count.toString(), color = MaterialTheme.colorScheme.onPrimary, fontSize = 11.sp, fontWeight = FontWeight.Bold)
    }
}

/** A small square showing the colors of the conversation background [spec]. */
@Composable
fun BackgroundThumbnail(spec: ThreadSpec) {
    val colors = when (spec) {
        ThreadSpec.NONE -> listOf(MaterialTheme.colorScheme.surface, MaterialTheme.colorScheme.surface)
        ThreadSpec.SOFT -> listOf(Color(0xFFE8B679), Color(0xFFD98E4F))
        ThreadSpec.LIVE -> listOf(Color(0xFF797FE1), Color(0xFF362F97))
        ThreadSpec.DEEP -> listOf(Color(0xFF1D3E7A), Color(0xFF0E1F42))
        ThreadSpec.WARM -> listOf(Color(0xFFBFAF95), Color(0xFF8E8577))
        ThreadSpec.COOL -> listOf(Color(0xFF52C79A), Color(0xFF1E9256))
        ThreadSpec.PAPER -> listOf(Color(0xFFF5F1E8), Color(0xFFE6DFD0))
    }
    Box(modifier = Modifier.size(44.dp).clip(RoundedCornerShape(10.dp)).background(Brush.linearGradient(colors)))
}

/** The "NEW" mark beside the live background's title. */
@Composable
fun titleBanner() {
    Text(
        "NEW",
        modifier = Modifier.clip(RoundedCornerShape(6.dp)).background(Brush.linearGradient(AccentGradient)).padding(horizontal = 5.dp, vertical = 1.dp),
        color = Color.White,
        fontSize = 9.sp,
        fontWeight = FontWeight.Bold,
    )
}

/** The "ЖИВОЙ" mark beside the live background's title. */
@Composable
fun LiveBadge() {
    Box(
        modifier = Modifier.clip(RoundedCornerShape(5.dp)).background(Brush.linearGradient(AccentGradient)).padding(horizontal = 5.dp),
    ) {
        Text("ЖИВОЙ", color = Color.White, fontSize = 9.sp, fontWeight = FontWeight.Bold, letterSpacing = 0.6.sp)
    }
}

/** The preview square of a conversation background in the settings' list. */
@Composable
fun ThemePreview(spec: ThreadSpec) = BackgroundThumbnail(spec)
