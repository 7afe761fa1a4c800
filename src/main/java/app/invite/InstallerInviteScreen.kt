package app.invite

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.remote.dto.ForemanInviteResponse
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.talvitor.work.presentation.screens.installer_invite.InstallerInviteViewModel

/**
 * Route installer_invite: the foreman invites an installer to his team. He makes a code, shown as
 * text and as a QR for the installer to type or scan, and sees and cancels his invites.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InstallerInviteScreen(navController: NavController, viewModel: InstallerInviteViewModel = hiltViewModel()) {
    val busy by viewModel.busy.collectAsState()
    val code by viewModel.invite.collectAsState()
    val invites by viewModel.invites.collectAsState()
    val message by viewModel.message.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    LaunchedEffect(message) {
        val text = message ?: return@LaunchedEffect
        snackbarHostState.showSnackbar(text)
        viewModel.message.value = null
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Пригласить в команду") },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Назад")
                    }
                },
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val shown = code
            if (shown != null) {
                Text(
                    text = "Монтажник вводит код (Профиль → «Присоединиться по коду») или сканирует QR.",
                    fontSize = 13.sp,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                )
                // White under the QR whatever the theme, so it always scans.
                Surface(shape = RoundedCornerShape(18.dp), color = Color.White, shadowElevation = 2.dp) {
                    InviteQrCode(shown, Modifier.padding(12.dp).size(220.dp))
                }
                Text(text = shown, fontSize = 28.sp, fontWeight = FontWeight.Bold, letterSpacing = 4.sp)
            } else {
                Text(
                    text = "Создайте код приглашения: монтажник введёт его или отсканирует QR и попадёт в вашу бригаду.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                )
            }
            Button(onClick = viewModel::createInvite, enabled = !busy, modifier = Modifier.fillMaxWidth().height(52.dp)) {
                if (busy) {
                    CircularProgressIndicator(modifier = Modifier.size(24.dp), strokeWidth = 2.dp)
                } else {
                    Text(if (shown == null) "Создать код приглашения" else "Новый код")
                }
            }
            if (invites.isNotEmpty()) {
                Text("Приглашения", style = MaterialTheme.typography.titleMedium, modifier = Modifier.fillMaxWidth())
                invites.forEach { InviteRow(it) { viewModel.cancelInvite(it.code) } }
            }
        }
    }
}

/** One invite: its code, its state and, while it is open, the way to cancel it. */
@Composable
private fun InviteRow(invite: ForemanInviteResponse, onCancel: () -> Unit) {
    val status = when (invite.status) {
        "active" -> "Активен"
        "used" -> "Использован" + (invite.installerPhone?.let { " · $it" } ?: "")
        "cancelled" -> "Отменён"
        "expired" -> "Истёк"
        else -> invite.status
    }
    Card(Modifier.fillMaxWidth()) {
        Row(Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(invite.code, fontWeight = FontWeight.Bold)
                Text(status, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            if (invite.status == "active") TextButton(onClick = onCancel) { Text("Отменить") }
        }
    }
}

/** [text] as a QR code (black on white). */
@Composable
fun InviteQrCode(text: String, modifier: Modifier = Modifier) {
    val bitmap = remember(text) {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE)
        val pixels = IntArray(QR_SIZE * QR_SIZE) { i -> if (matrix.get(i % QR_SIZE, i / QR_SIZE)) BLACK else WHITE }
        Bitmap.createBitmap(pixels, QR_SIZE, QR_SIZE, Bitmap.Config.ARGB_8888).asImageBitmap()
    }
    Image(bitmap, contentDescription = "QR-код приглашения", modifier = modifier)
}

private const val QR_SIZE = 256
private const val BLACK = 0xFF000000.toInt()
private const val WHITE = 0xFFFFFFFF.toInt()
