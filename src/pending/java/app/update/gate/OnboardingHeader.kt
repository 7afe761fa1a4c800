/*
 * Renders a padded notice row with a narrow colored bar on the left, a gap, and then noticeText in
 * 12.sp type. It holds no state of its own, so noticeText is read from its surrounding scope at
 * each invoke, and its color comes from the current MaterialTheme.
 */
package app.update.gate

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object OnboardingHeader : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        it: Int,
    ) {
        Row(
            modifier = Modifier.padding(12.dp),
        ) {
            // Thin amber accent bar to the left of the notice text
            Box(
                modifier =
                    Modifier
                        .width(3.dp)
                        .fillMaxHeight(1f)
                        .background(Color(0xFFF59E0B)),
            )
            // With the row's 12.dp padding, the 3.dp bar and this 10.dp gap, the text starts 25.dp
            // from the row's outer left edge.
            Spacer(modifier = Modifier.width(10.dp))
            Text(
                text = noticeText,
                color = MaterialTheme.colorScheme.s,
                fontSize = 12.sp,
            )
        }
    }
}
