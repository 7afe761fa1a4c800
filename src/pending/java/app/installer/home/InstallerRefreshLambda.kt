package app.installer.home

import com.talvitor.work.presentation.screens.installer.InstallerHomeViewModel

class InstallerRefreshLambda(
    val viewModel: InstallerHomeViewModel,
    val switchIndex: Int
) : Function0<Unit> {

    override fun invoke() {
        // Both branches make the identical N6.L_2.n call with a new RequestCabinetSuspendLambda,
        // so switchIndex changes nothing. Every invoke starts a fresh one.
        when (switchIndex) {
            0 -> {
                N6.L_2.n(
                    androidx.lifecycle.g0_2.j(viewModel),
                    null,
                    null,
                    RequestCabinetSuspendLambda(viewModel, null),
                    3
                )
                return
            }

            else -> {
                N6.L_2.n(
                    androidx.lifecycle.g0_2.j(viewModel),
                    null,
                    null,
                    RequestCabinetSuspendLambda(viewModel, null),
                    3
                )
                return
            }
        }
    }
}
