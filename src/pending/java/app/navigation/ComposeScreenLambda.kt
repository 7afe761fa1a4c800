/*
 * Dispatches on kind to one of many small bodies that share one three-argument Function3
 * implementation. Most bodies are composable content that receive a layout or list scope, the
 * Composer and a change-flag integer, then emit UI and return Unit. Kinds 3 and 6 return a
 * Modifier built from remembered state. Kinds 10, 18, 23, 25 and 26 use the three arguments as
 * plain data for callbacks. Each body casts capturedFirst and capturedSecond to the types it
 * expects when invoked, so a kind paired with the wrong captures throws ClassCastException at call
 * time, not at construction.
 */
package app.navigation

import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Brightness6
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.analytics.AnalyticsCardContent
import app.analytics.ui.CuratorInsightsUiState
import app.analytics.ui.InsightCardsSection
import app.analytics.ui.InsightDetailsSheet
import app.analytics.ui.InsightItem
import app.analytics.ui.InsightSummarySection
import app.analytics.ui.InsightsActions
import app.cabinet.CabinetCard
import app.cabinets.CabinetCardBody
import app.cabinets.CabinetNavigationCallback
import app.cards.InfoCard
import app.chat.ui.ChatActionLambda
import app.chat.ui.ChatLoadMoreItem
import app.chat.ui.InstallerChatUiState
import app.compose.StateValueReader
import app.compose.boxMeasurePolicy
import app.compose.rememberScopeCanceller
import app.compose.setNodeValue
import app.compose.updateCompositeKeyHash
import app.curator.list.CuratorListSingletons
import app.curator.userdetail.CreateUserTaskCoroutine
import app.curator.userdetail.UserDetailHeader
import app.debug.DebugActionItem
import app.dialogs.DismissStateAction
import app.foreman.ObjectShortcutList
import app.gestures.PressCleanupEffect
import app.gestures.PressGestureCoroutine
import app.icons.forceLogoutIcon
import app.magnifier.MagnifierAnimationEffect
import app.magnifier.MagnifierDefaults
import app.notices.Notice
import app.notices.NoticeCard
import app.presentation.actions.ViewModelAction
import app.remote.dto.AdminShiftDto
import coordinator.StringCallbackAction
import app.settings.StateToggleAction
import app.cyrafen.ui.EditShiftCoroutine
import app.cyrafen.ui.CyraFenMode
import app.cyrafen.ui.CyraFenSingletons
import app.cyrafen.ui.CyraFenUiState
import app.text.TypefaceStyleSpan
import app.lambda.AppColors
import app.theme.CabinetStatus
import app.theme.ThemeOption
import app.theme.WindowPartStatus
import app.toolkit.AddKitItemCoroutine
import app.toolkit.ToolKitBatchContent
import app.toolkit.ToolKitBatchUiState
import app.tools.ui2.ToolIssueActions
import app.tools.ui2.ToolIssueSingletons
import app.tools.ui2.ToolIssueUiState
import app.tools.ui2.ToolTransferCreateUiState
import app.tools.ui2.ToolTransferSingletons
import app.ui.components.SettingsItemRow
import app.wallet.ui.ForemanCabinetRow
import app.wallet.ui.WalletSingletons
import app.wallet.ui.WalletTabAction
import app.windows.WindowSummary
import app.work.repository.CabinetNode
import app.work.repository.ZoneNode
import com.talvitor.work.data.local.database.entities.PendingActionEntity
import com.talvitor.work.data.models.ForemanTeamCabinetDto
import com.talvitor.work.data.models.ForemanTeamResponse
import com.talvitor.work.data.remote.dto.curator.UserDetailDto
import com.talvitor.work.data.remote.dto.object_v3.CabinetDto
import com.talvitor.work.presentation.screens.chat.InstallerChatViewModel
import com.talvitor.work.presentation.screens.curator.analytics.CuratorAnalyticsViewModel
import com.talvitor.work.presentation.screens.curator.insights.CuratorInsightsViewModel
import com.talvitor.work.presentation.screens.curator.cyrafen.CyraFenViewModel
import com.talvitor.work.presentation.screens.curator.userdetail.CuratorUserDetailViewModel
import com.talvitor.work.presentation.screens.debug.DebugSettingsViewModel
import com.talvitor.work.presentation.screens.offline.PendingActionsViewModel
import com.talvitor.work.presentation.screens.toolkits.ToolKitBatchViewModel
import com.talvitor.work.presentation.screens.toolkits.ToolKitDetailViewModel
import com.talvitor.work.presentation.screens.tools.ToolIssueViewModel
import com.talvitor.work.presentation.screens.tools.ToolTransferCreateViewModel
import com.talvitor.work.presentation.screens.wallet.WalletViewModel
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shared implementation of several three-argument screen lambdas; [kind] selects which body runs.
 */
@Suppress("UNCHECKED_CAST")
class ComposeScreenLambda(
    @JvmField val kind: Int,
    @JvmField val capturedFirst: Any?,
    @JvmField val capturedSecond: Any?,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Reorders its arguments so capturedFirst holds the State and capturedSecond the ViewModel.
     * This matches the branches such as 0, 11, 13, 16 and 19 that read a State from capturedFirst
     * and a ViewModel from capturedSecond.
     */
    constructor(viewModel: ViewModel, state: State<*>, kind: Int) : this(kind, state, viewModel)

    /**
     * Lazy-list item body for kind 27. It builds the user header from the UserDetailDto in
     * capturedFirst, and capturedSecond is passed through as the nullable String argument of
     * UserDetailHeader.
     */
    private fun userHeaderItem(p1: Any?, p2: Any?, p3: Any?): Any {
        p1 as LazyItemScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // Skips only when the bits selected by 0x51 equal 16 and the composer reports skipping.
        // For example, changed 16 gives 16 and may skip, while changed 17 gives 17 and always
        // recomposes. The same test guards most composable branches below.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val user = capturedFirst as UserDetailDto
            val displayName = user.displayName
            val phone = user.phone
            val onShift = user.isOnShift
            // Foreman data applies only to installers. For a non-installer this is null and
            // withoutForeman below is false, whatever foremanId holds.
            val foremanName = if (user.isInstaller) user.foremanName else null
            // True only for an installer with no foremanId. In that case foremanName is still
            // whatever the DTO carries, possibly null.
            val withoutForeman = user.isInstaller && user.foremanId == null
            UserDetailHeader(displayName, phone, capturedSecond as String?, onShift, foremanName, withoutForeman, composer, 0, 0)
        }
        return Unit
    }

    /**
     * Lazy-list item body for kind 28. It shows a debug action row whose click builds a
     * ViewModelAction from the DebugSettingsViewModel and NavController captured in this instance.
     */
    private fun forceLogoutItem(p1: Any?, p2: Any?, p3: Any?): Any {
        p1 as LazyItemScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val icon = forceLogoutIcon()
            // The colour is read from the current LocalColorScheme at composition time, so the row
            // follows theme changes on recomposition.
            val colorScheme = composer.consume(LocalColorScheme) as ColorScheme
            // The action object is created anew on each composition rather than remembered, so a
            // recomposition hands DebugActionItem a fresh click instance.
            DebugActionItem(
                54,
                colorScheme.w,
                ViewModelAction(capturedFirst as DebugSettingsViewModel, capturedSecond as NavController, 27),
                composer,
                "\u041f\u0440\u0438\u043d\u0443\u0434\u0438\u0442\u0435\u043b\u044c\u043d\u044b\u0439 \u043b\u043e\u0433\u0430\u0443\u0442",
                "\u0412\u044b\u0439\u0442\u0438 \u0438 \u043e\u0447\u0438\u0441\u0442\u0438\u0442\u044c \u0441\u0435\u0441\u0441\u0438\u044e",
                icon,
            )
        }
        return Unit
    }

    /**
     * Every branch returns Unit except kinds 3 and 6, which return a Modifier. The caller must
     * treat the result according to which kind it constructed.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Kinds 0 through 28 each have an explicit branch, and any other value, including
        // negatives, runs the else branch that emits a full-width button.
        when (kind) {
            0 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val actions = (capturedFirst as State<*>).value as List<PendingActionEntity>
                // The retry button appears only when at least one action has status "failed" or
                // "pending". With an empty list, or one holding only other statuses, nothing is
                // emitted in this row.
                if (actions.any { it.status == "failed" || it.status == "pending" }) {
                    val viewModel = capturedSecond as PendingActionsViewModel
                    // Each composition creates a new RetryPendingAction bound to the captured
                    // PendingActionsViewModel, and the icon content comes from a shared singleton.
                    IconButton(RetryPendingAction(viewModel, 0), null, false, null, null, PendingActionsSingletons.retryIcon, composer, 196608, 30)
                }
                return Unit
            }
            1 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // Takes one style field from the current LocalTypography and the accent colour
                // from the captured AppColors. The text is the String in capturedSecond.
                val style = (composer.consume(LocalTypography) as Typography).n
                val color = (capturedFirst as AppColors).accent
                Text(
                    capturedSecond as String, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                    composer, 0, 0, 65530,
                )
                return Unit
            }
            2 -> {
                p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val icon = Icons.Filled.Brightness6
                val themeLabel = (capturedFirst as ThemeOption).label
                // The replaceable group brackets the remembered click handler so its slot stays in
                // a fixed position across recompositions.
                composer.startReplaceableGroup(1856861782)
                var onClick = composer.rememberedValue()
                if (onClick === Composer.Empty) {
                    // Created only when the slot is empty and never re-keyed. The handler keeps
                    // the MutableState captured on first composition, even if a later instance
                    // carries a different one.
                    onClick = StateToggleAction(capturedSecond as MutableState<*>, 28)
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceableGroup()
                // The row shows the Brightness6 icon, a fixed title and the current theme label,
                // so a ThemeOption change shows up through recomposition while the click handler
                // stays the remembered one.
                SettingsItemRow(icon, "\u0422\u0435\u043c\u0430", themeLabel, null, onClick as () -> Unit, false, composer, 24624, 40)
                return Unit
            }
            3 -> {
                p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // Builds a press-tracking modifier. The remembered values below are read strictly
                // in slot order: scope, press state, cleanup effect, gesture. Reordering or
                // conditionally skipping any of them would hand later reads the wrong slot.
                composer.startReplaceableGroup(-102778667)
                val rememberedScope = composer.rememberedValue()
                // Reuses the remembered canceller when one exists and otherwise creates a
                // composition-bound coroutine scope. Only its coroutineScope is used afterwards,
                // to launch the gesture work.
                val scope = (
                    (if (rememberedScope === Composer.Empty) {
                        rememberScopeCanceller(createCompositionCoroutineScope(composer), composer)
                    } else {
                        rememberedScope
                    }) as CompositionScopedCoroutineScopeCanceller
                    ).coroutineScope
                // Holds the current press value, initially null. It is shared by the cleanup
                // effect and the gesture coroutine so both see the same press.
                var rememberedPress = composer.rememberedValue()
                if (rememberedPress === Composer.Empty) {
                    rememberedPress = mutableStateOf<Any?>(null)
                    composer.updateRememberedValue(rememberedPress)
                }
                val pressState = rememberedPress as MutableState<Any?>
                // rememberUpdatedState keeps the latest callback reachable from the long-lived
                // gesture without restarting it whenever the lambda instance changes.
                val currentCallback = rememberUpdatedState(capturedFirst as (Any?) -> Unit, composer)
                val interactionSource = capturedSecond as MutableInteractionSource
                val sourceChanged = composer.changed(interactionSource)
                var cleanup = composer.rememberedValue()
                // The cleanup effect is rebuilt whenever the interaction source changes, so it
                // always refers to the source currently in use.
                if (sourceChanged || cleanup === Composer.Empty) {
                    cleanup = PressCleanupEffect(10, pressState, interactionSource)
                    composer.updateRememberedValue(cleanup)
                }
                // Keyed on the interaction source, so the effect is disposed and re-run when the
                // source changes and disposed when this call leaves composition.
                DisposableEffect(interactionSource, cleanup as DisposableEffectScope.() -> DisposableEffectResult, composer)
                // Uses a non-short-circuit "or" so all three changed() calls run every time. Each
                // one consumes its own slot, and skipping one would shift the slots that follow.
                val inputsChanged = composer.changedInstance(scope) or composer.changed(interactionSource) or composer.changed(currentCallback)
                var gesture = composer.rememberedValue()
                if (inputsChanged || gesture === Composer.Empty) {
                    // The gesture is recreated when the scope, the source or the callback state
                    // changes, and is otherwise reused from the slot.
                    gesture = PressGestureCoroutine(scope, pressState, capturedSecond as MutableInteractionSource, currentCallback, null)
                    composer.updateRememberedValue(gesture)
                }
                // pointerInput is keyed only on the interaction source. A new gesture instance
                // with the same source does not by itself restart the pointer handler.
                val modifier = Modifier.pointerInput(interactionSource, gesture as suspend PointerInputScope.() -> Unit)
                // The group is closed before returning so the slot table stays balanced for the
                // caller's composition.
                composer.endReplaceableGroup()
                return modifier
            }
            4 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // Card colours use a container colour taken from the current colour scheme, and
                // the border is the default outlined-card border in its not-enabled form.
                val colors = CardDefaults.cardColors((composer.consume(LocalColorScheme) as ColorScheme).p, composer, 0)
                val border = CardDefaults.outlinedCardBorder(false, composer, 1)
                val cabinet = capturedFirst as CabinetDto
                val node = capturedSecond as CabinetNode
                // The card body is a remembered composable lambda keyed by a fixed integer, so the
                // same body instance survives recompositions while CabinetCardBody receives the
                // captured cabinet and node.
                Card(
                    null, null, colors, null, border,
                    rememberComposableLambda(-126875260, true, CabinetCardBody(cabinet, node), composer),
                    composer, 196608, 11,
                )
                return Unit
            }
            5 -> {
                p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // Emits one clickable Box per cabinet in the zone. An empty cabinets list emits
                // nothing. Each Box is opened and closed inside the loop, so node boundaries match
                // iterations.
                for (node in (capturedFirst as ZoneNode).cabinets) {
                    val selectedCabinet = capturedSecond as MutableState<*>
                    // Clicking a cabinet passes its node and the shared selection MutableState to
                    // CabinetSelectAction, which presumably records the selection there.
                    val modifier = Modifier.clickable(onClick = CabinetSelectAction(1, node, selectedCabinet))
                    // Box layout node around the cabinet card
                    val measurePolicy = boxMeasurePolicy(Alignment.TopStart, false)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = materializeModifier(composer, modifier)
                    val factory = ComposeUiNode.Constructor
                    // Compose checks the applier type before creating any UI node and calls
                    // invalidApplier when it does not match.
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    // On first insertion a new layout node is created. On recomposition the
                    // existing node is reused, and only the properties set below are updated.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    setNodeValue(ComposeUiNode.SetMeasurePolicy, composer, measurePolicy)
                    setNodeValue(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The composite key hash is written when inserting or when the remembered hash
                    // differs, so an unchanged node does not rewrite it.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    setNodeValue(ComposeUiNode.SetModifier, composer, materialized)
                    val cabinetNumber = node.cabinet.cabinetNumber
                    val cabinet = node.cabinet
                    val totalLengthMm = cabinet.totalLengthMm
                    val readyKeys = cabinet.readyKeys()
                    // Converts every window in the node to a WindowSummary, mapping its three raw
                    // part statuses through WindowPartStatus.fromValue in a fixed order.
                    val windows = node.windows.map { window ->
                        WindowSummary(
                            window.windowNumber,
                            window.widthMm,
                            WindowPartStatus.fromValue(window.statusKarkas),
                            WindowPartStatus.fromValue(window.statusPodokonnik),
                            WindowPartStatus.fromValue(window.statusEkran),
                        )
                    }
                    // The cabinet status goes through CabinetStatus.fromValue. The third argument
                    // is passed as null and the last integers are composer flags.
                    CabinetCard(cabinetNumber, windows, null, totalLengthMm, readyKeys, CabinetStatus.fromValue(cabinet.status), composer, 32832, 4)
                    // Closes the Box node opened by startReusableNode for this cabinet. It must
                    // pair with each iteration's start.
                    composer.endNode()
                }
                return Unit
            }
            6 -> {
                p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // Builds an animated magnifier modifier. The remembered values below are read in
                // fixed slot order: target state, Animatable, effect, reader.
                composer.startReplaceableGroup(759876635)
                var rememberedTarget = composer.rememberedValue()
                if (rememberedTarget === Composer.Empty) {
                    // derivedStateOf wraps the captured offset lambda, so reads of targetValue
                    // track whatever state that lambda reads. It is remembered once with no keys.
                    rememberedTarget = derivedStateOf(capturedFirst as () -> Offset)
                    composer.updateRememberedValue(rememberedTarget)
                }
                val targetValue = rememberedTarget as State<Offset>
                var rememberedAnimatable = composer.rememberedValue()
                if (rememberedAnimatable === Composer.Empty) {
                    // Starts the Animatable at the current target so the first frame shows no
                    // jump. It uses the magnifier converter and displacement threshold.
                    rememberedAnimatable = Animatable(
                        targetValue.value,
                        MagnifierDefaults.offsetConverter,
                        MagnifierDefaults.displacementThreshold,
                    )
                    composer.updateRememberedValue(rememberedAnimatable)
                }
                val animatable = rememberedAnimatable as Animatable<Offset, AnimationVector2D>
                val animatableChanged = composer.changedInstance(animatable)
                var effect = composer.rememberedValue()
                // The effect is rebuilt only if the Animatable instance changes, and it holds both
                // the target state and the Animatable it drives.
                if (animatableChanged || effect === Composer.Empty) {
                    effect = MagnifierAnimationEffect(targetValue, animatable, null)
                    composer.updateRememberedValue(effect)
                }
                // A LaunchedEffect keyed on Unit starts once when this enters composition and
                // keeps running until it leaves. A rebuilt effect object does not restart it.
                LaunchedEffect(Unit, effect as suspend CoroutineScope.() -> Unit, composer)
                val animatedState = animatable.asState()
                val stateChanged = composer.changed(animatedState)
                var reader = composer.rememberedValue()
                // The reader lambda exposes the animated value. It is recreated only when the
                // asState() result changes, and is passed into the captured modifier factory.
                if (stateChanged || reader === Composer.Empty) {
                    reader = StateValueReader(animatedState, 3)
                    composer.updateRememberedValue(reader)
                }
                // capturedSecond must be a function from an offset provider to Modifier. It
                // receives the animated reader, not the raw target, so the returned modifier
                // follows the animation.
                val modifier = (capturedSecond as (() -> Offset) -> Modifier)(reader as () -> Offset)
                composer.endReplaceableGroup()
                return modifier
            }
            7 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // Reads as true when every id in the captured list is already in the selected set,
                // and then the first label is shown. An empty list also counts as all selected.
                val allSelected = ((capturedSecond as MutableState<*>).value as Set<*>).containsAll(capturedFirst as List<*>)
                Text(
                    if (allSelected) {
                        "\u0421\u043d\u044f\u0442\u044c \u0432\u0441\u0435"
                    } else {
                        "\u0412\u044b\u0431\u0440\u0430\u0442\u044c \u0432\u0441\u0435\u0445"
                    },
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070,
                )
                return Unit
            }
            8 -> {
                p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // With a null notice the body emits nothing, so an AnimatedVisibility using this
                // content shows an empty area.
                val notice = capturedFirst as Notice?
                if (notice != null) {
                    composer.startReplaceableGroup(-2003146601)
                    // The dismiss handler is remembered once inside this group and keeps the
                    // MutableState seen on first composition.
                    var onDismiss = composer.rememberedValue()
                    if (onDismiss === Composer.Empty) {
                        onDismiss = DismissStateAction(capturedSecond as MutableState<*>, 3)
                        composer.updateRememberedValue(onDismiss)
                    }
                    composer.endReplaceableGroup()
                    // The card gets a fixed bottom padding of 24dp in addition to whatever the
                    // surrounding scope applies.
                    NoticeCard(notice, onDismiss as () -> Unit, Modifier.padding(bottom = 24.dp), composer, 432, 0)
                }
                return Unit
            }
            9 -> {
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                var dirty = (p3 as Number).toInt()
                // When the caller left the padding's change bits at zero, this marks them from
                // composer.changed: 4 if the padding differs and 2 if not.
                if ((dirty and 0xe) == 0) {
                    dirty = dirty or (if (composer.changed(padding)) 4 else 2)
                }
                // Skips when the selected bits equal 18 and the composer is skipping. For example,
                // an incoming 16 with unchanged padding becomes 18 and may skip, while an incoming
                // 0 becomes 2 and always recomposes.
                if ((dirty and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val modifier = Modifier.fillMaxSize().padding(padding)
                // Box layout node for the batch screen content
                val measurePolicy = boxMeasurePolicy(Alignment.TopStart, false)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = materializeModifier(composer, modifier)
                val factory = ComposeUiNode.Constructor
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                setNodeValue(ComposeUiNode.SetMeasurePolicy, composer, measurePolicy)
                setNodeValue(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                }
                setNodeValue(ComposeUiNode.SetModifier, composer, materialized)
                val boxScope = BoxScopeInstance
                val uiState = capturedFirst as State<ToolKitBatchUiState>
                val isLoading = uiState.value.isLoading
                val center = Alignment.Center
                // Loading is checked first, so a spinner shows even when a batch is already
                // present. The not-found text appears only when loading is false and batch is
                // null.
                if (isLoading) {
                    composer.startReplaceableGroup(-562892128)
                    // The spinner is centred through the BoxScope align modifier, which works only
                    // inside the Box node opened above.
                    CircularProgressIndicator(0.0f, 0, 0, 30, 0L, 0L, composer, with(boxScope) { Modifier.align(center) })
                    composer.endReplaceableGroup()
                } else if (uiState.value.batch == null) {
                    composer.startReplaceableGroup(-562888960)
                    Text(
                        "\u041f\u0430\u0440\u0442\u0438\u044f \u043d\u0435 \u043d\u0430\u0439\u0434\u0435\u043d\u0430",
                        with(boxScope) { Modifier.align(center) },
                        0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131068,
                    )
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(-562886281)
                    // Each branch has its own replaceable group key, so switching between loading,
                    // not found and content replaces the group instead of reusing mismatched
                    // slots.
                    ToolKitBatchContent(uiState.value, capturedSecond as ToolKitBatchViewModel, composer, 72)
                    composer.endReplaceableGroup()
                }
                // Closes the Box node for all three branches. It must follow every
                // startReusableNode above.
                composer.endNode()
                return Unit
            }
            10 -> {
                val name = p1 as String
                val description = p2 as String?
                val quantity: Int? = (p3 as Number).toInt()
                // A plain callback body: name, optional description and a numeric quantity add a
                // kit item. p3 must be a Number, so a null quantity throws at the cast above.
                val viewModel = capturedFirst as ToolKitDetailViewModel
                // The add runs asynchronously in viewModelScope. The captured flag below is set to
                // false immediately, without waiting for the coroutine's outcome.
                viewModel.viewModelScope.launch(block = AddKitItemCoroutine(viewModel, name, description, quantity, null, null))
                (capturedSecond as MutableState<Boolean>).value = false
                return Unit
            }
            11 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // Notes come from the ToolIssueUiState inside the captured State, so each
                // keystroke reaches the screen only after the ViewModel updates that state.
                val notes = ((capturedFirst as State<*>).value as ToolIssueUiState).notes
                val modifier = Modifier.fillMaxWidth(1.0f)
                val viewModel = capturedSecond as ToolIssueViewModel
                // Edits go through ToolIssueActions bound to the captured ViewModel. Label,
                // placeholder and icon are shared singletons, and the two integer arguments
                // following the boolean appear to be line limits.
                OutlinedTextField(
                    notes, ToolIssueActions(viewModel, 1), modifier, false, false, null,
                    ToolIssueSingletons.notesLabel, ToolIssueSingletons.notesPlaceholder, ToolIssueSingletons.notesIcon,
                    null, null, null, null, false, null, null, null, false, 5, 3, null, null, null, composer,
                    114819456, 905969664, 0, 7601720,
                )
                return Unit
            }
            12 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // Shows only the first 8 characters of the object id, for example "abcdef123456"
                // becomes "abcdef12". A shorter id is shown whole.
                val objectIdShort = (capturedFirst as String).take(8)
                // With a null batch id the batch part is the empty string. Otherwise it is a
                // prefix plus the first 8 characters and an ellipsis.
                val batchId = capturedSecond as String?
                val batchPart = if (batchId != null) {
                    "\u00b7 \u041f\u0430\u0440\u0442\u0438\u044f: " + batchId.take(8) + "\u2026"
                } else {
                    ""
                }
                // The body text joins the object prefix and the batch part, so when no batch is
                // set the text ends with the separator spaces.
                InfoCard(
                    6, 4, composer, null,
                    "\u041d\u0430\u0437\u043d\u0430\u0447\u0435\u043d\u0438\u0435",
                    "\u041e\u0431\u044a\u0435\u043a\u0442: " + objectIdShort + "\u2026  " + batchPart,
                )
                return Unit
            }
            13 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // The comment text comes from the captured State's ToolTransferCreateUiState, and
                // edits go straight to the ViewModel's setComment.
                val comment = ((capturedFirst as State<*>).value as ToolTransferCreateUiState).comment
                val viewModel = capturedSecond as ToolTransferCreateViewModel
                // This field has no icon, unlike the notes field in kind 11. Label and placeholder
                // come from shared singletons.
                OutlinedTextField(
                    comment, viewModel::setComment, Modifier.fillMaxWidth(1.0f), false, false, null,
                    ToolTransferSingletons.commentLabel, ToolTransferSingletons.commentPlaceholder,
                    null, null, null, null, null, false, null, null, null, false, 3, 0, null, null, null, composer,
                    14156160, 113246208, 0, 7995192,
                )
                return Unit
            }
            14 -> {
                val rowScope = p1 as SingleChoiceSegmentedButtonRowScope
                val composer = p2 as Composer
                var dirty = (p3 as Number).toInt()
                // Marks the row-scope change bits from composer.changed when the caller left them
                // at zero, in the same pattern as kind 9.
                if ((dirty and 0xe) == 0) {
                    dirty = dirty or (if (composer.changed(rowScope)) 4 else 2)
                }
                // Skips only when the selected bits equal 18 and the composer is skipping, so a
                // changed row scope, which sets 4 instead, always recomposes.
                if ((dirty and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val secondSelected = capturedFirst as MutableState<Boolean>
                // Exactly one of the two buttons is selected at any time: the first when the
                // captured Boolean is false and the second when it is true.
                val firstSelected = !secondSelected.value
                val viewModel = capturedSecond as WalletViewModel
                val onFirstClick = WalletTabAction(viewModel, secondSelected, 0)
                val firstShape = SegmentedButtonDefaults.itemShape(0, 2, composer)
                val firstLabel = WalletSingletons.firstTabLabel
                // Passes the row scope's own change bits on to both SegmentedButton calls so they
                // can skip for the same scope.
                val scopeChanged = dirty and 0xe
                SegmentedButton(
                    rowScope, firstSelected, onFirstClick, firstShape, null, false, null, null, null, null, firstLabel,
                    composer, scopeChanged, 6, 504,
                )
                // The second button uses index 1 of 2 for its shape and a WalletTabAction tagged
                // 1. Both actions share the same ViewModel and MutableState.
                SegmentedButton(
                    rowScope, secondSelected.value, WalletTabAction(viewModel, secondSelected, 1),
                    SegmentedButtonDefaults.itemShape(1, 2, composer), null, false, null, null, null, null,
                    WalletSingletons.secondTabLabel, composer, scopeChanged, 6, 504,
                )
                return Unit
            }
            15 -> {
                p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                (capturedFirst as ForemanTeamResponse).cabinets.forEachIndexed { index, item ->
                    val cabinet = item as ForemanTeamCabinetDto
                    // The group wraps the conditional divider so its slot layout is the same for
                    // every index, whether or not a divider is emitted.
                    composer.startReplaceableGroup(2017106868)
                    // A divider goes before every row except the first, so three cabinets give two
                    // dividers and a single cabinet gives none.
                    if (index > 0) {
                        HorizontalDivider(Modifier.padding(start = 16.dp), 0.0f, 0L, composer, 6, 6)
                    }
                    composer.endReplaceableGroup()
                    // Every row gets the primary colour from the captured AppColors, read afresh
                    // on each iteration.
                    ForemanCabinetRow(cabinet, (capturedSecond as AppColors).primary, composer, 0)
                }
                return Unit
            }
            16 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // Only isLoadingMore is read from the chat state, and it is passed as the last
                // argument of ChatLoadMoreItem.
                val isLoadingMore = ((capturedFirst as State<*>).value as InstallerChatUiState).isLoadingMore
                val viewModel = capturedSecond as InstallerChatViewModel
                // The load-more action is a ChatActionLambda tagged 0 and bound to the captured
                // chat ViewModel, recreated on each composition.
                ChatLoadMoreItem(0, ChatActionLambda(viewModel, 0), composer, isLoadingMore)
                return Unit
            }
            17 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // The list is read from the captured State, so changes to that State reach
                // ObjectShortcutList on recomposition.
                val items = (capturedFirst as State<*>).value as List<*>
                val navController = capturedSecond as NavController
                // Taps are routed through a CabinetNavigationCallback built around the captured
                // NavController.
                ObjectShortcutList(items, CabinetNavigationCallback(navController, 22), composer, 8)
                return Unit
            }
            18 -> {
                val spanStyle = p1 as SpanStyle
                val start = (p2 as Number).toInt()
                val end = (p3 as Number).toInt()
                // A text-span callback: for the range start to end it resolves a Typeface from the
                // SpanStyle and attaches it to the captured Spannable.
                val fontFamily = spanStyle.fontFamily
                // A missing weight falls back to FontWeight.Normal. Family stays nullable and is
                // passed on as is.
                val fontWeight = spanStyle.fontWeight ?: FontWeight.Normal
                // A missing style falls back to the raw value 0, and a missing synthesis to the
                // raw value 1. Both are rewrapped in their value classes.
                val fontStyle = FontStyle(spanStyle.fontStyle?.value ?: 0)
                val fontSynthesis = FontSynthesis(spanStyle.fontSynthesis?.value ?: 1)
                // capturedSecond must be a four-argument resolver whose result is a Typeface. Any
                // other result throws at the cast below.
                val resolveTypeface = capturedSecond as (FontFamily?, FontWeight, FontStyle, FontSynthesis) -> Any?
                val typeface = resolveTypeface(fontFamily, fontWeight, fontStyle, fontSynthesis) as Typeface
                (capturedFirst as Spannable).setSpan(TypefaceStyleSpan(typeface, 1), start, end, 33)
                // The span is applied in place on the captured Spannable, so this callback changes
                // shared text state rather than returning a value.
                return Unit
            }
            19 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val modifier = Modifier.fillMaxWidth(1.0f)
                // The card fills the width and takes its container colour from the current colour
                // scheme.
                val colors = CardDefaults.cardColors((composer.consume(LocalColorScheme) as ColorScheme).y, composer, 0)
                val uiState = capturedFirst as State<*>
                val viewModel = capturedSecond as CuratorAnalyticsViewModel
                // The card body is a remembered composable lambda keyed by a fixed integer. It
                // receives the whole State, not its value, so AnalyticsCardContent reads the state
                // itself.
                Card(
                    modifier, null, colors, null, null,
                    rememberComposableLambda(1254474825, true, AnalyticsCardContent(uiState, viewModel), composer),
                    composer, 196614, 26,
                )
                return Unit
            }
            20 -> {
                p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val viewModel = capturedSecond as CuratorInsightsViewModel
                // The sheet's action handler is an InsightsActions tagged 4 and bound to the
                // captured ViewModel. The InsightItem comes from capturedFirst.
                val onAction = InsightsActions(viewModel, 4)
                InsightDetailsSheet(capturedFirst as InsightItem, onAction, composer, 0)
                return Unit
            }
            21 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // Only the items list is taken from the captured insights state. Card clicks go to
                // the one-argument callback in capturedSecond.
                InsightCardsSection((capturedFirst as CuratorInsightsUiState).items, capturedSecond as (Any?) -> Unit, composer, 0)
                return Unit
            }
            22 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // Only the summary is taken from the captured insights state. The no-argument
                // callback in capturedSecond is passed through unchanged.
                InsightSummarySection((capturedFirst as CuratorInsightsUiState).summary, capturedSecond as () -> Unit, composer, 0)
                return Unit
            }
            23 -> {
                // A plain callback: the three nullable strings are forwarded to the captured
                // function, and then the screen mode is reset to MENU.
                val first = p1 as String?
                val second = p2 as String?
                val third = p3 as String?
                (capturedFirst as (String?, String?, String?) -> Any?)(first, second, third)
                (capturedSecond as MutableState<CyraFenMode>).value = CyraFenMode.MENU
                // The mode is set only after the forwarded call returns, so if that call throws
                // the mode stays unchanged.
                return Unit
            }
            24 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // The action button calls a ViewModelAction tagged 23 with the ViewModel and a
                // nullable shift id. A null id is passed through as is.
                val viewModel = capturedFirst as CyraFenViewModel
                val shiftId = capturedSecond as String?
                IconButton(ViewModelAction(23, viewModel, shiftId), null, false, null, null, CyraFenSingletons.actionIcon, composer, 196608, 30)
                return Unit
            }
            25 -> {
                val startTime = p1 as String?
                val endTime = p2 as String?
                val reason = p3 as String?
                val shiftId = (capturedSecond as AdminShiftDto).id
                // The shift id comes from the captured AdminShiftDto, while the three strings from
                // the caller are the new values passed to the edit.
                val viewModel = capturedFirst as CyraFenViewModel
                val state = viewModel.mutableUiState
                // Sets isSaving and clears any earlier error before the coroutine starts, so the
                // UI shows the saving state at once. The reset to false is left to the coroutine.
                state.value = (state.value as CyraFenUiState).copy(isSaving = true, error = null)
                // The edit runs in viewModelScope, so it is cancelled if the ViewModel is cleared
                // before it finishes.
                viewModel.viewModelScope.launch(block = EditShiftCoroutine(viewModel, shiftId, startTime, endTime, reason, null))
                return Unit
            }
            26 -> {
                val title = p1 as String
                val description = p2 as String
                val priority = p3 as String
                val viewModel = capturedFirst as CuratorUserDetailViewModel
                val userId = capturedSecond as String
                // All three caller strings must be non-null, since the casts above throw
                // otherwise. The user id comes from capturedSecond, and creation runs
                // asynchronously in viewModelScope.
                viewModel.viewModelScope.launch(block = CreateUserTaskCoroutine(viewModel, title, description, userId, priority, null))
                return Unit
            }
            // Delegates to a private helper, which applies the same skip test and then emits the
            // user header.
            27 -> return userHeaderItem(p1, p2, p3)
            // Delegates to a private helper for the debug logout row, which applies the same skip
            // test first.
            28 -> return forceLogoutItem(p1, p2, p3)
            else -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // The group holds a single click-handler slot, rebuilt whenever the callback or
                // the string value changes.
                composer.startReplaceableGroup(319577720)
                val onSelect = capturedFirst as (String) -> Unit
                val callbackChanged = composer.changed(onSelect)
                val value = capturedSecond as String
                // A non-short-circuit "or" so both changed() calls run, keeping the slot reads in
                // a fixed order for every composition.
                val inputsChanged = callbackChanged or composer.changed(value)
                var onClick = composer.rememberedValue()
                // Once built, the handler calls the captured callback with the captured string,
                // for example the selected item's id, each time the button is clicked.
                if (inputsChanged || onClick === Composer.Empty) {
                    onClick = StringCallbackAction(2, value, onSelect)
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceableGroup()
                // The full-width button's content is a shared singleton composable, so only the
                // click handler differs between instances.
                Button(
                    onClick as () -> Unit, Modifier.fillMaxWidth(1.0f), false, null, null, null, null, null, null,
                    CuratorListSingletons.openButtonContent, composer, 805306416, 508,
                )
                return Unit
            }
        }
    }
}
