package app.driver.home

import androidx.compose.runtime.Composable
import com.talvitor.work.data.remote.dto.driver.DriverShiftDto

/** A driver's shift row (the driver screens' card). */
@Composable
fun DriverShiftCard(shift: DriverShiftDto) = app.driver.ui.DriverShiftCard(shift)
