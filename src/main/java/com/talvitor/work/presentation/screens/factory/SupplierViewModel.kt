/*
 * Builds the supplier's screen state: the facility list, then the chosen facility's pending
 * supplier orders and its inventory, with a count of low items derived from that inventory. reload
 * and refreshFacility use the same requestId check as the other screens, so only the latest
 * request writes state. requestOnce keeps at most one action per key running through pendingKeys.
 * restock places an order through restockCoroutine and reloads on success, and the companion
 * forwards a static call into refreshFacility.
 */
package com.talvitor.work.presentation.screens.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talvitor.work.data.models.Facility
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.work.repository.ProductionRepository
import app.screens2.SupplierUiState
import app.screens2.restockCoroutine
import com.talvitor.work.data.models.InventoryItem

@HiltViewModel
class SupplierViewModel @Inject constructor(
    val repo: ProductionRepository
) : ViewModel() {
    internal val mutableState = MutableStateFlow(
        SupplierUiState(
            loading = false,
            facilities = emptyList(),
            selectedFacility = null,
            pendingOrders = emptyList(),
            inventory = emptyList(),
            lowStockCount = 0,
            error = null
        )
    )
    val state: StateFlow<SupplierUiState> = mutableState.asStateFlow()

    // Incremented on every reload; results of older requests are dropped
    private var requestId = 0
    // Keys of actions that are still running, so each runs only once at a time
    internal val pendingKeys = mutableSetOf<String>()

    init {
        reload()
    }

    fun reload() {
        val currentRequest = ++requestId

        viewModelScope.launch {
            mutableState.value = mutableState.value.copy(loading = true, error = null)
            // A failed facility fetch keeps the current data and sets an error.
            val facilitiesResult = repo.getFacilities()
            if (currentRequest != requestId) return@launch
            // On failure only loading and the fixed error message change; the lists and the
            // selection stay as they were.
            val facilities = facilitiesResult.getOrElse {
                mutableState.value = mutableState.value.copy(
                    loading = false,
                    error = "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u043e\u0431\u043d\u043e\u0432\u0438\u0442\u044c \u0437\u0430\u044f\u0432\u043a\u0438 \u0438 \u0441\u043a\u043b\u0430\u0434. \u041f\u043e\u0432\u0442\u043e\u0440\u0438\u0442\u0435 \u043f\u043e\u043f\u044b\u0442\u043a\u0443."
                )
                return@launch
            }
            val selectedId = mutableState.value.selectedFacility?.id
            // Keeps the earlier facility if it is still listed, otherwise takes the first; an
            // empty list gives null.
            val facility = facilities.firstOrNull { it.id == selectedId } ?: facilities.firstOrNull()
            refreshFacility(facilities, facility, currentRequest)
        }
    }

    fun requestOnce(
        block: suspend () -> Unit,
        key: String
    ) {
        // add returns false when the key is already present. For example, two quick calls keyed
        // "order-7" start one block; a third call after it finishes runs again.
        if (!pendingKeys.add(key)) {
            return
        }

        viewModelScope.launch {
            try {
                block()
            } finally {
                // The key is freed even when block throws or is cancelled, so a failed action can
                // be retried.
                pendingKeys.remove(key)
            }
        }
    }

    internal suspend fun refreshFacility(
        users: List<Facility>,
        facility: Facility?,
        currentRequest: Int
    ) {
        // A null facility yields empty successful results, so no fetch runs and no error is
        // reported.
        val pendingOrdersResult = facility?.let { repo.getOrders(it.id, status = "pending", isSupplier = true) } ?: Result.success(emptyList())
        if (currentRequest != requestId) return
        val inventoryResult = facility?.let { repo.getInventory(it.id) } ?: Result.success(emptyList())
        if (currentRequest != requestId) return

        // Falls back to the previous data only while the same facility stays selected
        val pendingOrders = pendingOrdersResult.getOrNull() ?: mutableState.value.pendingOrders.takeIf { mutableState.value.selectedFacility?.id == facility?.id }.orEmpty()
        val inventory = inventoryResult.getOrNull() ?: mutableState.value.inventory.takeIf { mutableState.value.selectedFacility?.id == facility?.id }.orEmpty()

        // lowStockCount is counted from the inventory actually shown, including any fallback. For
        // example, five items with two marked low give 2.
        mutableState.value = SupplierUiState(
            loading = false,
            facilities = users,
            selectedFacility = facility,
            pendingOrders = pendingOrders,
            inventory = inventory,
            lowStockCount = inventory.count { it.isLow },
            error = if (pendingOrdersResult.isFailure || inventoryResult.isFailure) {
                "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u043e\u0431\u043d\u043e\u0432\u0438\u0442\u044c \u0437\u0430\u044f\u0432\u043a\u0438 \u0438 \u0441\u043a\u043b\u0430\u0434. \u041f\u043e\u0432\u0442\u043e\u0440\u0438\u0442\u0435 \u043f\u043e\u043f\u044b\u0442\u043a\u0443."
            } else {
                // The error is cleared only when both fetches succeeded.
                null
            }
        )
    }

    /**
     * Gives read-only access to the current request id; it is written only by reload.
     */
    internal val latestRequestId get() = requestId

    /**
     * Orders a low [item] up to [ratio] times its minimum stock (restockCoroutine); the lists
     * reload once the order is placed.
     */
    suspend fun restock(item: InventoryItem, ratio: Double) {
        // reload runs only when the Result succeeds, and the Result is not returned to the caller.
        restockCoroutine(item, ratio, this).onSuccess { reload() }
    }

    /** Runs an order's save once at a time per [key] (see requestOnce). */
    fun launchAction(block: suspend () -> Unit, key: String) = requestOnce(block, key)

    /**
     * The static refreshFacility forwards to the instance method, so the same requestId checks
     * apply.
     */
    companion object {
        /** The static entry the Java resume frame (SupplierLoadContinuation) re-enters refreshFacility by. */
        @JvmStatic
        suspend fun refreshFacility(viewModel: SupplierViewModel, users: List<Facility>, facility: Facility?, currentRequest: Int) =
            viewModel.refreshFacility(users, facility, currentRequest)
    }
}
