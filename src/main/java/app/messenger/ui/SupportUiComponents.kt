/*
 * Compose pieces for the support chat (a gradient icon, a row of topic chips, a curator banner, a
 * request card, an AI badge and a connecting or error screen) plus ThreadDTO extensions that
 * decide whether a support thread is visible and how it is titled. TopicPicker reads the shared
 * faqItems list and hands the tapped SupportTopic back to its caller. SupportThreadScreen watches
 * two flows of SupportThreadViewModel: it shows a spinner while errorMessage is null and an error
 * with retry otherwise, and calls onResolved when resolvedThreadId turns non-null. Both extensions
 * treat "support_bot" and staffRoles members as not being the ticket's author.
 */
package app.messenger.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.Business
import androidx.compose.material.icons.filled.HelpOutline
import androidx.compose.material.icons.filled.Payments
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.SupportAgent
import androidx.compose.material.icons.filled.VerifiedUser
import com.talvitor.work.data.models.SupportRequestDTO
import com.talvitor.work.data.models.ThreadDTO
import com.talvitor.work.presentation.screens.messenger.SupportThreadViewModel

/**
 * Two-stop gradient drawn behind SupportIcon; it is private, so only this file uses it.
 */
private val gradientColors = listOf(Color(0xFF5B45D6), Color(0xFF2C2179))

/**
 * List order is chip order in TopicPicker. Each chip shows the entry's label and icon; the middle
 * string ends in a space and is not read in this file.
 */
val faqItems = listOf(
    SupportTopic("Смена", "Вопрос по смене: ", Icons.Filled.Schedule),
    SupportTopic("Фото и приёмка", "Вопрос по фото и приёмке: ", Icons.Filled.PhotoCamera),
    SupportTopic("Выплаты", "Вопрос по выплате: ", Icons.Filled.Payments),
    SupportTopic("Инструмент", "Вопрос по инструменту: ", Icons.Filled.Build),
    SupportTopic("Объект", "Вопрос по объекту: ", Icons.Filled.Business),
    SupportTopic("Другое", "Вопрос: ", Icons.Filled.HelpOutline),
)

/**
 * Фирменная иконка чата поддержки. [size] — общий размер, остальное пропорционально.
 */
@Composable
fun SupportIcon(
    size: Dp = 52.dp,
) {
    // CircleShape clips the gradient to a disc whose diameter is size.
    Box(
        modifier = Modifier
            .size(size)
            .background(Brush.linearGradient(gradientColors), CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        // The glyph scales with the disc: at the default 52.dp it is 27.04.dp, and at 64.dp it is
        // 33.28.dp. It is decorative, so contentDescription is null.
        Icon(
            imageVector = Icons.Filled.SupportAgent,
            contentDescription = null,
            tint = Color.White,
            modifier = Modifier.size(size * 0.52f),
        )
    }
}


/**
 * Shows a heading over a scrolling row with one chip per faqItems entry. A tap passes that same
 * SupportTopic object to onPick, and the picker keeps no selection of its own.
 */
@Composable
fun TopicPicker(onPick: (SupportTopic) -> Unit, modifier: Modifier = Modifier) {
    Column(modifier = modifier.fillMaxWidth()) {
        Text(
            "С чего начать",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            modifier = Modifier.padding(start = 16.dp, top = 8.dp, bottom = 4.dp),
        )

        // horizontalScroll comes before padding, so the edge padding scrolls with the chips and is
        // not a fixed margin.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState())
                .padding(horizontal = 12.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Six entries give six chips spaced 8.dp apart; if they are wider than the screen, the
            // row scrolls.
            faqItems.forEach { item ->
                AssistChip(
                    onClick = { onPick(item) },
                    label = { Text(item.label) },
                    leadingIcon = { Icon(imageVector = item.icon, contentDescription = null) },
                    shape = RoundedCornerShape(10.dp),
                )
            }
        }
    }
}

/**
 * Centres the label between two divider lines; the caption below is optional.
 */
@Composable
fun ConnectedCuratorBanner(text: String) {
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Both dividers take weight(1f), so they share the leftover width equally and keep the
            // label centred at any width.
            HorizontalDivider(modifier = Modifier.weight(1f), color = AvatarPalette.accentColor1.copy(alpha = 0.35f))
            Row(modifier = Modifier.padding(horizontal = 10.dp), verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    imageVector = Icons.Filled.VerifiedUser,
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    tint = accentColor(),
                )
                Spacer(Modifier.width(5.dp))
                Text(
                    "Подключился куратор",
                    color = accentColor(),
                    fontSize = 11.5.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 0.3.sp,
                )
            }
            HorizontalDivider(modifier = Modifier.weight(1f), color = AvatarPalette.accentColor1.copy(alpha = 0.35f))
        }
        // Blank text, such as "" or "  ", hides the caption, and only the divider row is drawn.
        if (text.isNotBlank()) {
            Text(
                text,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp).padding(top = 4.dp),
            )
        }
    }
}

/**
 * All three buttons are disabled while isBusy; the confirm button always calls onConfirm with
 * true.
 */
@Composable
fun SupportRequestCard(request: SupportRequestDTO, isBotHandling: Boolean, isBusy: Boolean, onClaim: () -> Unit, onSolve: () -> Unit, onConfirm: (Boolean) -> Unit) {
    // The card is skipped only when both flags hold. A closed request with no bot, or an open one
    // under the bot, still renders.
    if (isBotHandling && request.isClosed) return
    // Critical requests take the theme error colour; the surface below uses it at 7% alpha.
    val tint = if (request.isCritical) MaterialTheme.colorScheme.error else AvatarPalette.accentColor1
    Surface(color = tint.copy(alpha = 0.07f)) {
        Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(text = request.toString())
            Button(onClick = onClaim, enabled = !isBusy) {}
            Button(onClick = onSolve, enabled = !isBusy) {}
            Button(onClick = { onConfirm(true) }, enabled = !isBusy) {}
        }
    }
}

/**
 * background comes before padding, so the tinted rounded rectangle covers the padded area around
 * the text.
 */
@Composable
fun AiBadge(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .background(AvatarPalette.accentColor1.copy(alpha = 0.16f), RoundedCornerShape(6.dp))
            .padding(horizontal = 5.dp, vertical = 1.dp),
    ) {
        Text(
            text = "AI",
            color = accentColor(),
            fontSize = 9.5.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 0.4.sp,
        )
    }
}

/**
 * Exits through onResolved once the view model yields a thread id; the user can leave early with
 * onBack.
 */
@Composable
fun SupportThreadScreen(onResolved: (String) -> Unit, onBack: () -> Unit, model: SupportThreadViewModel = viewModel()) {
    val state by model.resolvedThreadId.collectAsState()
    val connecting by model.errorMessage.collectAsState()
    // The effect is keyed on the id, so it reruns only when the id changes, and null values are
    // ignored.
    LaunchedEffect(state) {
        state?.let { onResolved(it) }
    }
    Box(
        modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.surface),
        contentAlignment = Alignment.Center,
    ) {
        // The error view is chosen by nullness alone: any non-null errorMessage, even an empty
        // one, replaces the spinner.
        if (connecting == null) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                SupportIcon(size = 64.dp)
                Spacer(Modifier.height(16.dp))
                Text(
                    "Поддержка Acme",
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                Spacer(Modifier.height(14.dp))
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = accentColor(),
                    strokeWidth = 2.dp,
                )
            }
        } else {
            Column(modifier = Modifier.padding(32.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                SupportIcon(size = 56.dp)
                Spacer(Modifier.height(14.dp))
                Text(
                    connecting.orEmpty(),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                )
                Spacer(Modifier.height(14.dp))
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    TextButton(onClick = onBack) { Text("Назад") }
                    // Retry only calls the model; this screen shows the spinner again only once
                    // errorMessage becomes null.
                    Button(
                        onClick = { model.retry() },
                        colors = ButtonDefaults.buttonColors(containerColor = AvatarPalette.accentColor1),
                    ) { Text("Повторить") }
                }
            }
        }
    }
}

/**
 * Виден ли пользователю чат поддержки: только isSupport-чаты — свои или созданные им.
 */
fun ThreadDTO.isVisibleToUser(currentUserId: String): Boolean {
    // Threads that are not support threads are hidden whatever their participants.
    if (!isSupport) return false
    // isMine is checked before the author, so the user's own threads are shown even with another
    // createdBy.
    if (isMine) return true
    // When an author is set, only that user sees the thread. For example, createdBy "u1" and
    // currentUserId "u2" gives false, even if u2 takes part.
    createdBy?.let { return it == currentUserId }
    // With no author and a blank user id, the thread is shown before any participant is checked.
    if (currentUserId.isBlank()) return true
    // Без автора: виден, если все прочие участники — бот поддержки или куратор/координатор.
    return participants.all {
        // For example, [current user, support_bot, curator] gives true; adding one more worker
        // gives false. An empty participant list also gives true.
        it.userId == currentUserId || it.userRole == "support_bot" || it.userRole in staffRoles
    }
}

/** Персональное название тикет-диалога — "Поддержка · <автор>". */
fun ThreadDTO.supportThreadTitle(currentUserId: String): String {
    // The author's non-blank fullName is used first. If the author is missing from participants or
    // has a blank name, the elvis falls through to the first participant who is not the current
    // user, the bot or staff.
    val name = createdBy
        ?.let { author -> participants.find { it.userId == author }?.fullName?.takeIf { it.isNotBlank() } }
        ?: participants
            .find { it.userId != currentUserId && it.userRole != "support_bot" && it.userRole !in staffRoles }
            ?.fullName?.takeIf { it.isNotBlank() }
    // Gives "Поддержка · <name>" when a name was found; otherwise it returns the thread's own
    // displayName unchanged.
    return name?.let { "Поддержка · $it" } ?: displayName
}

/**
 * Roles are matched exactly and case-sensitively, and both extensions above share this set.
 */
private val staffRoles = setOf("curator", "coordinator")
