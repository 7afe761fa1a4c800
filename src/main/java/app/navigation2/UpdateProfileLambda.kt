/*
 * Runs a profile update through the view model's repository and writes the outcome into the view
 * model's profile and message state. Before the call it sets the loading flag and clears any
 * pending message. On success it replaces the whole profile state with the returned user's data.
 * On failure it stores an error message and only turns loading off.
 */
package app.navigation2

import android.util.Log
import app.work.repository.updateProfile
import com.talvitor.work.presentation.screens.profile.ProfileViewModel

internal suspend fun updateProfileLambda(
    viewModel: ProfileViewModel,
    fullName: String,
    email: String
) {
    // copy changes only isLoading, so the fields already on screen stay while the request runs.
    viewModel.mutableProfile.value = viewModel.mutableProfile.value.copy(isLoading = true)
    // This drops a stale message so that profileStateEffect, which shows any non-null message,
    // does not show an old one.
    viewModel.mutableMessage.value = null
    Log.d("ProfileViewModel", "Updating profile: fullName=$fullName, email=$email")

    viewModel.userRepository.updateProfile(fullName, email)
        .onSuccess { user ->
            Log.d("ProfileViewModel", "Profile updated successfully: fullName=${user.fullName}, email=${user.email}")
            // Builds a fresh state rather than a copy: null fields become empty strings, a null
            // balance becomes 0.0, and role is stored by its name.
            viewModel.mutableProfile.value = ProfileUiState(
                fullName = user.fullName.orEmpty(),
                phone = user.phone.orEmpty(),
                email = user.email.orEmpty(),
                role = user.role?.name.orEmpty(),
                balance = user.balance ?: 0.0,
                avatarUrl = user.avatarUrl,
                isLoading = false,
                updateSuccess = true
            )
        }.onFailure { err ->
            Log.e("ProfileViewModel", "Failed to update profile", err)
            // Falls back to the fixed text when the exception carries no message, so the message
            // is never null here.
            viewModel.mutableMessage.value = err.message ?: "Ошибка обновления профиля"
            // Keeps the previous fields and updateSuccess as they were, so a failure leaves the
            // last shown data intact.
            viewModel.mutableProfile.value = viewModel.mutableProfile.value.copy(isLoading = false)
        }
}
