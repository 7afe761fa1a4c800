/*
 * Shows a foreman how an installer can join the team with the invite code. A centred hint tells
 * the installer to enter the code under Profile → "Join by code" or to scan the QR code. Below it
 * the same inviteCode appears twice: once as a QR image on a raised white card, and once as plain
 * text. Fixed 14 dp spacers separate the three blocks.
 */
package app.foreman.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun ForemanCodeHint(inviteCode: String) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "Монтажник вводит код (Профиль → «Присоединиться по коду») или сканирует QR.",
            fontSize = 13.sp,
            color = Colors.TextSecondary,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(14.dp))
        // The QR image sits on a white surface, so it has a light background whatever the theme's
        // colours.
        Surface(
            shape = RoundedCornerShape(18.dp),
            color = Color.White,
            shadowElevation = 2.dp
        ) {
            QrCodeImage(inviteCode)
        }
        Spacer(modifier = Modifier.height(14.dp))
        Surface(
            shape = RoundedCornerShape(12.dp),
            color = Colors.CardBackground
        ) {
            // The raw code is shown as text too, so it can be typed in by hand instead of scanned.
            Text(
                text = inviteCode,
                fontSize = 18.sp
            )
        }
    }
}
