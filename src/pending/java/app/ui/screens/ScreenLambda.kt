/*
 * Holds several Compose contents in one object whose @Composable invoke picks a branch by kind and
 * casts the untyped slots back to the types that branch needs. Three branches build a Material3
 * Button whose onClick is a LambdaAction given these same slot values. The click handler therefore
 * reads the very MutableState objects the button shows. The other branches forward the slots to
 * other composables. The kind 6 constructor fills the slots in its own order, and the fallback
 * branch reads them in that order.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import app.foreman.ui.ForemanScreenContent
import app.foreman.ui.ForemanUiState
import app.theme.ViewActionLambda
import app.ui.common.NavigationIconLambda
import app.ui.components.ButtonContentLambda
import app.toolkit.ToolKitIcons
import com.talvitor.work.data.remote.dto.tool_kit.ToolKitDto
import com.talvitor.work.presentation.screens.curator.search.CuratorSearchViewModel
import com.talvitor.work.presentation.screens.foreman.ForemanViewModel
import com.talvitor.work.presentation.screens.settings.SettingsViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Several composable contents in one class; [kind] selects which one is shown.
 */
class ScreenLambda {

    /**
     * 0 to 5 have their own branches; 6 and any other value show the foreman screen.
     */
    val kind: Int
    /**
     * Each slot's meaning depends on kind, so a constructor must place each value where the
     * matching branch reads it.
     */
    val receiver: Any?
    val firstState: Any?
    val secondState: Any?
    val argument: Any?
    val extra: Any?

    constructor(
        onSave: (String, String?, Int) -> Unit,
        nameState: MutableState<String>,
        toolKit: ToolKitDto,
        descriptionState: MutableState<String>,
        quantityState: MutableState<Float>,
    ) : super() {
        // Kind 1 keeps the exact slot layout of LambdaAction's matching constructor, so branch 1
        // can pass the slots straight on.
        this.kind = 1
        this.receiver = onSave
        this.firstState = nameState
        this.argument = toolKit
        this.secondState = descriptionState
        this.extra = quantityState
    }

    constructor(
        navController: j2.y_2,
        uiState: MutableState<ForemanUiState>,
        scope: CoroutineScope,
        drawerState: Q.q2_2,
        viewModel: ForemanViewModel,
    ) : super() {
        // Navigation controller, UI state, scope, drawer state and view model are placed in the
        // slots the fallback branch reads, since kind 6 has no branch of its own.
        this.kind = 6
        this.secondState = navController
        this.firstState = uiState
        this.receiver = scope
        this.argument = drawerState
        this.extra = viewModel
    }

    constructor(
        receiver: Any?,
        firstState: Any?,
        secondState: Any?,
        argument: Any?,
        extra: Any?,
        kind: Int,
    ) : super() {
        this.kind = kind
        this.receiver = receiver
        this.firstState = firstState
        this.secondState = secondState
        this.argument = argument
        this.extra = extra
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                // Clicking runs LambdaAction kind 0 with the same five values. The Any?
                // constructor is chosen because the Context and the view model are not
                // MutableState.
                Button(
                    onClick = LambdaAction(
                        receiver, firstState, secondState,
                        argument as Context, extra as SettingsViewModel,
                        0
                    ),
                    colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error),
                    content = ScreenContentLambda.settingsButtonContent,
                )
            }

            1 -> {
                // Reading nameState.value here makes the button recompose as the name changes.
                // Save stays enabled only while the name is non-blank.
                val nameState = firstState as MutableState<String>
                Button(
                    onClick = LambdaAction(
                        receiver as (String, String?, Int) -> Unit,
                        nameState,
                        argument as ToolKitDto,
                        secondState as MutableState<String>,
                        extra as MutableState<Float>
                    ),
                    enabled = nameState.value.isNotBlank(),
                    content = ToolKitIcons.confirmButtonContent,
                )
            }

            2 -> {
                Q.j3_2.b(
                    receiver as @Composable () -> Unit,
                    firstState as @Composable () -> Unit,
                    secondState as @Composable () -> Unit,
                    argument as @Composable () -> Unit,
                    extra as @Composable () -> Unit
                )
            }

            3 -> {
                // Keyed on receiver alone, so one handler is kept across recompositions while
                // receiver stays the same. It reads the states' values when clicked, so it still
                // sees the current input.
                val onApply: () -> Unit = remember(receiver) {
                    LambdaAction(receiver, firstState, secondState, argument, extra, 5)
                }
                val selectedState = secondState as MutableState<Set<String>>
                // Enabled by the same test that LambdaAction kind 5 repeats before calling back: a
                // non-blank name and a non-empty selection.
                Button(
                    onClick = onApply,
                    enabled = (firstState as MutableState<String>).value.isNotBlank() &&
                        selectedState.value.isNotEmpty(),
                    content = ButtonContentLambda(selectedState, 17),
                )
            }

            4 -> {
                // The view model and three other slots are wrapped in a ComposableSlot, and extra
                // in a NavigationIconLambda.
                Q.B_2.b(
                    ComposableSlot(receiver, firstState, secondState as CuratorSearchViewModel, argument, 9),
                    Modifier,
                    NavigationIconLambda(extra, 12)
                )
            }

            5 -> {
                // The same entry is passed to both calls that follow.
                val entry = receiver as j2.k_2
                W.Q_2.a(entry, g4.g_2(secondState as SnapshotStateList<*>, entry, argument as k2.m_2, 2))
                Z6.l_2.M(entry, firstState as f0.b_2, h4.f_2(2, extra as k2.l_2, entry))
            }

            else -> {
                // Reading .value during composition subscribes this content to the UI state, so
                // each new ForemanUiState recomposes it with its currentKind.
                val uiState = (firstState as MutableState<ForemanUiState>).value
                val scope = receiver as CoroutineScope
                // The scope goes to both the drawer helper and ViewActionLambda. The navigation
                // controller goes both into ViewActionLambda and straight to ForemanScreenContent.
                val navController = secondState as j2.y_2
                ForemanScreenContent(
                    uiState.currentKind,
                    Q.A4_2(scope, argument as Q.q2_2, 5),
                    ViewActionLambda(scope, extra as ForemanViewModel, navController, 19),
                    navController
                )
            }
        }
    }
}
