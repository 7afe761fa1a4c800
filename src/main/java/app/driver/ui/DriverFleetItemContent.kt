package app.driver.ui

import androidx.compose.runtime.Composable
import com.talvitor.work.data.remote.dto.driver.DriverFleetItemDto

/** One driver of the fleet list: [DriverFleetItemCard]. */
@Composable
fun DriverFleetItemContent(driver: DriverFleetItemDto, selected: Boolean) = DriverFleetItemCard(selected, driver)
