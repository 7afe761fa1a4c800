/*
 * Draws the content of a sign-in-with-Yandex-ID button: a round red 24 dp badge with a white
 * letter, a 12 dp gap, then a semibold label. It has no state or settings, so every call renders
 * the same thing. Callers invoke it inside a button's RowScope content lambda, and its own Row
 * lays out the pieces.
 */
package app.accounts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class YandexSignInButton {
    @Composable
    operator fun invoke(scope: RowScope) {
        // This nested Row centres on both axes, so the badge and label line up whatever the outer
        // row's alignment.
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Round red badge with the letter
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .clip(CircleShape)
                    .background(Color(0xFFFF0000)),
                contentAlignment = Alignment.Center,
            ) {
                // The white letter is fixed for contrast against the red circle, independent of
                // theme.
                Text(
                    "Я",
                    color = Color.White,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Black,
                )
            }
            Spacer(modifier = Modifier.width(12.dp))
            // No colour is given, so the label takes the content colour of the enclosing button.
            Text(
                "Войти через Яндекс ID",
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
    }
}
