package app.installer.home

import com.talvitor.work.presentation.screens.installer.InstallerHomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The home's refresh: asks again for the structure of the object loaded last ([InstallerHomeViewModel.requestCabinet]). */
fun RequestCabinetSuspendLambda(viewModel: InstallerHomeViewModel, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { viewModel.requestCabinet(viewModel.lastCabinetId) }
