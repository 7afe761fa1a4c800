package app.installer.home

import androidx.lifecycle.viewModelScope
import com.talvitor.work.presentation.screens.installer.InstallerHomeViewModel
import kotlinx.coroutines.launch

class InstallerRefreshLambda(
    val viewModel: InstallerHomeViewModel,
    val switchIndex: Int
) : Function0<Unit> {

    override fun invoke() {
        // Both branches make the identical N6.L_2.n call with a new RequestCabinetSuspendLambda,
        // so switchIndex changes nothing. Every invoke starts a fresh one.
        when (switchIndex) {
            0 -> {
                viewModel.viewModelScope.launch(block = RequestCabinetSuspendLambda(viewModel, null))
                return
            }

            else -> {
                viewModel.viewModelScope.launch(block = RequestCabinetSuspendLambda(viewModel, null))
                return
            }
        }
    }
}
