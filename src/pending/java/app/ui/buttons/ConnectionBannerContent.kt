/*
 * Draws one of two composable contents chosen by kind, reading the two State objects it was built
 * with. Kind 0 picks banner colours and a message from offline and the pending count, then passes
 * them to BannerMessageContent inside a Surface. Every other kind shows either a progress
 * indicator, or a sign-in label with an icon, again switched by offline. Both states are read
 * during composition, so a change to either one makes this content recompose.
 */
package app.ui.buttons

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.jvm.internal.Lambda

class ConnectionBannerContent(
    val offline: State<Boolean>,
    val pendingCount: State<*>,
    val kind: Int,
) : Lambda<Unit>(3), Function3<Any, Composer, Int, Unit> {
    override fun invoke(
        scope: Any,
        composer: Composer,
        changed: Int,
    ) {
        when (kind) {
            0 -> {
                // pendingCount is untyped, so its value must be a Number or the cast fails.
                // Fractional values are truncated, so 2.7 counts as 2.
                val count = (pendingCount.value as Number).toInt()
                val (background, contentColor, message) =
                    if (!offline.value && count > 0) {
                        Triple(
                            Color(0xFFD97706),
                            Color.White,
                            "Нет сети · $count действий ждут отправки",
                        )
                    } else if (!offline.value) {
                        Triple(
                            Color(0xFFD97706),
                            Color.White,
                            "Нет сети · работа сохраняется локально",
                        )
                    } else {
                        // Russian plural form of "action" for the count
                        val noun =
                            if (count % 10 == 1 && count % 100 != 11) {
                                "действие"
                            } else if (count % 10 in 2..4 && (count % 100 !in 12..14)) {
                                "действия"
                            } else {
                                "действий"
                            }
                        // With offline true, the noun follows the count: 21 gives действие, 22
                        // gives действия, and 11, 12 and 25 give действий, because last two digits
                        // of 11 to 14 override the last digit.
                        Triple(
                            Color(0xFF0EA5E9),
                            Color.White,
                            "Отправляем $count $noun …",
                        )
                    }
                Surface(
                    color = background,
                    content = BannerMessageContent(contentColor, message),
                )
            }

            else -> {
                // Any kind other than 0 lands here; offline true replaces the label and icon with
                // a 22dp spinner.
                if (offline.value) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(22.dp),
                        color = Color.White,
                        strokeWidth = 2.dp,
                    )
                } else {
                    Text(
                        "Войти",
                        fontSize = 17.sp,
                        fontWeight = FontWeight.C,
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Icon(
                        imageVector = M2.x_2.o(),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                    )
                }
            }
        }
    }
}
