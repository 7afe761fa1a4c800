package com.talvitor.work.data.remote.api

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
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The factory roles' production data (stubs/API-factory.md). */
interface ProductionApi {
    @GET("production/facilities")
    suspend fun listFacilities(): List<Facility>

    /** The maintenance tasks of a facility; mine = only the caller's, status filters. */
    @GET("production/tasks")
    suspend fun getEngineerTasks(
        @Query("warehouse_id") warehouseId: String? = null,
        @Query("mine") mine: Boolean? = null,
        @Query("status") status: String? = null,
    ): List<EngineerTask>

    /** "in_progress" takes the task (it is then the caller's), "done" completes it. */
    @PATCH("production/tasks/{id}/status")
    suspend fun updateTaskStatus(@Path("id") id: String, @Body body: TaskStatusRequest): EngineerTask

    /** A facility's material orders; status "pending" = not yet delivered; supplier = as the supplier sees them. */
    @GET("production/orders")
    suspend fun getOrders(
        @Query("warehouse_id") warehouseId: String,
        @Query("status") status: String? = null,
        @Query("supplier") supplier: Boolean? = null,
    ): List<MaterialOrder>

    /** "ordered" takes the order, "delivered" closes it with the delivered quantity. */
    @PATCH("production/orders/{id}/status")
    suspend fun updateOrderStatus(@Path("id") id: String, @Body body: OrderStatusRequest): MaterialOrder

    /** A new (pending) order of a facility's material, e.g. to restock it. */
    @POST("production/orders")
    suspend fun createOrder(@Body body: RestockRequest): MaterialOrder

    @GET("production/inventory")
    suspend fun getInventory(@Query("warehouse_id") warehouseId: String): List<InventoryItem>


    /** The brigades of a facility (all facilities when null). */
    @GET("production/brigades")
    suspend fun getBrigades(@Query("warehouse_id") warehouseId: String? = null): List<Brigade>

    /** The brigades the caller leads or belongs to. */
    @GET("production/brigades/my")
    suspend fun getMyBrigades(): List<Brigade>

    @GET("production/brigades/{id}/members")
    suspend fun getBrigadeMembers(@Path("id") id: String): List<BrigadeMember>

    /** Puts every member on shift into idle time with the reason. */
    @POST("production/brigades/{id}/idle")
    suspend fun startBrigadeIdle(@Path("id") id: String, @Body body: BrigadeIdleRequest): Brigade

    /** Ends the brigade's idle time. */
    @POST("production/brigades/{id}/idle/end")
    suspend fun endBrigadeIdle(@Path("id") id: String): Brigade

    /** The idle reasons of a kind ("production", "installation"). */
    @GET("production/idle-reasons")
    suspend fun getIdleReasons(@Query("kind") kind: String? = null): List<IdleReason>

    // The calls below are those of the call pieces (app/work/repository).
    /** Today's figures of a facility (workers by state, hours, batches, open material orders). */
    @GET("production/dashboard")
    suspend fun getFacilityDashboard(@Query("warehouse_id") warehouseId: String): FacilityDashboard

    /** The tasks of one engineer; overdue keeps only those past their due date. */
    @GET("production/tasks")
    suspend fun getEngineerTasks(
        @Query("overdue") overdue: Boolean,
        @Query("warehouse_id") warehouseId: String,
        @Query("engineer_id") engineerId: String,
        @Query("status") status: String,
    ): List<EngineerTask>

    @GET("production/brigades")
    suspend fun listBrigades(@Query("warehouse_id") productionId: String): List<Brigade>

    @GET("production/engineers")
    suspend fun listEngineers(@Query("team_id") teamId: String): List<BrigadeMember>

    @GET("production/tools/catalog")
    suspend fun getToolsCatalog(): List<InventoryItem>
}
