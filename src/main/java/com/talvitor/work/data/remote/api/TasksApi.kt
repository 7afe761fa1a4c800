/*
 * Declares the Retrofit calls for tasks: two listings filtered by status and capped by limit,
 * fetching one task by id, sending a PATCH with an UpdateTaskRequest for one task, and creating a
 * task. Both query parameters are non-null, so every listing request carries status and limit.
 */
package com.talvitor.work.data.remote.api

import app.remote.dto.CreateTaskRequest
import app.remote.dto.UpdateTaskRequest
import com.talvitor.work.data.models.Task
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.Query

interface TasksApi {
    @GET("tasks/my")
    suspend fun getMyTasks(@Query("status") status: String, @Query("limit") limit: Int): Response<List<Task>>

    @GET("tasks/created")
    suspend fun getCreatedTasks(@Query("status") status: String, @Query("limit") limit: Int): Response<List<Task>>

    @GET("tasks/{taskId}")
    suspend fun getTask(@Path("taskId") taskId: String): Response<Task>

    @PATCH("tasks/{taskId}")
    suspend fun updateTask(@Path("taskId") taskId: String, @Body request: UpdateTaskRequest): Response<Task>

    @POST("tasks")
    suspend fun createTask(@Body request: CreateTaskRequest): Response<Task>
}
