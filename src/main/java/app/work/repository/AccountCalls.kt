package app.work.repository

import app.remote.dto.ChangePasswordRequest
import app.remote.dto.UpdateProfileRequest
import com.talvitor.work.data.models.User
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import retrofit2.Response

// The signed-in user's own account calls on the UserApi: the profile and the avatar through
// ObjectSyncService (the user/ paths), the password through AuthRepository (AuthRepository2).
// Each returns a Result whose failure carries the server's "detail" text.

/** Changes the password; the success value is the server's confirmation text. */
suspend fun AuthRepository.changePassword(oldPassword: String, newPassword: String): Result<String> =
    accountCall { userApi.changePassword(ChangePasswordRequest(oldPassword, newPassword)) }.map { it.message }

/** Saves the full name and e-mail and stores the returned user as the signed-in one. */
suspend fun ObjectSyncService.updateProfile(fullName: String, email: String): Result<User> =
    accountCall { userApi.updateProfile(UpdateProfileRequest(fullName = fullName, email = email.ifBlank { null })) }
        .onSuccess { preferences.saveUser(it) }

/** Uploads a new avatar image; the success value is its URL. */
suspend fun ObjectSyncService.uploadAvatar(bytes: ByteArray, mimeType: String, fileName: String): Result<String> {
    val part = MultipartBody.Part.createFormData("file", fileName, bytes.toRequestBody(mimeType.toMediaTypeOrNull()))
    return accountCall { userApi.uploadAvatar(part) }.map { it.avatarUrl }
}

private suspend fun <T : Any> accountCall(request: suspend () -> Response<T>): Result<T> = try {
    val response = request()
    val body = response.body()
    if (response.isSuccessful && body != null) {
        Result.success(body)
    } else {
        // {"detail": "..."}: the server's message, else the HTTP code.
        val detail = runCatching {
            Json.parseToJsonElement(response.errorBody()!!.string()).jsonObject["detail"]!!.jsonPrimitive.content
        }.getOrNull()
        Result.failure(Exception(detail ?: "Ошибка ${response.code()}"))
    }
} catch (e: Exception) {
    Result.failure(e)
}
