package navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddTask
import androidx.compose.material.icons.filled.Person
import androidx.compose.ui.graphics.vector.ImageVector
import android.content.Context
import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Icon getters the screens share. */
object AppNavigator {
    fun getPersonIcon(): ImageVector = Icons.Filled.Person

    fun getAddTaskIcon(): ImageVector = Icons.Filled.AddTask

    /** Opens [url] in the app that views it (its frame: app/ui/buttons/ContextContinuation); nothing without both. */
    @JvmStatic
    suspend fun navigate(context: Context?, url: String?) {
        if (context == null || url == null) return
        withContext(Dispatchers.Main) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
