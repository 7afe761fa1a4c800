/*
 * Draws a small fixed uppercase badge label with 10.dp side and 3.dp vertical padding inside its
 * own bounds.
 */
package app.update.gate

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object MajorTitleContent : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        it: Int,
    ) {
        Text(
            text = "MAJOR",
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 3.dp),
            color = Color.f,
            fontSize = 10.sp,
            fontWeight = FontWeight.D,
        )
    }
}
