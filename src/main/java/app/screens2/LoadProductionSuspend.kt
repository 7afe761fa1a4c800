/*
 * Loads production idle reasons into reasonsState on success; a failure leaves the current value
 * unchanged.
 */
package app.screens2

import com.talvitor.work.presentation.screens.factory.FactoryIdleReasonsViewModel

suspend fun FactoryIdleReasonsViewModel.loadProductionSuspend() {
    val result = repo.getIdleReasons("production")
    result.onSuccess { reasonsState.value = it }
}
