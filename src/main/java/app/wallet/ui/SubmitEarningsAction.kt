/*
 * Builds a click handler that submits an edited earning through the view model. It parses
 * quantity, bonus and penalty with a comma accepted as the decimal point, sets submitting, clears
 * the error, and calls submitEarning. Its callback clears submitting and then either runs
 * onSuccess or stores the failure message.
 */
package app.wallet.ui

import androidx.compose.runtime.MutableState
import com.talvitor.work.data.models.F3EarningDto
import com.talvitor.work.presentation.screens.wallet.WalletF3ViewModel

/**
 * The returned lambda reads every state only when invoked, so it uses the values current at click
 * time; "1,5" parses to 1.5, while "1.5h" becomes null and is sent as null.
 */
internal fun submitEarningsAction(
    onSuccess: () -> Unit,
    quantity: MutableState<String>,
    bonus: MutableState<String>,
    penalty: MutableState<String>,
    submitting: MutableState<Boolean>,
    error: MutableState<String?>,
    unit: MutableState<String>,
    comment: MutableState<String>,
    earning: F3EarningDto,
    vm: WalletF3ViewModel,
): () -> Unit = {
    val amount = quantity.value.replace(",", ".").toDoubleOrNull()
    val bonusValue = bonus.value.replace(",", ".").toDoubleOrNull()
    val penaltyValue = penalty.value.replace(",", ".").toDoubleOrNull()
    submitting.value = true
    error.value = null
    val id = earning.id
    val unitValue = unit.value
    // The entered quantity goes to hours or meters depending on the selected unit
    val hours = if (unit.value == "hours") amount else null
    val meters = if (unit.value == "meters") amount else null
    val commentValue = comment.value
    val commentOrNull = if (commentValue.isBlank()) null else commentValue
    vm.submitEarning(id, unitValue, hours, meters, bonusValue, penaltyValue, commentOrNull) { result ->
        submitting.value = false
        // A failure's message is nullable, so error may end up null even after a failed submit.
        result.onSuccess { onSuccess() }.onFailure { error.value = it.message }
    }
}
