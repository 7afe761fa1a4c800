package mapper

import app.driver.home.PointType
import app.driver.home.ProgressStatus
import app.driver.home.Route
import app.driver.home.RoutePoint
import com.talvitor.work.data.remote.dto.driver.RouteOutDto

/**
 * The server's route as the driver screens show it: points in seq order, the time as HH:mm of
 * the scheduled time ("" when none), initials from the driver's name.
 */
fun mapRouteToDomain(dto: RouteOutDto): Route {
    val name = dto.driverName.orEmpty()
    return Route(
        id = dto.id,
        driverName = name,
        driverInitials = name.split(' ').filter { it.isNotBlank() }.take(2).joinToString("") { it.first().uppercase() },
        plannedDate = dto.plannedDate.orEmpty(),
        points = dto.points.sortedBy { it.seq }.map { p ->
            RoutePoint(
                id = p.id,
                seq = p.seq,
                time = p.scheduledTime?.let { if (it.length >= 16) it.substring(11, 16) else it }.orEmpty(),
                type = PointType.of(p.pointType),
                address = p.address,
                cargo = p.cargo,
                status = ProgressStatus.of(p.status),
            )
        },
    )
}
