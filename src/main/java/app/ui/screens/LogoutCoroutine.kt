/*
 * Logs out through authRepository and sets mutableNotifications to true while the call runs. A
 * success sets mutableBiometric to true. A failure caught by runCatching sets a user-facing error
 * message instead.
 */
package app.ui.screens

import android.util.Log
import com.talvitor.work.presentation.screens.settings.SettingsViewModel

suspend fun logout(viewModel: SettingsViewModel){

        viewModel.mutableNotifications.value=true
        try {
            val result=runCatching { viewModel.authRepository.logout() }
            if(result.isSuccess){
                viewModel.mutableBiometric.value=true
            }
            val failure = result.exceptionOrNull()
            if(failure!=null){
                viewModel.mutableError.value="Не удалось завершить выход. Попробуйте ещё раз."
            }
        }catch (e: Exception){
            Log.e("SettingsViewModel", "Error during logout", e)
        }finally {
            // Running this in finally resets the flag even if the try block throws.
            viewModel.mutableNotifications.value=false
        }
    }
