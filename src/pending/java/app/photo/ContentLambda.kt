/*
 * Serves as one three-argument function object for many small screen pieces: the integer kind
 * picks which body runs, and the captured value supplies that body's data or view model. Most
 * kinds treat the second and third arguments as a Composer and its change flags, and pass the body
 * to composeIn, which runs it inside the caller's composition. Kinds 3, 6 and 26 are plain
 * callbacks instead: one layout measure step and two view-model actions. Kind 4 creates a kind-3
 * instance over a mutable holder that it keeps up to date, so those two kinds work as a pair.
 */
package app.photo

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import app.ai.AiSummaryCard
import app.auth.RegisterUiState
import app.chat.CuratorChatScreenIcons
import app.coordinator.CoordinatorTasksSummary
import app.curator.alerts.AlertsFeedScreenIcons
import app.curator.insights.InsightsScreenIcons
import app.ui.objects.CuratorObjectsUiState
import app.curator.photos.PhotoQueueScreenIcons
import app.curator.support.CuratorSupportScreenIcons
import app.foreman.ForemanTeamMemberRow
import app.onboarding.StepPagerState
import app.profile.UserProfileHeader
import app.search.SearchSectionHeader
import app.support.SupportScreenIcons
import app.theme.extendedColors
import app.toolkit.ToolKitHeader
import app.toolkit.ToolKitScreenIcons
import app.tools.ToolTransferScreenIcons
import app.viewer.PhotoViewerItem
import app.wallet.WalletTransactionRow
import app.wallet.WalletUiState
import coil.compose.AsyncImage
import com.talvitor.work.data.local.database.entities.PendingActionEntity
import com.talvitor.work.data.models.AiDailySummaryResponse
import com.talvitor.work.data.models.CuratorWithdrawalDto
import com.talvitor.work.data.models.ForemanTeamResponse
import com.talvitor.work.data.models.UserDomain
import com.talvitor.work.data.remote.dto.coordinator.CoordinatorDashboardDto
import com.talvitor.work.data.remote.dto.coordinator.TeamMemberPhotoDto
import com.talvitor.work.data.remote.dto.curator.CuratorPhotoDto
import com.talvitor.work.data.remote.dto.search.SearchSectionDto
import com.talvitor.work.data.remote.dto.tool_kit.ToolKitDto
import com.talvitor.work.presentation.screens.chat.CuratorChatViewModel
import com.talvitor.work.presentation.screens.curator.CuratorPhotoQueueViewModel
import com.talvitor.work.presentation.screens.curator.alerts.CuratorAlertsFeedViewModel
import com.talvitor.work.presentation.screens.curator.insights.CuratorInsightsViewModel
import com.talvitor.work.presentation.screens.curator.objects.CuratorObjectsViewModel
import com.talvitor.work.presentation.screens.curator.support.CuratorSupportViewModel
import com.talvitor.work.presentation.screens.siteobject.ObjectViewModel
import com.talvitor.work.presentation.screens.support.SupportViewModel
import com.talvitor.work.presentation.screens.toolkits.ToolKitBatchViewModel
import com.talvitor.work.presentation.screens.toolkits.ToolKitListViewModel
import com.talvitor.work.presentation.screens.tools.ToolTransferHubViewModel
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

import java.util.Locale

/**
 * Content lambda shared by several screens. The kind selects the body.
 */
class ContentLambda(@JvmField val captured: Any?, @JvmField val kind: Int) :
    Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * What p1, p2 and p3 mean depends on kind. Composable kinds need p2 to be a Composer and p3 a
     * Number, kinds 8 and 13 also read a Modifier from p1, and the callback kinds read their own
     * typed arguments. A captured value or argument of the wrong type fails with
     * ClassCastException at its cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
        when (kind) {
            // Shows the photo cropped to fill the box, with a status badge pinned to the top-end
            // corner.
            0 -> composeIn(p2, p3) {
                val preview = captured as PhotoPreview
                Box {
                    AsyncImage(
                        model = preview.url,
                        contentDescription = "Нажмите для увеличения",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                    // Lowercasing with Locale.ROOT keeps the match independent of the device
                    // locale, so "APPROVED" and "Approved" both pick the success color; unknown
                    // statuses fall back to the outline color.
                    val statusColor = when (preview.status.lowercase(Locale.ROOT)) {
                        "pending", "uploaded" -> extendedColors().warning
                        "rejected" -> MaterialTheme.colorScheme.error
                        "approved" -> extendedColors().success
                        else -> MaterialTheme.colorScheme.outline
                    }
                    // Declared after the image inside the Box, so it draws on top of it.
                    Surface(
                        modifier = Modifier.align(Alignment.TopEnd).padding(12.dp),
                        shape = MaterialTheme.shapes.small,
                        color = statusColor
                    ) {
                        PhotoStatusLabel(preview)
                    }
                }
            }
            // Label for the step pager's forward button.
            1 -> composeIn(p2, p3) {
                val pager = captured as StepPagerState
                // The finish label shows only on the last step. With an empty step list lastIndex
                // is -1, so the next label shows unless currentStep also returns -1.
                Text(if (pager.currentStep() == pager.steps.value.lastIndex) "Готово" else "Далее")
            }
            2 -> composeIn(p2, p3) {
                val entity = captured as PendingActionEntity
                Icon(k1.e_2.I(), contentDescription = null, modifier = Modifier.size(14.dp))
                Spacer(Modifier.width(4.dp))
                // Only a pending action whose status is exactly "failed" offers delete; every
                // other status, including a different case such as "Failed", offers cancel.
                Text(
                    if (entity.status == "failed") "Удалить" else "Отменить",
                    fontSize = 12.sp
                )
            }
            // Measure callback built by kind 4: p1 is the MeasureScope, p2 the child and p3 the
            // incoming constraints. It raises the child's minimum size to the value packed in the
            // captured holder.
            3 -> {
                val scope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                val minSize = (captured as H.B0_2).f
                // The packed Long keeps width in its high 32 bits and height in its low 32 bits,
                // and each is clamped into the incoming range so the copied constraints stay
                // valid. Example: width 100 against minWidth 0, maxWidth 80 gives minWidth 80, and
                // height 40 against minHeight 0, maxHeight 200 gives minHeight 40.
                val placeable = measurable.measure(
                    constraints.copy(
                        minWidth = (minSize shr 32).toInt()
                            .coerceIn(constraints.minWidth, constraints.maxWidth),
                        minHeight = (minSize and 0xffffffffL).toInt()
                            .coerceIn(constraints.minHeight, constraints.maxHeight)
                    )
                )
                // The node takes exactly the measured child size, so its size follows the raised
                // minimum.
                scope.layout(placeable.width, placeable.height, emptyMap(), B.n_2(placeable, 7))
            }
            // Returns a Modifier instead of drawing anything. It resolves the style and typeface
            // from the current density, font resolver and layout direction, then attaches a kind-3
            // measure step that enforces the computed minimum.
            4 -> composeIn(p2, p3) {
                val density = LocalDensity.current
                val fontFamilyResolver = LocalFontFamilyResolver.current
                val layoutDirection = LocalLayoutDirection.current
                val style = captured as Q0.N_2
                // Resolved again only when the style or layout direction changes.
                val resolvedStyle = remember(style, layoutDirection) { N.g_2.I(style, layoutDirection) }
                // Remembered per resolver and resolved style; its value is read below on each
                // composition.
                val typeface = remember(fontFamilyResolver, resolvedStyle) {
                    val spanStyle = resolvedStyle.a
                    (fontFamilyResolver as V0.q).b(
                        spanStyle.f,
                        spanStyle.c ?: V0.B_2.A,
                        spanStyle.d?.a ?: 0,
                        spanStyle.e?.a ?: 1
                    )
                }
                // Remembered without keys, so one holder lives as long as this call stays in
                // composition and is updated in place below rather than replaced.
                val fieldSize = remember {
                    H.B0_2().also {
                        it.a = layoutDirection
                        it.b = density
                        it.c = fontFamilyResolver
                        it.d = style
                        it.e = typeface.value
                        // The packed width and height value that kind 3 reads at measure time.
                        it.f = H.n0_2.b(style, density, fontFamilyResolver)
                    }
                }
                val typefaceValue = typeface.value
                // Recompute the minimum size only when an input of it has changed.
                if (layoutDirection != fieldSize.a || density != fieldSize.b ||
                    fontFamilyResolver != fieldSize.c || resolvedStyle != fieldSize.d ||
                    typefaceValue != fieldSize.e
                ) {
                    // Every input is stored before f is recomputed, so the next comparison sees
                    // the values f was derived from.
                    fieldSize.a = layoutDirection
                    fieldSize.b = density
                    fieldSize.c = fontFamilyResolver
                    fieldSize.d = resolvedStyle
                    fieldSize.e = typefaceValue
                    fieldSize.f = H.n0_2.b(resolvedStyle, density, fontFamilyResolver)
                }
                // Keyed on the holder, whose identity never changes, so the same measure object is
                // kept and picks up the updated f on its next measure pass.
                val measure = remember(fieldSize) { ContentLambda(fieldSize, 3) }
                Modifier.layout(measure as MeasureScope.(Measurable, Constraints) -> MeasureResult)
            }
            5 -> composeIn(p2, p3) {
                // Full-size cropped image that uses the item's own description for accessibility.
                val item = captured as PhotoViewerItem
                AsyncImage(
                    model = item.url,
                    contentDescription = item.description,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }
            // Callback taking a cabinet id, a new status and an optional comment. It starts the
            // update in the view model's scope and returns Unit at once, without waiting for it to
            // finish.
            6 -> {
                val cabinetId = p1 as String
                val status = p2 as String
                val comment = p3 as String?
                val model = captured as ObjectViewModel
                // The coroutine belongs to viewModelScope, so it is cancelled with the view model
                // rather than with the calling screen.
                model.viewModelScope.launch { model.updateCabinetStatus(cabinetId, status, comment) }
                Unit
            }
            7 -> composeIn(p2, p3) {
                val model = captured as SupportViewModel
                // Every refresh-button kind follows this shape: the click calls refresh on the
                // captured view model, and the icon content comes from that screen's icon holder.
                IconButton(onClick = { model.refresh() }, content = SupportScreenIcons.actionIcon)
            }
            // Builds a Modifier on the one passed in p1, wiring two remembered objects that share
            // sizeState.
            8 -> composeIn(p2, p3) {
                val modifier = p1 as Modifier
                val density = LocalDensity.current
                val sizeState = remember { mutableStateOf(c1.k_2(0L), W.m0_2.e) }
                val manager = captured as L.N_2
                // Rebuilt when the captured manager changes, while sizeState persists across those
                // rebuilds.
                val sourceCenter = remember(manager) { I4.e_2(4, manager, sizeState) }
                // Rebuilt when density changes, since it is created with the density.
                val onSizeChanged = remember(density) { L.U_2(density, sizeState, 1) }
                i0.q.b(modifier, A4.i(6, sourceCenter, onSizeChanged))
            }
            9 -> composeIn(p2, p3) {
                // Header for the captured tool kit.
                ToolKitHeader(kit = captured as ToolKitDto)
            }
            10 -> composeIn(p2, p3) {
                val model = captured as ToolKitBatchViewModel
                IconButton(onClick = { model.refresh() }, content = ToolKitScreenIcons.batchActionIcon)
            }
            11 -> composeIn(p2, p3) {
                val model = captured as ToolKitListViewModel
                IconButton(onClick = { model.refresh() }, content = ToolKitScreenIcons.listActionIcon)
            }
            12 -> composeIn(p2, p3) {
                val model = captured as ToolTransferHubViewModel
                IconButton(onClick = { model.refresh() }, content = ToolTransferScreenIcons.actionIcon)
            }
            // Indicator modifier whose width and left offset animate toward the captured tab's
            // values instead of jumping.
            13 -> composeIn(p2, p3) {
                val modifier = p1 as Modifier
                val tab = captured as Q.a7_2
                val widthState = animateDpAsState(tab.b, Q.m7_2.c)
                val leftState = animateDpAsState(tab.a, Q.m7_2.c)
                // Filling the width and wrapping at the bottom start anchors the indicator to the
                // bottom-left, so the offset is measured from the left edge.
                val base = modifier.fillMaxWidth(1.0f).wrapContentSize(Alignment.BottomStart)
                val leftOffset = remember(leftState) { H.u0_2(leftState, 4) }
                base.offset(leftOffset).width(widthState.value)
            }
            14 -> composeIn(p2, p3) {
                UserProfileHeader(user = captured as UserDomain)
            }
            15 -> composeIn(p2, p3) {
                val withdrawal = captured as CuratorWithdrawalDto
                // Icon and label for the withdrawal's next step: an already approved withdrawal
                // can be marked paid, and any other status offers approve-and-send.
                Icon(z0.c_2.q(), contentDescription = null, modifier = Modifier.size(19.dp))
                Spacer(Modifier.width(8.dp))
                Text(
                    if (withdrawal.status == "approved")
                        "Отметить выплаченным" else "Одобрить и отправить на выплату",
                    fontWeight = V0.B_2.D
                )
            }
            // A divider goes before every row except the first, indented by 62 dp; an empty member
            // list draws nothing.
            16 -> composeIn(p2, p3) {
                (captured as ForemanTeamResponse).members.forEachIndexed { index, member ->
                    if (index > 0) HorizontalDivider(Modifier.padding(start = 62.dp))
                    ForemanTeamMemberRow(member)
                }
            }
            // Same divider pattern with a 60 dp indent, for wallet transactions.
            17 -> composeIn(p2, p3) {
                (captured as WalletUiState).transactions().forEachIndexed { index, tx ->
                    if (index > 0) HorizontalDivider(Modifier.padding(start = 60.dp))
                    WalletTransactionRow(tx)
                }
            }
            18 -> composeIn(p2, p3) {
                // While loading, a small spinner in the on-primary color replaces the label.
                if ((captured as RegisterUiState).isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(20.dp),
                        color = MaterialTheme.colorScheme.onPrimary,
                        strokeWidth = 2.dp
                    )
                } else {
                    Text("Создать аккаунт", fontSize = 16.sp, fontWeight = V0.B_2.C)
                }
            }
            19 -> composeIn(p2, p3) {
                val model = captured as CuratorChatViewModel
                IconButton(onClick = { model.refresh() }, content = CuratorChatScreenIcons.actionIcon)
            }
            20 -> composeIn(p2, p3) {
                val dashboard = captured as CoordinatorDashboardDto
                // With zero tasks the whole card is left out rather than shown empty.
                if (dashboard.tasksTotal > 0) {
                    Card(modifier = Modifier.fillMaxWidth(1.0f), shape = RoundedCornerShape(16.dp)) {
                        CoordinatorTasksSummary(dashboard)
                    }
                }
            }
            21 -> composeIn(p2, p3) {
                // Team member photo, cropped to fill with no content description.
                AsyncImage(
                    model = (captured as TeamMemberPhotoDto).photoUrl,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }
            22 -> composeIn(p2, p3) {
                val response = captured as AiDailySummaryResponse
                // Blank parts are dropped before joining, so no separator is left dangling.
                // Headline "A" with summary "B" gives "A · B", headline "A" with a blank summary
                // gives "A", and two blank parts give empty text.
                val text = listOf(response.headline, response.summary)
                    .filter { !it.isBlank() }.joinToString(" · ")
                AiSummaryCard(text = text, title = "AI · сводка дня")
            }
            23 -> composeIn(p2, p3) {
                val model = captured as CuratorPhotoQueueViewModel
                IconButton(onClick = { model.refresh() }, content = PhotoQueueScreenIcons.actionIcon)
            }
            24 -> composeIn(p2, p3) {
                val model = captured as CuratorAlertsFeedViewModel
                IconButton(onClick = { model.refresh() }, content = AlertsFeedScreenIcons.actionIcon)
            }
            25 -> composeIn(p2, p3) {
                val model = captured as CuratorInsightsViewModel
                IconButton(onClick = { model.refresh() }, content = InsightsScreenIcons.actionIcon)
            }
            // Callback that creates an object from a name, an optional address and an optional
            // comment; both branches return Unit.
            26 -> {
                val name = p1 as String
                val address = p2 as String?
                val comment = p3 as String?
                val model = captured as CuratorObjectsViewModel
                // A blank name, including one of only spaces, is rejected here by copying the
                // current state with an error message, and no request starts.
                if (name.isBlank()) {
                    val current: CuratorObjectsUiState = model.state.value
                    model.state.value = current.copy(errorMessage = "Введите название объекта")
                } else {
                    // Only a non-blank name reaches createObject, which is launched in the view
                    // model's scope.
                    model.viewModelScope.launch { model.createObject(name, address, comment) }
                }
                Unit
            }
            27 -> composeIn(p2, p3) {
                val dto = captured as CuratorPhotoDto
                // A blank URL draws nothing, leaving the space empty instead of passing an empty
                // model to the image loader.
                if (!dto.photoUrl.isBlank()) {
                    AsyncImage(
                        model = dto.photoUrl,
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                }
            }
            28 -> composeIn(p2, p3) {
                val section = captured as SearchSectionDto
                // Shows the title and the item count, e.g. a section titled "Tools" with 3 items
                // reads "Tools · 3".
                SearchSectionHeader("${section.title} · ${section.items.size}")
            }
            else -> composeIn(p2, p3) {
                // Any kind not matched above, including negative values, lands here, so such an
                // instance must be built with a CuratorSupportViewModel.
                val model = captured as CuratorSupportViewModel
                IconButton(onClick = { model.refresh() }, content = CuratorSupportScreenIcons.actionIcon)
            }
        }

    /**
     * Runs [body] in the composition of the composer that the caller passes as the second argument,
     * with the caller's change flags.
     */
    @Suppress("UNCHECKED_CAST")
    private fun composeIn(composer: Any?, changed: Any?, body: @Composable () -> Any?): Any? =
        (body as (Composer, Int) -> Any?)(composer as Composer, (changed as Number).toInt())
}
