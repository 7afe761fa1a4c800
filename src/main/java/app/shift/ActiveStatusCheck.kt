/*
 * Passes a request for objects with the "active" status to the view model's objects repository and
 * returns its Result unchanged.
 */
package app.shift

import com.talvitor.work.data.remote.dto.objects.SiteObjectDto
import com.talvitor.work.presentation.screens.shift.ShiftViewModel

internal class ActiveStatusCheck(
        private val viewModel: ShiftViewModel
    ) {
        // Fetches the objects with status "active"
        suspend fun run(): Result<List<SiteObjectDto>> =
            viewModel.objectsRepository.getObjects("active")
    }
