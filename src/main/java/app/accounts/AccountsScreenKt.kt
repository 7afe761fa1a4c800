/*
 * Builds the sign-in screen and its helper composables with Jetpack Compose. LoginScreen collects
 * its state from LoginViewModel flows and keeps the dialog, password-visibility and account-sheet
 * flags locally. It passes both the state and the callbacks that change it to LoginScreenContent.
 * Once the view model reports saved accounts, AccountPicker opens on its own, and every choice
 * made in it goes back to the view model. Errors reach the user through a snackbar, navigation
 * comes from a one-shot event flow, and the Yandex sign-in result arrives through an
 * activity-result launcher. The other composables are standalone visual pieces: a logo, labels,
 * account rows, an animated backdrop and text field colours.
 */
package app.accounts

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.talvitor.work.data.models.SavedAccount
import com.talvitor.work.presentation.screens.auth.login.LoginViewModel
import com.yandex.authsdk.YandexAuthOptions
import com.yandex.authsdk.YandexAuthSdk
import app.theme.AppColors
//PENDING import app.theme.AppIconManager

/**
 * ACCOUNT PICKER
 * Шторка переключения аккаунтов
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AccountPicker(
    accounts: List<SavedAccount>,
    onSelect: (SavedAccount) -> Unit,
    onRemove: (SavedAccount) -> Unit,
    onAddAccount: () -> Unit,
    onDismiss: () -> Unit
) {
    // Skipping partial expansion makes the sheet open straight to full height. A swipe or outside
    // tap only calls onDismiss, so the caller owns the visible flag and must lower it, or the
    // sheet stays in composition.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ) {
        AccountsSheet(
            accounts = accounts,
            onSelectAccount = onSelect,
            onRemoveAccount = { login -> accounts.filter { it.login == login }.forEach(onRemove) },
            onAddAccount = onAddAccount
        )
    }
}

/** Логотип приложения */
//PENDING @Composable
//PENDING fun TalvitorLogo(
//PENDING     size: Float,
//PENDING     modifier: Modifier = Modifier
//PENDING ) {
//PENDING     // The logo resource is read from AppIconManager's icon state on each composition, so the image
//PENDING     // shows whatever logo that state holds at that moment.
//PENDING     val currentIcon = AppIconManager.iconState.value.logo
//PENDING     // The corner radius scales with size at 24 percent, so size 100 gives a 100 dp box with 24 dp
//PENDING     // corners. The clip comes after size, so the image is cut to that rounded shape.
//PENDING     Box(
//PENDING         modifier = modifier
//PENDING             .size(size.dp)
//PENDING             .clip(RoundedCornerShape((size * 0.24f).dp)),
//PENDING         contentAlignment = Alignment.Center
//PENDING     ) {
//PENDING         Image(
//PENDING             painter = painterResource(currentIcon),
//PENDING             contentDescription = "ORBITA",
//PENDING             modifier = Modifier.fillMaxSize()
//PENDING         )
//PENDING     }
//PENDING }

/** Подпись */
@Composable
fun CaptionText(
    text: String,
    modifier: Modifier = Modifier
) {
    val r = MaterialTheme.typography
    Text(
        text = text,
        style = r.labelLarge,
        color = AppColors.textCaption,
        fontWeight = FontWeight.SemiBold,
        modifier = modifier.padding(bottom = 6.dp)
    )
}

/** Лейбл блока */
@Composable
fun SectionLabel(label: String) {
    // Both dividers take weight 1f, so they split the width left after the padded label equally,
    // and the label sits centred between two equal lines.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        HorizontalDivider(modifier = Modifier.weight(1f), color = AppColors.border)
        Text(
            text = label,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            letterSpacing = 0.4.sp,
            color = AppColors.textTertiary,
            modifier = Modifier.padding(horizontal = 12.dp)
        )
        HorizontalDivider(modifier = Modifier.weight(1f), color = AppColors.border)
    }
}

@Composable
fun LoginScreen(
    navController: NavController,
    viewModel: LoginViewModel = hiltViewModel()
) {
    // Collect ViewModel state
    val login by viewModel.login.collectAsState()
    val password by viewModel.password.collectAsState()
    val loadingState by viewModel.loadingState.collectAsState()
    val errorText by viewModel.errorText.collectAsState()
    val loginError by viewModel.loginError.collectAsState()
    val savedAccounts by viewModel.savedAccounts.collectAsState()
    val hasSavedAccounts by viewModel.hasSavedAccounts.collectAsState()

    // State
    var passwordVisible by remember { mutableStateOf(false) }
    // These flags use plain remember, not rememberSaveable, so they fall back to false after a
    // configuration change; passwordVisible behaves the same way.
    var showAccountPicker by remember { mutableStateOf(false) }
    var showDialog by remember { mutableStateOf(false) }

    // Only the onShowDialog callback handed to the content raises this flag. Both the OK button
    // and an outside tap lower it again.
    if (showDialog) {
        AlertDialog(
            onDismissRequest = { showDialog = false },
            confirmButton = {
                TextButton(onClick = { showDialog = false }) { Text("OK") }
            },
            // The reset by SMS code (forgot_password), titled as that screen is.
            dismissButton = {
                TextButton(onClick = { showDialog = false; navController.navigate("forgot_password") }) { Text("Восстановление пароля") }
            },
            title = { Text("Забыли пароль?") },
            text = { Text("Обратитесь к администратору для восстановления доступа") }
        )
    }

    val focusManager = LocalFocusManager.current
    val snackbarHostState = remember { SnackbarHostState() }

    // The effect is keyed on hasSavedAccounts, so the picker opens each time the value turns true,
    // including the first composition when accounts already exist. The value turning false does
    // not close a sheet that is already open.
    LaunchedEffect(hasSavedAccounts) {
        if (hasSavedAccounts) {
            showAccountPicker = true
        }
    }

    // Selecting or adding an account tells the view model first and then closes the sheet.
    // Removing one keeps the sheet open, so several entries can be removed in a row while the list
    // refreshes from savedAccounts.
    if (showAccountPicker) {
        AccountPicker(
            accounts = savedAccounts,
            onSelect = { account ->
                viewModel.selectAccount(account)
                showAccountPicker = false
            },
            onRemove = { account -> viewModel.removeAccount(account) },
            onAddAccount = {
                viewModel.addAccount()
                showAccountPicker = false
            },
            onDismiss = { showAccountPicker = false }
        )
    }

    // The effect restarts whenever errorText changes. Null shows nothing, and a new message
    // cancels the running showSnackbar and shows the new text. The same message emitted twice with
    // no change in between is shown only once.
    LaunchedEffect(errorText) {
        errorText?.let { snackbarHostState.showSnackbar(it) }
    }

    // Keyed on Unit, collection starts once when the screen enters composition and stops when it
    // leaves. Each emitted route is navigated to in the order it arrives.
    LaunchedEffect(Unit) {
        viewModel.navigationEvents.collect { route -> navController.navigate(route) }
    }

    val context = LocalContext.current
    // The SDK is remembered, so recomposition reuses one instance, and its contract defines the
    // launcher. The result from the external sign-in activity goes to handleYandexResult
    // unchanged.
    val yandexSdk = remember { YandexAuthSdk.create(YandexAuthOptions(context)) }
    val launcher = rememberLauncherForActivityResult(yandexSdk.contract) { result ->
        viewModel.handleYandexResult(result)
    }

    // The container colour equals the outer stops of the gradient in LoadingIndicator, so the two
    // backgrounds share the same base tone.
    Scaffold(
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = Color(0xFFEEF2FF)
    ) { padding ->
        LoginScreenContent(
            padding = padding,
            viewModel = viewModel,
            navigator = navController,
            loadingState = loadingState,
            loginError = loginError,
            onShowAccountPicker = { showAccountPicker = true },
            login = login,
            focusManager = focusManager,
            onShowDialog = { showDialog = true },
            password = password,
            passwordVisible = passwordVisible,
            onPasswordVisibleChange = { passwordVisible = it },
            errorText = errorText,
            yandexLauncher = launcher,
        )
    }
}

@Composable
fun LoadingIndicator(modifier: Modifier = Modifier) {
    // Both phases run linearly from 0 to 1 and back, phase1 taking 12 s each way and phase2 taking
    // 18 s. Their full cycles are 24 s and 36 s, so the pair only returns to the same combination
    // every 72 s and the drift looks irregular.
    val transition = rememberInfiniteTransition(label = "mesh")
    val phase1 by transition.animateFloat(
        initialValue = 0f, targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(12000, easing = LinearEasing), RepeatMode.Reverse),
        label = "phase1"
    )
    val phase2 by transition.animateFloat(
        initialValue = 0f, targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(18000, easing = LinearEasing), RepeatMode.Reverse),
        label = "phase2"
    )
    val barColors = listOf(Color(0xFFEEF2FF), Color(0xFFE0E7FF), Color(0xFFEEF2FF))
    Box(
        modifier = modifier.background(Brush.verticalGradient(barColors))
    ) {
        // Размытые пятна, плавающие по фазам анимации
        Canvas(modifier = Modifier.matchParentSize().blur(96.dp)) {
            // Each centre is a phase value scaled to the box. On a 400 by 800 box with phase1 at
            // 0.25 and phase2 at 0.5, this circle sits at (100, 400) with radius 200, which is
            // half the smaller side.
            drawCircle(
                color = AppColors.primary.copy(alpha = 0.25f),
                radius = size.minDimension * 0.5f,
                center = Offset(size.width * phase1, size.height * phase2)
            )
        }
        // The phases swap axes here, so this spot moves across the first one instead of following
        // it.
        Canvas(modifier = Modifier.matchParentSize().blur(72.dp)) {
            drawCircle(
                color = AppColors.accent.copy(alpha = 0.25f),
                radius = size.minDimension * 0.4f,
                center = Offset(size.width * phase2, size.height * phase1)
            )
        }
        // This circle uses 1 minus each phase, which mirrors the first circle through the box
        // centre; in the same example it sits at (300, 400).
        Canvas(modifier = Modifier.matchParentSize().blur(80.dp)) {
            drawCircle(
                color = AppColors.primary.copy(alpha = 0.2f),
                radius = size.minDimension * 0.45f,
                center = Offset(size.width * (1f - phase1), size.height * (1f - phase2))
            )
        }
        // This is the mirror image of the second circle, built the same way, so the four spots
        // move as two opposed pairs.
        Canvas(modifier = Modifier.matchParentSize().blur(64.dp)) {
            drawCircle(
                color = AppColors.accent.copy(alpha = 0.2f),
                radius = size.minDimension * 0.35f,
                center = Offset(size.width * (1f - phase2), size.height * (1f - phase1))
            )
        }
    }
}

@Composable
fun AccountItem(
    account: SavedAccount,
    onClick: () -> Unit,
    onRemove: () -> Unit
) {
    // Modifier order matters here. Clip comes before background and border, so both follow the 14
    // dp corners. Clickable comes before padding, so the whole row, padding included, reacts to
    // taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(Color.White)
            .border(1.dp, AppColors.border, RoundedCornerShape(14.dp))
            .clickable(onClick = onClick)
            .padding(start = 14.dp, top = 12.dp, end = 4.dp, bottom = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The avatar is a 44 dp circle filled with a diagonal gradient from primary to accent,
        // with the initials text centred on it.
        Box(
            modifier = Modifier
                .size(44.dp)
                .clip(CircleShape)
                .background(Brush.linearGradient(listOf(AppColors.primary, AppColors.accent))),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = initials(account.name),
                color = Color.White,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )
        }
        Spacer(modifier = Modifier.width(14.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = account.name,
                color = AppColors.textPrimary,
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1
            )
            // The secondary line falls back to login when phoneDisplay is null or blank. For
            // example, "" or "  " becomes null through ifBlank, so login is shown instead.
            Text(
                text = account.phoneDisplay?.ifBlank { null } ?: account.login,
                color = AppColors.textSecondary,
                fontSize = 12.sp,
                maxLines = 1
            )
        }
        // The close button has its own click handler, so tapping it calls onRemove without also
        // firing the row's onClick.
        IconButton(onClick = onRemove) {
            Icon(Icons.Default.Close, contentDescription = null, tint = AppColors.textSecondary)
        }
    }
}

@Composable
fun ChoiceButton(
    onClick: () -> Unit,
    enabled: Boolean
) {
    // Arrangement.Center places the button in the middle of the full-width row at its own width.
    // Enabled is passed through unchanged, so when it is false the button ignores taps.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Button(
            onClick = onClick,
            enabled = enabled
        ) { Text("Войти через Яндекс") }
    }
}

@Composable
fun ActionButton(
    info: PersonalInfo,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(14.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        border = BorderStroke(1.dp, AppColors.border),
    ) {
        // Clickable sits on the text rather than the card, after fillMaxWidth and before padding,
        // so the tap area covers the full card width including the 16 dp padding. Only info.login
        // is displayed.
        Text(
            text = info.login,
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(16.dp)
        )
    }
}

/**
 * Returns outlined text field colours. The border uses textPrimary when focused and the border
 * colour otherwise. Disabled fields switch to a surfaceDisabled container with textSecondary text.
 */
@Composable
fun loginButtonColors() = OutlinedTextFieldDefaults.colors(
    focusedTextColor = AppColors.textPrimary,
    unfocusedTextColor = AppColors.textPrimary,
    disabledTextColor = AppColors.textSecondary,
    focusedContainerColor = Color.White,
    unfocusedContainerColor = Color.White,
    disabledContainerColor = AppColors.surfaceDisabled,
    cursorColor = AppColors.primary,
    focusedBorderColor = AppColors.textPrimary,
    unfocusedBorderColor = AppColors.border,
    disabledBorderColor = AppColors.border,
    focusedPlaceholderColor = AppColors.textTertiary,
    unfocusedPlaceholderColor = AppColors.textTertiary,
)
