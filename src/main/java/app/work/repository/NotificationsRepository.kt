/*
 * Wraps the notifications API in Result values: every public method catches Exception, and a
 * non-2xx response or a missing body becomes a failure carrying the HTTP code. Both mark-read
 * methods pass through sendMarkRead and differ only in the request they build.
 */
package app.work.repository

import android.util.Log
import app.remote.dto.MarkReadRequestDto
import com.talvitor.work.data.remote.api.NotificationsApi

class NotificationsRepository(val api: NotificationsApi) {

    /**
     * Получение списка уведомлений с пагинацией
     */
    suspend fun getNotifications(page: Int, cursor: String?): Result<List<Any?>> {
        return try {
            val response = api.getNotifications(page, cursor)
            val body = response.body()
            
            // A 2xx status alone is not enough, because a null body is also a failure. For
            // example, a 204 reply yields "Ошибка загрузки уведомлений: 204".
            if (response.isSuccessful && body != null) {
                Result.success(body.items)
            } else {
                Result.failure(Exception("Ошибка загрузки уведомлений: ${response.code()}"))
            }
        } catch (e: Exception) {
            Log.e("NotificationsRepo", "getNotifications", e)
            Result.failure(e)
        }
    }

    /**
     * Получение количества непрочитанных уведомлений
     */
    suspend fun getUnreadCount(): Result<Int> {
        return try {
            val response = api.getUnreadCount()
            val body = response.body()
            
            if (response.isSuccessful && body != null) {
                Result.success(body.count)
            } else {
                Result.failure(Exception("code ${response.code()}"))
            }
        } catch (e: Exception) {
            // Unlike getNotifications and sendMarkRead, this method returns its failures without
            // logging them.
            Result.failure(e)
        }
    }

    /**
     * Пометить все уведомления как прочитанные
     */
    suspend fun markAllRead(): Result<Unit> {
        return sendMarkRead(MarkReadRequestDto(all = true))
    }

    /**
     * Пометить конкретные уведомления как прочитанные
     */
    suspend fun markReadList(ids: List<Any?>): Result<Unit> {
        // Each ID is converted with toString, so a null entry is sent as the text "null".
        return sendMarkRead(MarkReadRequestDto(ids = ids.map { it.toString() }))
    }

    suspend fun sendMarkRead(request: MarkReadRequestDto): Result<Unit> {
        return try {
            val response = api.markRead(request)
            
            // The body is never read, so success depends only on the status code.
            if (response.isSuccessful) {
                Result.success(Unit)
            } else {
                Result.failure(Exception("code ${response.code()}"))
            }
        } catch (e: Exception) {
            Log.e("NotificationsRepo", "markRead", e)
            Result.failure(e)
        }
    }
}
