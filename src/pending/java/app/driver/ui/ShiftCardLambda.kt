/*
 * When called with a Composer, this re-invokes one of two shift composables for a stored
 * DriverShiftDto, chosen by the stored kind, and passes the stored changed flags onward.
 */
package app.driver.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.talvitor.work.data.remote.dto.driver.DriverShiftDto
import app.ui2.driverShiftCard
import app.ui2.driverShiftSurface

internal class ShiftCardLambda(
    private final val shift: DriverShiftDto,
    private final val `$changed`: Int,
    private final val `$kind`: Int
) : Function2<Composer, Int, Unit> {
    // `$kind` selects which composable this lambda re-invokes
    public override operator fun invoke(p0: Composer, p1: Int) {
        when {
            // Kinds 0 and 1 both go to driverShiftCard, and any other value goes to
            // driverShiftSurface. Each branch ORs bit 1 into the saved flags and passes the result
            // through updateChangedFlags.
            `$kind` == 0 -> driverShiftCard(shift, p0, updateChangedFlags(`$changed` or 1))
            `$kind` == 1 -> driverShiftCard(shift, p0, updateChangedFlags(`$changed` or 1))
            else -> driverShiftSurface(shift, p0, updateChangedFlags(`$changed` or 1))
        }
    }
}
