package app.ui2

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.talvitor.work.data.remote.dto.driver.DriverDetailDto
import com.talvitor.work.data.remote.dto.driver.DriverShiftDto

/** The driver's card on his detail (UiHelpersKt.kt's DriverDetailCard): name and phone. */
@Composable
fun driverDetailCard(detail: DriverDetailDto) = DriverDetailCard(detail)

/** The driver's open shift, or that he is off shift (UiHelpersKt.kt's DriverShiftCard). */
@Composable
fun driverShiftCard(shift: DriverShiftDto?) = DriverShiftCard(shift)

/** A small grey capital caption over a section. */
@Composable
fun dimmedCaption(text: String) {
    Text(text, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelSmall.copy(letterSpacing = 0.6.sp))
}
