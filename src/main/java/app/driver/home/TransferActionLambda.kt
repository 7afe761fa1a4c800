/*
 * Wraps a tool transfer and its driver-home view model as a zero-argument callback. Calling it
 * reads the transfer's id, starts one coroutine in the view model's scope and returns Unit.
 */
package app.driver.home

import androidx.lifecycle.viewModelScope
import com.talvitor.work.data.remote.dto.tool_transfer.ToolTransferDto
import com.talvitor.work.presentation.screens.driver.DriverHomeViewModel
import coroutines.CoroutineLauncher
import kotlin.jvm.internal.Lambda

// Действие над передачей инструмента; variant выбирает, какую корутину запустить.
class TransferActionLambda(
    val viewModel: DriverHomeViewModel,
    val transfer: ToolTransferDto,
    val variant: Int,
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        return when (variant) {
            0 -> {
                val id = transfer.id
                val viewModel = this.viewModel
                // Variant 0 hands the id to UnitHolder. Every other variant value, negative ones
                // included, takes the else branch and starts LoadDriverHomeAction.
                CoroutineLauncher.launch(viewModel.viewModelScope, null, null, UnitHolder(viewModel, id, null), 3)
                Unit
            }
            else -> {
                val id = transfer.id
                val viewModel = this.viewModel
                CoroutineLauncher.launch(viewModel.viewModelScope, null, null, LoadDriverHomeAction(viewModel, id, null), 3)
                Unit
            }
        }
    }
}
