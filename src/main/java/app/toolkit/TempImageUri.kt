package app.toolkit

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.core.content.FileProvider
import java.io.File

/**
 * Creates a cache file for a camera capture, stores its content URI and launches the launcher with it.
 */
class TempImageUri(
    private val context: Context,
    private val photoUri: MutableState<Uri?>,
    private val launcher: PermissionLauncher,
) : () -> Unit {

    /**
     * Creates a cache file for a tool return photo, stores the file and launches the launcher with its content URI.
     */
    class ReturnPhoto(
        private val context: Context,
        private val launcher: PermissionLauncher,
        private val lastPhotoFile: MutableState<File?>,
    ) : () -> Unit {
        /**
         * Names differ only by the millisecond, so two captures in the same millisecond reuse one
         * file.
         */
        override fun invoke() {
            val file = File(
                context.cacheDir,
                "tool_return_${System.currentTimeMillis()}.jpg",
            )
            // Stored before launching, so the file is already recorded when the capture starts.
            lastPhotoFile.value = file
            // getUriForFile throws IllegalArgumentException if the file lies outside the paths
            // configured for this authority.
            val uri: Uri = FileProvider.getUriForFile(
                context,
                "${context.packageName}.fileprovider",
                file,
            )
            launcher.launch(uri)
        }
    }

    /**
     * Creates a cache file for a tool issue photo, stores the file and launches the launcher with its content URI.
     */
    class IssuePhoto(
        private val context: Context,
        private val launcher: PermissionLauncher,
        private val lastPhotoFile: MutableState<File?>,
    ) : () -> Unit {
        override fun invoke() {
            val file = File(
                context.cacheDir,
                "tool_issue_${System.currentTimeMillis()}.jpg",
            )
            lastPhotoFile.value = file
            val uri: Uri = FileProvider.getUriForFile(
                context,
                "${context.packageName}.fileprovider",
                file,
            )
            launcher.launch(uri)
        }
    }

    override fun invoke() {
        // Only a path is built here; no file is created on disk.
        val file = File(
            context.cacheDir,
            "kit_${System.currentTimeMillis()}.jpg",
        )
        val uri: Uri = FileProvider.getUriForFile(
            context,
            "${context.packageName}.fileprovider",
            file,
        )
        // Unlike the nested classes, this keeps the content URI, not the File.
        photoUri.value = uri
        launcher.launch(uri)
    }

}
