package com.talvitor.work.presentation.screens.profile

import android.net.Uri
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.navigation2.ProfileUiState
import app.navigation2.updateProfileLambda
import app.session.PreferencesStore
import app.work.repository.AuthRepository2
import app.work.repository.ObjectSyncService
import app.work.repository.uploadAvatar
import com.talvitor.work.data.models.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The signed-in user's profile: shown from the stored user, refreshed from the server, edited
 * (full name, e-mail, avatar), and signing out (an event the screen answers by opening login).
 */
class ProfileViewModel(
    val prefsManager: PreferencesStore,
    // ViewModelFactory's session-store provider (case 28) builds the ObjectSyncService (the user/ paths).
    val userRepository: ObjectSyncService,
    val authRepository: AuthRepository2,
) : ViewModel() {
    val mutableProfile = MutableStateFlow(prefsManager.getCurrentUser()?.toUiState() ?: ProfileUiState())
    val uiState: StateFlow<ProfileUiState> = mutableProfile

    /** A one-off text for the snackbar; the screen clears it once shown. */
    val mutableMessage = MutableStateFlow<String?>(null)
    val message: StateFlow<String?> = mutableMessage

    /** Emitted after signing out. */
    val mutableEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val events: SharedFlow<Unit> = mutableEvents

    /** Reloads the user from the server (GET user/me); on failure the stored one stays. */
    fun loadProfile() {
        viewModelScope.launch {
            authRepository.getUser().onSuccess { user ->
                mutableProfile.value = user.toUiState().copy(updateSuccess = mutableProfile.value.updateSuccess)
            }.onFailure { Log.e("ProfileViewModel", "Failed to load profile", it) }
        }
    }

    fun updateProfile(fullName: String, email: String) {
        viewModelScope.launch { updateProfileLambda(this@ProfileViewModel, fullName, email) }
    }

    /** Reads the picked image and uploads it as the avatar. */
    fun uploadAvatar(uri: Uri) {
        val context = authRepository.context
        viewModelScope.launch {
            mutableProfile.value = mutableProfile.value.copy(isLoading = true)
            val bytes = withContext(Dispatchers.IO) {
                runCatching { context.contentResolver.openInputStream(uri)!!.use { it.readBytes() } }.getOrNull()
            }
            val mime = context.contentResolver.getType(uri) ?: "image/jpeg"
            val result = if (bytes == null) Result.failure(Exception("Не удалось прочитать файл"))
            else userRepository.uploadAvatar(bytes, mime, "avatar." + (mime.substringAfter('/').takeIf { it.length <= 4 } ?: "jpg"))
            result.onSuccess { url ->
                mutableProfile.value = mutableProfile.value.copy(avatarUrl = url, isLoading = false)
                mutableMessage.value = "Фото профиля обновлено"
            }.onFailure {
                mutableProfile.value = mutableProfile.value.copy(isLoading = false)
                mutableMessage.value = it.message ?: "Не удалось загрузить фото"
            }
        }
    }

    fun logout() {
        viewModelScope.launch {
            runCatching { authRepository.logout() }
            mutableEvents.emit(Unit)
        }
    }

    private fun User.toUiState() = ProfileUiState(
        fullName = fullName.orEmpty(),
        phone = phone.orEmpty(),
        email = email.orEmpty(),
        role = role?.name.orEmpty(),
        balance = balance ?: 0.0,
        avatarUrl = avatarUrl,
        foremanId = foremanId,
    )
}
