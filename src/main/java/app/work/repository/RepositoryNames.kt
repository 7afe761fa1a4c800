package app.work.repository

/** Names the call pieces of this package give the classes they reach. */
typealias F3EarningCalculationDto = com.talvitor.work.data.models.F3EarningCalculationDto
typealias LogistDashboardDto = com.talvitor.work.data.remote.dto.driver.LogistDashboardDto
typealias RouteFullDto = com.talvitor.work.data.remote.dto.driver.RouteFullDto

/** The driver's own calls (dashboard, shift photos) are DriverService's. */
typealias DriverRepository = DriverService

/** The curator's object calls go through CuratorRepository's api. */
typealias CuratorService = CuratorRepository

typealias ReassignResponse = app.remote.dto.ReassignResponse

/** What ends a running pause or idle time: the offline action queued for it (SessionStateFactory). */
typealias SessionState = app.sync.PendingAction
