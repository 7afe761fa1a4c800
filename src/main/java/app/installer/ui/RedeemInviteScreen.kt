package app.installer.ui

import android.graphics.Bitmap
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.talvitor.work.presentation.screens.installer.invite.RedeemInviteViewModel

/**
 * Route redeem_invite: the installer types the foreman's invite code, or photographs the foreman's
 * QR (the picture is decoded by the app's QR reader), and joins the foreman's team. Two seconds
 * after joining the screen closes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RedeemInviteScreen(navController: NavController, viewModel: RedeemInviteViewModel = hiltViewModel()) {
    val state by viewModel.uiState.collectAsState()
    LaunchedEffect(state.isSuccess) {
        if (state.isSuccess) RedeemInviteStateUpdate(viewModel, navController)
    }
    // The camera returns one picture of the QR; no picture (cancelled) changes nothing.
    val scanQr = rememberLauncherForActivityResult(ActivityResultContracts.TakePicturePreview()) { picture: Bitmap? ->
        if (picture != null) decodeQrFrame(picture)?.let(viewModel::onQrScanned) ?: viewModel.onQrNotFound()
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = InviteScreenLambdas.JOIN_BUTTON,
                navigationIcon = { IconButton(onClick = { navController.popBackStack() }, content = InviteScreenLambdas.BACK_BUTTON) },
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(Modifier.size(96.dp)) { InviteScreenLambdas.CONTENT_COLUMN() }
            OutlinedTextField(
                value = state.code,
                onValueChange = viewModel::setCode,
                label = { Text("Код приглашения") },
                placeholder = InviteScreenLambdas.CODE_PLACEHOLDER,
                isError = state.errorMessage != null,
                supportingText = {
                    val error = state.errorMessage
                    if (error != null) Text(text = error, color = MaterialTheme.colorScheme.error) else Text(text = "Код состоит из 6 символов")
                },
                singleLine = true,
                enabled = !state.isLoading && !state.isSuccess,
                keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Characters),
                modifier = Modifier.fillMaxWidth(),
            )
            Button(
                onClick = viewModel::redeem,
                enabled = !state.isLoading && !state.isSuccess,
                modifier = Modifier.fillMaxWidth().height(52.dp),
            ) {
                // While redeeming, a spinner replaces the text.
                if (state.isLoading) {
                    CircularProgressIndicator(modifier = Modifier.size(24.dp), strokeWidth = 2.dp)
                } else {
                    Text("Присоединиться", fontWeight = FontWeight.Bold)
                }
            }
            OutlinedButton(
                onClick = { scanQr.launch(null) },
                enabled = !state.isLoading && !state.isSuccess,
                modifier = Modifier.fillMaxWidth(),
                content = ScanQrButtonLambda.content,
            )
            state.successMessage?.let { Text("✅ $it", color = MaterialTheme.colorScheme.primary) }
            Card(Modifier.fillMaxWidth()) { HowToGetCodeLambda.content() }
        }
    }
}
