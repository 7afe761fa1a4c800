/*
 * Returns a composable lambda that draws a compact row with a small group icon, a 4 dp gap and the
 * given title, all in white. The row has 10 dp horizontal and 5 dp vertical padding, and the
 * caller decides where the lambda is placed.
 */
package app.wallet.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.remote.dto.MessengerHelpers

/** Small icon followed by the title text. */
internal fun TitleTextLambda(
    title: String
): @Composable () -> Unit = {
    Row(
        modifier = Modifier
            .padding(10.dp, 5.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // contentDescription is null, so accessibility services treat the icon as decorative and
        // read only the title.
        Icon(
            imageVector = MessengerHelpers.getGroupIcon(),
            contentDescription = null,
            modifier = Modifier.size(13.dp),
            tint = Color.White
        )
        Spacer(
            modifier = Modifier.width(4.dp)
        )
        // Size comes from labelSmall, while the weight is overridden to Medium and the colour to
        // white, matching the icon tint.
        Text(
            text = title,
            color = Color.White,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.labelSmall
        )
    }
}
