package app.work.repository

import com.talvitor.work.data.models.Brigade
import com.talvitor.work.data.models.BrigadeIdleRequest
import com.talvitor.work.data.models.BrigadeMember
import com.talvitor.work.data.models.EngineerTask
import com.talvitor.work.data.models.Facility
import com.talvitor.work.data.models.FacilityDashboard
import com.talvitor.work.data.models.IdleReason
import com.talvitor.work.data.models.InventoryItem
import com.talvitor.work.data.models.MaterialOrder
import com.talvitor.work.data.models.OrderStatusRequest
import com.talvitor.work.data.models.RestockRequest
import com.talvitor.work.data.models.TaskStatusRequest
import com.talvitor.work.data.remote.api.ProductionApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.serialization.json.Json

/** The ViewModels' name for the production repository (DI case 48). */
typealias ProductionRepository = ProductionRepository2

/** The factory roles' data over [ProductionApi]; every call answers a Result. */
class ProductionRepository2(val api: ProductionApi, private val json: Json) {
    // Steps of the factory screens (their frames: PublishContinuation … ResumeChecklist*).
    @JvmName("fetchBatch")
    suspend fun fetchBatch(): Result<List<InventoryItem>> = runCatching { ToolsCatalogCall(this)() }

    @JvmName("fetchChecklist")
    suspend fun fetchChecklist(teamId: String?): Result<List<BrigadeMember>> = runCatching { ListEngineersCall(this, teamId.orEmpty())() }

    @JvmName("publish")
    suspend fun publish(taskId: String?, status: String?): Result<EngineerTask> = updateTaskStatus(taskId.orEmpty(), status.orEmpty())

    @JvmName("read")
    suspend fun read(warehouseId: String?, status: String?): Result<List<MaterialOrder>> = getOrders(warehouseId.orEmpty(), status)

    @JvmName("save")
    suspend fun save(orderId: String?, status: String?, supplier: Boolean): Result<MaterialOrder> = updateOrderStatus(orderId.orEmpty(), status.orEmpty())

    @JvmName("syncChecklist")
    suspend fun syncChecklist(productionId: String?): Result<List<Brigade>> = runCatching { ListBrigadesCall(this, productionId.orEmpty())() }

    val productionApi: ProductionApi get() = api

    suspend fun loadFacilities(): Result<List<Facility>> = runCatching { FacilitiesCall(this)() }

    suspend fun getFacilities(): Result<List<Facility>> = loadFacilities()

    suspend fun getTasks(mine: Boolean = false, status: String? = null, facilityId: String? = null): Result<List<EngineerTask>> =
        runCatching { api.getEngineerTasks(warehouseId = facilityId, mine = mine.takeIf { it }, status = status) }

    /** The tasks of a facility, all assignees (the engineer's refresh reads them beside its own). */
    suspend fun loadFacilityData(facilityId: String?): Result<List<EngineerTask>> = getTasks(facilityId = facilityId)

    suspend fun updateTaskStatus(taskId: String, status: String): Result<EngineerTask> =
        runCatching { api.updateTaskStatus(taskId, TaskStatusRequest(status)) }

    suspend fun getOrders(facilityId: String, status: String? = null, isSupplier: Boolean = false): Result<List<MaterialOrder>> =
        runCatching { api.getOrders(facilityId, status, isSupplier.takeIf { it }) }

    suspend fun updateOrderStatus(orderId: String, status: String, quantity: Int? = null): Result<MaterialOrder> =
        runCatching { api.updateOrderStatus(orderId, OrderStatusRequest(status, quantity)) }

    /** Orders [quantity] more of a facility's material (a new pending order with [comment]). */
    suspend fun restock(facilityId: String?, materialId: String?, comment: String, quantity: Int): Result<MaterialOrder> =
        runCatching { api.createOrder(RestockRequest(facilityId.orEmpty(), materialId.orEmpty(), quantity, comment)) }

    suspend fun getInventory(facilityId: String): Result<List<InventoryItem>> = runCatching { api.getInventory(facilityId) }

    suspend fun getDashboard(facilityId: String): Result<FacilityDashboard> = runCatching { facilityDashboard(this, facilityId) }

    suspend fun getBrigades(facilityId: String? = null): Result<List<Brigade>> = runCatching { api.getBrigades(facilityId) }

    suspend fun loadBrigades(facilityId: String?): Result<List<Brigade>> = getBrigades(facilityId)

    suspend fun getMyBrigades(): Result<List<Brigade>> = runCatching { api.getMyBrigades() }

    /** The first of the caller's brigades, null when they have none. */
    suspend fun getMyBrigade(): Result<Brigade?> = getMyBrigades().map { it.firstOrNull() }

    suspend fun getBrigadeMembers(brigadeId: String): Result<List<BrigadeMember>> = runCatching { api.getBrigadeMembers(brigadeId) }

    suspend fun getMembers(brigadeId: String): Result<List<BrigadeMember>> = getBrigadeMembers(brigadeId)

    suspend fun loadBrigadeMembers(brigadeId: String): Result<List<BrigadeMember>> = getBrigadeMembers(brigadeId)

    private val idleChanges = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** Emits after this app changed a brigade's idle state. */
    fun observeIdleChanges(): Flow<Unit> = idleChanges

    suspend fun setBrigadeIdle(brigadeId: String, reason: String?): Result<Brigade> = runCatching {
        if (reason != null) api.startBrigadeIdle(brigadeId, BrigadeIdleRequest(reason)) else api.endBrigadeIdle(brigadeId)
    }.onSuccess { idleChanges.tryEmit(Unit) }

    suspend fun getIdleReasons(kind: String?): Result<List<IdleReason>> = runCatching { api.getIdleReasons(kind) }
}
