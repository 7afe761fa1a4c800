/*
 * Renders a consent screen with three agreement rows, and the continue button is enabled only once
 * all three are checked. The view model owns the checked state: each row reads one boolean flow
 * and calls one toggle method on the model. The continue button calls accept, and the screen then
 * navigates to each route the model emits on its events flow. Separate remembered flags decide
 * which document bottom sheet is shown: a row's info button sets its flag, and the sheet's dismiss
 * action or title button clears it.
 */
package app.terms.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.RadioButtonUnchecked
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.talvitor.work.presentation.screens.terms.TermsViewModel

@Composable
fun TermsScreen(
    navController: NavController,
    model: TermsViewModel = hiltViewModel()
) {
    // The flows map to rows by position: accepted drives the terms row, declined the privacy row
    // and pending the license row. collectAsState recomposes the screen whenever the model changes
    // any of them.
    val accepted by model.accepted.collectAsState()
    val declined by model.declined.collectAsState()
    val pending by model.pending.collectAsState()

    // Gates the continue button: true only when all three rows are checked. For example, terms and
    // privacy on with license off gives false, and the button stays disabled.
    val allAccepted = accepted && declined && pending

    // Visibility of the document sheets
    var acceptedTerms by remember { mutableStateOf(false) }
    // These flags are held by remember, so they start false each time the screen enters
    // composition. They are independent of the agreement flows, so opening a document never checks
    // its row.
    var acceptedPolicy by remember { mutableStateOf(false) }
    var acceptedLicense by remember { mutableStateOf(false) }

    // Collect navigation events from ViewModel
    LaunchedEffect(Unit) {
        // Keyed on Unit, so collection starts once when the screen enters composition and is
        // cancelled when it leaves, rather than restarting on recomposition. Each route the model
        // emits produces one navigate call.
        model.events.collect { route ->
            navController.navigate(route)
        }
    }

    // Insets padding is applied after the gradient background, so the gradient still fills behind
    // the status and navigation bars while the content is kept clear of them.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Brush.verticalGradient(listOf(Color(0xFF1C1B1F), Color(0xFF2D1B4E))))
            .windowInsetsPadding(WindowInsets.systemBars)
    ) {
        // verticalScroll comes before the 24 dp padding, so the padding belongs to the scrolled
        // content and moves with it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .widthIn(max = 720.dp)
                .align(Alignment.TopCenter)
                .padding(24.dp),
            verticalArrangement = Arrangement.Top
        ) {

            Spacer(Modifier.height(48.dp))

            // MARK: - Header
            Text(
                text = "Условия и положения",
                color = Color.White,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.displaySmall
            )

            Spacer(Modifier.height(4.dp))

            // MARK: - Description
            Text(
                text = "Ознакомьтесь: ~5 минут",
                color = Color.White.copy(alpha = 0.7f),
                style = MaterialTheme.typography.bodySmall
            )

            Spacer(Modifier.height(24.dp))

            // MARK: - Summary card
            TermsDivider()

            Spacer(Modifier.height(24.dp))

            // MARK: - Toggles + document sheets
            CheckRow(
                text = "Принимаю Условия использования",
                checked = accepted,
                onCheckedChange = { model.toggleTerms() },
                onClick = { acceptedTerms = true }
            )

            Spacer(Modifier.height(12.dp))

            // The privacy row reads the declined flow. A tap on the row body toggles it through
            // the model, while only its info button opens the privacy sheet.
            CheckRow(
                text = "Принимаю Политику конфиденциальности",
                checked = declined,
                onCheckedChange = { model.togglePrivacy() },
                onClick = { acceptedPolicy = true }
            )

            Spacer(Modifier.height(12.dp))

            // The license row follows the same pattern, with the pending flow and the license
            // sheet flag.
            CheckRow(
                text = "Принимаю Лицензионное соглашение",
                checked = pending,
                onCheckedChange = { model.toggleLicense() },
                onClick = { acceptedLicense = true }
            )

            Spacer(Modifier.height(32.dp))

            // MARK: - Continue button
            val buttonColor by animateColorAsState(
                targetValue = if (allAccepted)
                    MaterialTheme.colorScheme.primary
                else Color.White.copy(alpha = 0.15f),
                label = "buttonColor"
            )

            // The animated buttonColor shows only while the button is enabled; when allAccepted is
            // false, Material3 paints disabledContainerColor instead. The visible effect is a fade
            // toward the primary color once the last row is checked. The click only calls accept,
            // and navigation follows when the model emits a route.
            Button(
                onClick = {
                    model.accept()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp),
                enabled = allAccepted,
                shape = MaterialTheme.shapes.large,
                colors = ButtonDefaults.buttonColors(
                    containerColor = buttonColor,
                    contentColor = Color.White,
                    disabledContainerColor = Color.White.copy(alpha = 0.15f),
                    disabledContentColor = Color.White.copy(alpha = 0.4f)
                )
            ) {
                Text("Продолжить")
            }

            Spacer(Modifier.height(48.dp))
        }
    }

    // MARK: - Sections (terms, privacy, licence)
    if (acceptedTerms) {
        // onOpen clears the flag, which removes the sheet from composition; that is what actually
        // closes it.
        DocumentSection(
            title = "Условия использования",
            content = TERMS_OF_USE_TEXT,
            onOpen = { acceptedTerms = false }
        )
    }

    if (acceptedPolicy) {
        DocumentSection(
            title = "Политика конфиденциальности",
            content = PRIVACY_POLICY_TEXT,
            onOpen = { acceptedPolicy = false }
        )
    }

    if (acceptedLicense) {
        DocumentSection(
            title = "Лицензионное соглашение",
            content = LICENSE_AGREEMENT_TEXT,
            onOpen = { acceptedLicense = false }
        )
    }
}

/**
 * Draws one agreement row whose background animates between a primary tint and a faint white as
 * checked changes. The row keeps no state of its own, since checked comes from the caller. Tapping
 * the row body calls onCheckedChange, while the trailing info button calls onClick, so reading a
 * document and toggling consent are separate actions.
 */
@Composable
fun CheckRow(
    text: String,
    checked: Boolean,
    onCheckedChange: () -> Unit,
    onClick: () -> Unit
) {
    val bg by animateColorAsState(
        targetValue = if (checked)
            MaterialTheme.colorScheme.primary.copy(alpha = 0.15f)
        else Color.White.copy(alpha = 0.08f),
        animationSpec = tween(),
        label = "checkRowBg"
    )

    // clip precedes background and clickable, so both the fill and the click ripple follow the
    // rounded shape. Padding comes last, so the padded area is part of the tap target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(MaterialTheme.shapes.large)
            .background(bg)
            .clickable { onCheckedChange() }
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // contentDescription states the checked state for screen readers, which cannot perceive
        // the icon swap or the color change.
        Icon(
            imageVector = if (checked) Icons.Filled.CheckCircle else Icons.Outlined.RadioButtonUnchecked,
            contentDescription = if (checked) "Принято" else "Не принято",
            modifier = Modifier.size(28.dp),
            tint = if (checked)
                MaterialTheme.colorScheme.primary
            else Color.White.copy(alpha = 0.4f)
        )

        Spacer(Modifier.width(12.dp))

        // weight(1f) gives the label whatever width remains after the icon and the info button, so
        // a long label wraps instead of pushing the button out of the row.
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = Color.White,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.bodyMedium
        )

        // The IconButton consumes its own click, so tapping the info icon opens the document
        // without also firing the row's clickable and toggling consent.
        IconButton(
            onClick = onClick,
            modifier = Modifier.size(32.dp)
        ) {
            Icon(
                imageVector = Icons.Outlined.Info,
                contentDescription = null,
                tint = Color.White.copy(alpha = 0.7f)
            )
        }
    }
}

/**
 * Shows a document in a modal bottom sheet; skipPartiallyExpanded makes it open straight to the
 * expanded state with no half-height stop. The caller controls visibility by composing this or
 * not. onOpen runs on dismiss by swipe or scrim tap and when the title button is pressed, and the
 * caller must use it to clear its flag, otherwise the sheet stays composed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DocumentSection(
    title: String,
    content: String,
    onOpen: () -> Unit
) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    ModalBottomSheet(
        onDismissRequest = onOpen,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp),
        containerColor = Color(0xFF2D2B30)
    ) {
        Button(
            onClick = onOpen,
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors()
        ) {
            Text(title, fontWeight = FontWeight.Bold)
        }
        Text(content, modifier = Modifier.padding(horizontal = 24.dp))
    }
}

@Composable
fun TermsDivider() {
    // The content lambda is empty, so the card shows only its translucent rounded surface at full
    // width.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White.copy(alpha = 0.08f))
    ) {}
}

/**
 * Builds the heading from the index, a period and the title; for example, index 2 with title
 * Privacy gives "2. Privacy". The description sits below it in smaller, dimmer text.
 */
@Composable
fun NumberedItem(index: Int, title: String, description: String) {
    Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "$index. $title",
            color = Color.White,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.bodyMedium
        )
        Spacer(Modifier.height(2.dp))
        Text(
            text = description,
            color = Color.White.copy(alpha = 0.7f),
            style = MaterialTheme.typography.bodySmall
        )
    }
}
