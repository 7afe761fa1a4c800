package com.talvitor.work.data.remote.api

import com.talvitor.work.data.models.EngineerTask
import com.talvitor.work.data.models.Facility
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
}
