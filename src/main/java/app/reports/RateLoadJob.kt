/*
 * Fetches the user's hourly rate from the server and stores it in the view model, along with
 * whether it is their own rate rather than the default.
 */
package app.reports

import android.util.Log
import com.talvitor.work.data.remote.api.MyRateResponse
import com.talvitor.work.presentation.screens.reports.ReportsViewModel

class RateLoadJob(
    private val viewModel: ReportsViewModel
) {
    suspend fun run() {
        try {
            val resp = viewModel.userApi.getMyRate()
            // A failed response or a null body leaves both values unchanged.
            if (resp.isSuccessful) {
                val body: MyRateResponse? = resp.body()
                body?.let {
                    viewModel._rate.value = it.hourlyRate
                    viewModel._isOwnRate.value = !it.isDefault
                }
            }
        } catch (e: Exception) {
            Log.w("ReportsVM", "loadServerRate failed: ${e.message}")
        }
    }
}
