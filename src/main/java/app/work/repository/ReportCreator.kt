/*
 * Holds one coordinator report request and sends it through the coordinator API's createReport,
 * returning that result.
 */
package app.work.repository

import com.talvitor.work.data.remote.dto.coordinator.CreateReportRequest

class ReportCreator(
    private val fleetRepository: AccountService,
    private val request: CreateReportRequest,
) {
    suspend fun create() =
        fleetRepository.coordinatorApi.createReport(request)
}
