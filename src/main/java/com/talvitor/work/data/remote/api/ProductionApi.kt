package com.talvitor.work.data.remote.api

import com.talvitor.work.data.models.EngineerTask
import com.talvitor.work.data.models.Facility
import com.talvitor.work.data.models.InventoryItem
import com.talvitor.work.data.models.MaterialOrder
import com.talvitor.work.data.models.OrderStatusRequest
import com.talvitor.work.data.models.TaskStatusRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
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

    @GET("production/inventory")
    suspend fun getInventory(@Query("warehouse_id") warehouseId: String): List<InventoryItem>
}
