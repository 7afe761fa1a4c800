package app.curator.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.AssignmentReturn
import androidx.compose.material.icons.automirrored.filled.ExitToApp
import androidx.compose.material.icons.filled.AddAPhoto
import androidx.compose.material.icons.filled.AttachMoney
import androidx.compose.material.icons.filled.BatteryAlert
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.People
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Restaurant
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.SmokingRooms
import androidx.compose.material.icons.filled.SupportAgent
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import app.theme.StatusColors
import app.theme.extendedColors
import com.talvitor.work.data.remote.dto.curator.CuratorActivityEventDto

// The icons and colours the curator's dashboard pieces draw with (CuratorScreenKt2.kt).

@Composable
fun statusColors(): StatusColors = extendedColors()

fun getTransferDetailIcon(): ImageVector = Icons.Filled.Schedule
fun getCheckIcon(): ImageVector = Icons.Filled.Check
fun getAppNavigatorIcon(): ImageVector = Icons.AutoMirrored.Filled.ExitToApp
fun getAddIcon(): ImageVector = Icons.Filled.AddAPhoto
fun getPeopleIcon(): ImageVector = Icons.Filled.People
fun getAssignmentReturnIcon(): ImageVector = Icons.AutoMirrored.Filled.AssignmentReturn
fun getCloseIcon(): ImageVector = Icons.Filled.Close
fun getPlayArrowIcon(): ImageVector = Icons.Filled.PlayArrow
fun getSmokingRoomsIcon(): ImageVector = Icons.Filled.SmokingRooms
fun getSpacerIcon(): ImageVector = Icons.Filled.Restaurant
fun getBatteryAlertIcon(): ImageVector = Icons.Filled.BatteryAlert
fun getMoneyIcon(): ImageVector = Icons.Filled.AttachMoney
fun getSupportIcon(): ImageVector = Icons.Filled.SupportAgent

/** "HH:MM" of the event, as [CuratorActivityEventDto.getTimeLabel] gives it. */
val CuratorActivityEventDto.timeLabel: String get() = getTimeLabel()

/** A user on shift now, as the dashboard's "НА СМЕНЕ" row lists them. */
data class OnShiftItem(val uid: String, val name: String, val since: String, val noPhoto: Boolean)
