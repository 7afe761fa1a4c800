package app.work.repository

import com.talvitor.work.data.models.EngineerTask
import com.talvitor.work.data.models.Facility
import com.talvitor.work.data.models.InventoryItem
import com.talvitor.work.data.models.MaterialOrder
import com.talvitor.work.data.models.OrderStatusRequest
import com.talvitor.work.data.models.TaskStatusRequest
import com.talvitor.work.data.remote.api.ProductionApi
import kotlinx.serialization.json.Json

/** The ViewModels' name for the production repository (DI case 48). */
typealias ProductionRepository = ProductionRepository2

/** The factory roles' data over [ProductionApi]; every call answers a Result. */
class ProductionRepository2(val api: ProductionApi, private val json: Json) {

    suspend fun loadFacilities(): Result<List<Facility>> = runCatching { api.listFacilities() }

    suspend fun getFacilities(): Result<List<Facility>> = loadFacilities()

    suspend fun getTasks(mine: Boolean = false, status: String? = null, facilityId: String? = null): Result<List<EngineerTask>> =
        runCatching { api.getEngineerTasks(warehouseId = facilityId, mine = mine.takeIf { it }, status = status) }

    suspend fun updateTaskStatus(taskId: String, status: String): Result<EngineerTask> =
        runCatching { api.updateTaskStatus(taskId, TaskStatusRequest(status)) }

    suspend fun getOrders(facilityId: String, status: String? = null, isSupplier: Boolean = false): Result<List<MaterialOrder>> =
        runCatching { api.getOrders(facilityId, status, isSupplier.takeIf { it }) }

    suspend fun updateOrderStatus(orderId: String, status: String, quantity: Int? = null): Result<MaterialOrder> =
        runCatching { api.updateOrderStatus(orderId, OrderStatusRequest(status, quantity)) }

    suspend fun getInventory(facilityId: String): Result<List<InventoryItem>> = runCatching { api.getInventory(facilityId) }
}
