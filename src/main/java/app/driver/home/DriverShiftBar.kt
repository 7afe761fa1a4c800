package app.driver.home

import android.graphics.Bitmap
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.driver.ui.InactiveShiftCardContent
import app.location.LocationProvider
import com.talvitor.work.presentation.screens.driver.DriverHomeViewModel
import java.io.File
import kotlinx.coroutines.launch

/**
 * The driver's shift card above the home list: "not on shift" with a start button, or the open
 * shift with an end button. Each button takes a photo, reads the position, and sends both.
 */
@Composable
fun DriverShiftBar(viewModel: DriverHomeViewModel) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val shift by viewModel.shift.collectAsState()
    val camera = rememberLauncherForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap: Bitmap? ->
        // A cancelled shot sends nothing.
        if (bitmap == null) return@rememberLauncherForActivityResult
        val open = shift
        val file = File(context.filesDir, "driver_shift_${if (open == null) "start" else "end"}_${System.currentTimeMillis()}.jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        scope.launch {
            val fix = LocationProvider.fetch(context)
            if (open == null) viewModel.startShift(file, fix?.lat, fix?.lng) else viewModel.endShift(file, fix?.lat, fix?.lng)
        }
    }
    Surface(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        shape = RoundedCornerShape(16.dp),
        tonalElevation = 1.dp,
    ) {
        Column {
            val open = shift
            if (open == null) {
                with(InactiveShiftCardContent()) { Content() }
                Button(onClick = { camera.launch(null) }, modifier = Modifier.fillMaxWidth().padding(16.dp)) { Text("Начать смену — фото") }
            } else {
                Column(modifier = Modifier.padding(16.dp)) {
                    Text("🟢 На смене", fontWeight = FontWeight.Bold)
                    Text("с ${open.startAt.take(16).replace('T', ' ')}", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
                }
                Button(onClick = { camera.launch(null) }, modifier = Modifier.fillMaxWidth().padding(16.dp)) { Text("Завершить смену — фото") }
            }
        }
    }
}
