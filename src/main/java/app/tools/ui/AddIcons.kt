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

    /** Opens the dialer on [phone]; nothing happens without a number. */
    fun callPhone(context: android.content.Context, phone: String?) {
        if (phone.isNullOrBlank()) return
        context.startActivity(android.content.Intent(android.content.Intent.ACTION_DIAL, android.net.Uri.parse("tel:$phone"))
            .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
