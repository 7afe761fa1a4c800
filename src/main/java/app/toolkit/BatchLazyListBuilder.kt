/*
 * Packs three unrelated callbacks into one (Any?) -> Unit class, where kind picks the behaviour
 * and the untyped fields are cast back in each branch. Kind 0 fills a LazyListScope with a batch
 * header, then each section in sorted key order as a heading item followed by its positions. Kind
 * 1 sets scale, alpha and transform origin on a GraphicsLayerScope from animation state. Any other
 * kind sets two shared flags and pops a back-stack entry. The file-level suppress lets the code
 * reach NavController members that are not normally visible outside their module.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.toolkit

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavBackStackEntryState
import androidx.navigation.NavController
import app.header.BatchHeaderItem
import app.items.PositionItemContent
import app.lists.ListIndexFunction
import com.talvitor.work.data.remote.dto.tool_kit.BatchViewDto
import com.talvitor.work.presentation.screens.toolkits.ToolKitBatchViewModel
import java.util.TreeMap
import kotlin.jvm.internal.Ref

/**
 * Each field's meaning depends on kind. An argument of the wrong type fails with
 * ClassCastException only when invoke runs, not at construction.
 */
@Suppress("UNCHECKED_CAST")
internal class BatchLazyListBuilder(
    private val kind: Int,
    private val source: Any?,
    private val holder: Any?,
    private val state: Any?,
    private val extra: Any?,
    private val title: Boolean,
) : (Any?) -> Unit {
    /**
     * Kind 1 constructor: the boolean goes to title and the transition state to source. The
     * transform-origin state goes to holder, and the two float states go to state and extra, which
     * invoke reads as scale and alpha.
     */
    constructor(
        snackbarHostState: Boolean,
        action: MutableTransitionState<Boolean>,
        viewModel: MutableState<TransformOrigin>,
        infoCache: State<Float>,
        arrangement: State<Float>,
    ) : this(
        1,
        action,
        viewModel,
        infoCache,
        arrangement,
        snackbarHostState,
    )

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val lazyListScope = p1 as LazyListScope
                val dto = source as BatchViewDto
                val uiState = holder as ToolKitBatchUiState
                val label = state as String
                val viewModel = extra as ToolKitBatchViewModel
                lazyListScope.item(
                    content = BatchHeaderItem(dto, uiState, label, title, viewModel),
                )
                // Copying into a TreeMap orders sections by the natural order of their keys,
                // whatever map the DTO holds. An empty map yields only the header item.
                val iterator = TreeMap(dto.sections)
                    .entries
                    .iterator()
                while (iterator.hasNext()) {
                    val (key, value) = iterator.next()
                    lazyListScope.item(content = SectionItemContent(0, key, value))
                    // Adds one item per position. Keys and content types come from
                    // ListIndexFunction over the section list with selectors 24 and 25, and each
                    // row comes from PositionItemContent with selector 1.
                    lazyListScope.items(
                        count = value.size,
                        key = ListIndexFunction(value, 24),
                        contentType = ListIndexFunction(value, 25),
                        itemContent = PositionItemContent(value, uiState, viewModel, 1),
                    )
                }
            }
            1 -> {
                val transitionState = source as MutableTransitionState<Boolean>
                val scale = state as State<Float>
                val alpha = extra as State<Float>
                val graphicsLayerScope = p1 as GraphicsLayerScope
                // With title false the animated scale is used. With title true the animation is
                // ignored: a true target gives 1.0 and a false target gives 0.8 on both axes.
                graphicsLayerScope.scaleX = if (!title) scale.value else if (transitionState.targetState) 1.0f else 0.8f
                graphicsLayerScope.scaleY = if (!title) scale.value else if (transitionState.targetState) 1.0f else 0.8f
                // Alpha follows the same choice: the animated value, or 1.0 and 0.0 by target
                // state, so a false target hides the layer entirely.
                graphicsLayerScope.alpha = if (!title) alpha.value else if (transitionState.targetState) 1.0f else 0.0f
                graphicsLayerScope.transformOrigin = (holder as MutableState<TransformOrigin>).value
            }
            else -> {
                // Both BooleanRefs are set to true before the pop starts. title is passed as the
                // save-state flag, and extra is the deque that receives saved entry states.
                val entry = p1 as NavBackStackEntry
                (source as Ref.BooleanRef).element = true
                (holder as Ref.BooleanRef).element = true
                (state as NavController).popEntryFromBackStack(
                    entry,
                    title,
                    extra as ArrayDeque<NavBackStackEntryState>,
                )
            }
        }
    }
}
