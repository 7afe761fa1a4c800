/*
 * Draws the top of a driver's card: a round avatar with initials, and beside it the name, the
 * phone number and an online-status badge. The class is a three-argument function, so it can be
 * passed in as a card's column content. Every value it shows comes from the one DriverDetailDto it
 * holds.
 */
package app.driver.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import curator.userdetail.ScreenContent
import com.talvitor.work.data.remote.dto.driver.DriverDetailDto
import java.util.Locale

internal class DriverDetailsContent(
    private val detail: DriverDetailDto
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        `$this$Card`: ColumnScope,
        `$composer`: Composer,
        `$changed`: Int
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier.size(size = 56.dp)
                    .clip(shape = RoundedCornerShape(percent = 50))
                    .background(MaterialTheme.colorScheme.primary),
                contentAlignment = Alignment.Center
            ) {
                // The initials are the first two characters of the name, uppercased with
                // Locale.ROOT so the result does not depend on the device language. "anna" gives
                // "AN", a one-character name gives that character, and an empty name gives empty
                // text.
                Text(
                    text = detail.driver.name.take(n = 2).uppercase(Locale.ROOT),
                    color = Color.White,
                    style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold)
                )
            }
            Spacer(modifier = Modifier.width(width = 14.dp))
            // Weight 1f lets this column take whatever width is left after the 56 dp avatar and
            // the 14 dp spacer, so a long name wraps here instead of widening the row.
            Column(
                modifier = Modifier.weight(weight = 1f),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = detail.driver.name,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = detail.driver.phone,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
                Row(
                    modifier = Modifier.padding(top = 4.dp)
                ) {
                    // The badge background follows detail.driver.online: a fixed color at 15%
                    // opacity when online, and the theme's surfaceVariant otherwise. Its inner
                    // content is built by ScreenContent from the same detail and the value 10.
                    Surface(
                        shape = RoundedCornerShape(6.dp),
                        color = if (detail.driver.online) Color(4279286145L).copy(alpha = 0.15f) else MaterialTheme.colorScheme.surfaceVariant,
                        content = ScreenContent(detail, 10)
                    )
                }
            }
        }
    }
}
