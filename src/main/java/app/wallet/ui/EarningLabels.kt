/*
 * Holds fixed composable lambdas (labels, icons, badge texts) and empty result callbacks as
 * properties of one object. Each lambda is built once when the object initializes, so passing a
 * property to a slot such as label or icon reuses one instance across recompositions. None of the
 * lambdas take parameters, so their text, size and colour are fixed here.
 */
package app.wallet.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Being a Kotlin object, this is a single instance initialized on first access, with every
 * property created at that moment.
 */
object EarningLabels {
    val commentLabel: @Composable () -> Unit = { Text("Комментарий (опц.)") }

    // Small badge text shown for manually set values
    val manualModeLabel: @Composable () -> Unit = {
        Text(
            text = "ручной режим",
            modifier = Modifier.padding(horizontal = 9.dp, vertical = 4.dp),
            color = Color.White,
            fontSize = 10.sp,
            fontWeight = FontWeight.SemiBold
        )
    }

    val notSetLabel: @Composable () -> Unit = { Text("не задана") }

    /**
     * Icon has no click handling, so the removal action must come from whatever wraps it;
     * contentDescription reads "Remove rate" to screen readers.
     */
    val removeRateIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "Снять ставку",
            modifier = Modifier.size(18.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }

    val rateLabel: @Composable () -> Unit = { Text("Ставка, ₽/час") }

    val mineLabel: @Composable () -> Unit = { Text("Моя") }

    /**
     * Penalty, bonus, amount, reason, team and recipient labels; each is plain Text with the
     * theme's default style.
     */
    val penaltyLabel: @Composable () -> Unit = { Text("Штраф") }

    val bonusLabel: @Composable () -> Unit = { Text("Бонус") }

    val amountLabel: @Composable () -> Unit = { Text("Сумма, ₽") }

    val reasonLabel: @Composable () -> Unit = { Text("Причина") }

    val teamLabel: @Composable () -> Unit = { Text("Команда") }

    val recipientLabel: @Composable () -> Unit = { Text("Кому") }

    /**
     * No size is given, so the Material default of 24.dp applies; screen readers announce "Back".
     */
    val backIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Default.ArrowBack, contentDescription = "Назад")
    }

    // Badge text shown once the photo report has been accepted
    val photoReportAcceptedLabel: @Composable () -> Unit = {
        Text(
            text = "Фотоотчёт принят куратором",
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
            color = Color.White,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold
        )
    }

    /**
     * These three render only the texts "0", "Half" and "Whole amount"; setting any value must
     * come from the caller's click handler.
     */
    val zeroLabel: @Composable () -> Unit = { Text("0") }

    val halfLabel: @Composable () -> Unit = { Text("Половина") }

    val wholeAmountLabel: @Composable () -> Unit = { Text("Вся сумма") }

    // Callbacks that ignore the reported result
    val ignoreFirstResult: (Boolean, String) -> Unit = { _, _ -> }
    /**
     * All thirteen ignore callbacks are distinct objects with the same empty body, so choosing one
     * over another changes nothing.
     */
    val ignoreSecondResult: (Boolean, String) -> Unit = { _, _ -> }
    val ignoreThirdResult: (Boolean, String) -> Unit = { _, _ -> }
    val ignoreFourthResult: (Boolean, String) -> Unit = { _, _ -> }
    val ignoreFifthResult: (Boolean, String) -> Unit = { _, _ -> }
    val ignoreSixthResult: (Boolean, String) -> Unit = { _, _ -> }
    val ignoreSeventhResult: (Boolean, String) -> Unit = { _, _ -> }
    val ignoreEighthResult: (Boolean, String) -> Unit = { _, _ -> }
    val ignoreNinthResult: (Boolean, String) -> Unit = { _, _ -> }
    val ignoreTenthResult: (Boolean, String) -> Unit = { _, _ -> }
    val ignoreEleventhResult: (Boolean, String) -> Unit = { _, _ -> }
    val ignoreTwelfthResult: (Boolean, String) -> Unit = { _, _ -> }
    val ignoreThirteenthResult: (Boolean, String) -> Unit = { _, _ -> }

    // Callbacks of the payout and day-format actions whose outcome the screens read from the state
    val stubLabel20: (Boolean, String?) -> Unit = { _, _ -> }
    /**
     * These eight take String? rather than String; because function parameters are contravariant,
     * they also fit where (Boolean, String) -> Unit is expected, but the ignore callbacks above
     * cannot be passed where a nullable String is expected.
     */
    val stubLabel21: (Boolean, String?) -> Unit = { _, _ -> }
    val stubLabel22: (Boolean, String?) -> Unit = { _, _ -> }
    val stubLabel23: (Boolean, String?) -> Unit = { _, _ -> }
    val stubLabel24: (Boolean, String?) -> Unit = { _, _ -> }
    val stubLabel25: (Boolean, String?) -> Unit = { _, _ -> }
    val stubLabel26: (Boolean, String?) -> Unit = { _, _ -> }
    val stubLabel29: (Boolean, String?) -> Unit = { _, _ -> }
}
