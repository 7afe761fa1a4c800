package app.tools.ui

import android.content.ContentValues
import android.content.Context
import android.provider.MediaStore
import androidx.compose.material.icons.Icons
import app.audio.ui.SavePhotoFailureToast
import app.audio.ui.SavePhotoSuccessToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.material.icons.outlined.SwapHoriz
import androidx.compose.material.icons.outlined.PhotoCamera
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.accounts.AuthButtonContent
import app.theme.AppColors

/**
 * Icons of the tool and account screens.
 */
object AddIcons {
    /** The icon beside "Сменить" (switch account); the role switcher uses the same swap arrows. */
    fun changeIcon(): ImageVector = Icons.Outlined.SwapHoriz

    /** The icon of the profile's "Переключить роль" row. */
    fun switchRole(): ImageVector = Icons.Outlined.SwapHoriz

    /** The worker shift's "Сделать фото" card. */
    fun cameraIcon(): ImageVector = Icons.Outlined.PhotoCamera

    /** Switch to another factory. */
    fun changeFactoryIcon(): ImageVector = Icons.Outlined.SwapHoriz

    /**
     * Saves the photo at [url] into the device's gallery (Pictures/Talvitor) and says so in a toast
     * (app/audio/ui's SavePhotoSuccessToast / SavePhotoFailureToast); true when it was saved.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun savePhoto(context: Context?, url: String?): Boolean {
        if (context == null || url == null) return false
        val saved = withContext(Dispatchers.IO) {
            runCatching {
                val bytes = java.net.URL(url).openStream().use { it.readBytes() }
                val values = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, "talvitor_${System.currentTimeMillis()}.jpg")
                    put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                    put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/Talvitor")
                }
                val target = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
                context.contentResolver.openOutputStream(target)!!.use { it.write(bytes) }
            }.isSuccess
        }
        val toast = if (saved) SavePhotoSuccessToast(context, null) else SavePhotoFailureToast(context, null)
        withContext(Dispatchers.Main, toast as suspend CoroutineScope.() -> Unit)
        return saved
    }

    /**
     * The sign-in pair, one above the other: "Войти" runs [onTop], "Зарегистрироваться" [onBottom]
     * (the labels of AuthButtonContent, as on the login screen).
     */
    @Composable
    fun ActionButtons(onTop: () -> Unit, onBottom: () -> Unit) {
        Column(Modifier.fillMaxWidth()) {
            Button(
                onClick = onTop,
                modifier = Modifier.fillMaxWidth().heightIn(min = 56.dp),
                shape = RoundedCornerShape(16.dp),
                colors = ButtonDefaults.buttonColors(containerColor = AppColors.Accent),
            ) { AuthButtonContent.BUTTON(this) }
            Spacer(Modifier.height(12.dp))
            OutlinedButton(
                onClick = onBottom,
                modifier = Modifier.fillMaxWidth().heightIn(min = 56.dp),
                shape = RoundedCornerShape(16.dp),
            ) { AuthButtonContent.OUTLINED_BUTTON(this) }
        }
    }

    /** Opens the dialer on [phone]; nothing happens without a number. */
    fun callPhone(context: android.content.Context, phone: String?) {
        if (phone.isNullOrBlank()) return
        context.startActivity(android.content.Intent(android.content.Intent.ACTION_DIAL, android.net.Uri.parse("tel:$phone"))
            .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
