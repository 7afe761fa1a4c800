/*
 * Builds a create-report request from the title and items and sends it through the view model's
 * repository; success handles the new report and then refreshes, failure posts the message.
 */
package coordinator

import com.talvitor.work.data.remote.dto.coordinator.CreateReportRequest
import com.talvitor.work.presentation.screens.coordinator.CoordinatorViewModel

public suspend fun createReport(
  vm: CoordinatorViewModel,
  title: String?,
  items: List<String>,
) {
  vm.repository.createReport(CreateReportRequest(title = title, items = items))
    .onSuccess {
      vm.handleCreatedReport()
      vm.refreshReports()
    }
    .onFailure { e -> vm.errors.post(e.message) }
}
