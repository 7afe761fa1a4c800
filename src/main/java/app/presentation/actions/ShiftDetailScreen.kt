package app.presentation.actions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.installer.home.InfoRow
import app.installer.home.StatusChip
import app.installer.home.parseDate
import app.remote.dto.ShiftDetailResponse
import app.remote.dto.ShiftPhotoResponse
import coil.compose.AsyncImage
import com.talvitor.work.presentation.screens.shift_history.ShiftDetailViewModel
import java.text.SimpleDateFormat
import java.util.Locale

/** One shift: its times, object and photos; a photo opens its detail. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShiftDetailScreen(
    shiftId: String,
    onBack: () -> Unit,
    onPhotoClick: (Any?) -> Any?,
    viewModel: ShiftDetailViewModel = hiltViewModel(),
) {
    LaunchedEffect(shiftId) { viewModel.load(shiftId) }
    val current by viewModel.state.collectAsState()
    val holder = remember { mutableStateOf(current) }
    holder.value = current
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Смена") },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
                },
            )
        },
    ) { padding ->
        ShiftDetailContent(holder, { onPhotoClick(it) }, padding)
    }
}

private fun time(text: String?): String =
    text?.let { parseDate(it) }?.let { SimpleDateFormat("d MMMM yyyy, HH:mm", Locale("ru")).format(it) } ?: "—"

@Composable
fun ShiftCardContent(shift: ShiftDetailResponse) {
    Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        StatusChip(shift.status)
        shift.location?.let { Text(it, fontWeight = FontWeight.SemiBold) }
        InfoRow("Старт", time(shift.startAt))
        InfoRow("Финиш", time(shift.endAt))
        shift.notes?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
    }
}

/** One photo of the shift: the image with its hour; a tap passes the photo's id on. */
@Composable
fun ShiftPhotoItem(photo: Any?, onClick: (Any?) -> Unit) {
    val p = photo as? ShiftPhotoResponse ?: return
    Card(Modifier.fillMaxWidth().clickable { onClick(p.id) }) {
        AsyncImage(model = p.photo_url, contentDescription = p.hour_label, modifier = Modifier.fillMaxWidth().aspectRatio(1f))
        Text(p.hour_label ?: "—", Modifier.padding(4.dp), style = MaterialTheme.typography.labelSmall)
    }
}
