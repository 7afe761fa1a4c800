/*
 * Runs one of many unrelated single-argument bodies chosen by an integer variant, each reading the
 * one object captured at construction. The variants cover recording reads under a lock, checking
 * that a key is unused, mapping navigation back-stack entries, copying properties onto graphics
 * layers, safe self-referencing toString text, building list items for photos and route points,
 * drawing clipped content, computing and caching border drawing, consuming scroll deltas with
 * fractional carry-over, and forwarding user input to view models. Nothing is shared between calls
 * except state inside the captured object, and variant 4 creates further instances of itself to
 * recurse. Each variant casts the captured value to the type it expects, so pairing a variant with
 * the wrong captured object throws ClassCastException when invoked.
 */
package app.dispatch2

import H.Q_2

import H0.v0_2

import android.graphics.PorterDuffColorFilter
import android.os.Build

import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import androidx.lifecycle.e0_2
import androidx.lifecycle.viewModelScope

import com.talvitor.work.data.remote.dto.driver.RouteFullDto
import com.talvitor.work.data.remote.dto.driver.RoutePointWithEventsDto
import com.talvitor.work.data.remote.dto.team.InstallerDetailResponse
import com.talvitor.work.data.remote.dto.team.InstallerPhotoDto
import com.talvitor.work.presentation.screens.installer.invite.RedeemInviteViewModel
import com.talvitor.work.presentation.screens.instructions.InstructionsViewModel
import com.talvitor.work.presentation.screens.messenger.GroupInfoViewModel
import com.talvitor.work.presentation.screens.messenger.ThreadListViewModel
import com.talvitor.work.presentation.screens.shift.ShiftViewModel
import com.yandex.mapkit.mapview.MapView

import app.screens2.ItemIdSelector
import photos.AppNavigator
import app.foreman.installerdetail.ShiftListItems
import instructions.InstructionSection

import p0.H_2
import p0.I_2
import p0.J_2
import p0.P_2
import p0.T_2
import p0.X_2

import app.ui3.F0_2

import app.driver.ui.IdExtractor
import app.driver.ui.RouteItemContent

import app.scroll.A0_2
import app.scroll.I0_2

import app.messenger.ui.LoadThreadTopicsCoroutine

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlin.math.min
import kotlinx.coroutines.launch

/**
 * Single-argument lambda whose behaviour is chosen by [variant]; [captured] is the value the
 * selected lambda closes over.
 */
class DispatchLambda(
    @JvmField val captured: Any?,
    @JvmField val variant: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Creates the navigation variant 2 with the navigator as the captured value.
     */
    constructor(navigator: j2.M, extras: j2.B_2?) : this(navigator, 2)

    /**
     * Every variant above 25 and every negative variant falls through to the final else branch,
     * the thread-list search handler.
     */
    override fun invoke(p1: Any?): Any? {
        return when (variant) {
            0 -> {
                val observer = captured as g0.x_2
                // Nothing is recorded while observer.h is true. Otherwise the work runs while
                // holding the observer.f monitor, so concurrent calls record one at a time.
                if (!observer.h) {
                    synchronized(observer.f) {
                        val scopeMap = observer.i!!
                        val scope = scopeMap.b!!
                        val token = scopeMap.d
                        var readValues = scopeMap.c
                        // The per-scope collection is created once, stored in scopeMap.c and
                        // registered against the scope in scopeMap.f. Later reads in the same
                        // scope reuse it.
                        if (readValues == null) {
                            readValues = s.x_2()
                            scopeMap.c = readValues
                            scopeMap.f.i(scope, readValues)
                        }
                        // Records the value that was read, together with the current token, into
                        // the scope's collection.
                        scopeMap.c(p1, token, scope, readValues)
                    }
                }
                Unit
            }
            1 -> {
                val key = p1 as String
                val state = captured as j2.q
                // Gathers three key sources: the state's own keys, every key list held by the
                // entries of the map flow, and the list flow.
                val ownKeys = state.b
                val entries = (state.f.value as Map<*, *>).values
                val nestedKeys = ArrayList<Any?>()
                for (entry in entries) {
                    nestedKeys.addAll((entry as j2.n_2).b)
                }
                // Returns true only when the key appears in none of the three sources. For
                // example, with own ["a"], nested ["b"] and list ["c"], the key "d" gives true and
                // "b" gives false.
                !(ownKeys + nestedKeys + (state.i_2.value as List<*>)).contains(key)
            }
            2 -> {
                val backStackEntry = p1 as j2.k_2
                // Entries whose destination is not a t_2 map to null without asking the navigator.
                val destination = backStackEntry.c as? j2.t_2
                var result: j2.k_2? = null
                if (destination != null) {
                    backStackEntry.a()
                    val navigator = captured as j2.M
                    // If the navigator returns null, the result is null. If it returns a different
                    // destination, a new entry is built from its arguments. If it returns the same
                    // destination, the original entry is returned unchanged.
                    val navigated = navigator.c(destination)
                    result = if (navigated == null) {
                        null
                    } else if (navigated != destination) {
                        val navigatorState = navigator.b()
                        val args = navigated.g(backStackEntry.a())
                        val controller = navigatorState.h
                        e0_2.i(controller.a, navigated, args, controller.j(), controller.p)
                    } else {
                        backStackEntry
                    }
                }
                result
            }
            // Ignores the argument and returns the captured map view.
            3 -> captured as MapView
            4 -> {
                val node = p1 as l0.e_2
                val action: v0_2
                // When node.a.F is false, the node's subtree is skipped and nothing on the node is
                // cleared.
                if (!node.a.F) {
                    action = v0_2.SkipSubtreeAndContinueTraversal
                } else {
                    val child = node.I
                    action = v0_2.ContinueTraversal
                    if (child != null) {
                        val childNode = child as l0.e_2
                        // Visits the child with a fresh instance of this same variant. The child's
                        // subtree is traversed only if that visit itself answers
                        // ContinueTraversal.
                        val visitor = DispatchLambda(captured as e8.j_2, 4)
                        if (visitor.invoke(childNode) == action) {
                            H0.f_2.z(childNode, visitor)
                        }
                    }
                    // Both links are cleared after the child is handled, including when there was
                    // no child.
                    node.I = null
                    node.H = null
                }
                action
            }
            5 -> {
                val element = captured as ShadowGraphicsLayerElement
                val elevation = element.b
                val layerScope = p1 as T_2
                // The elevation is scaled by the scope's c() factor, so an elevation of 4 with c()
                // of 2.5 is set as 10.
                layerScope.i(layerScope.c() * elevation)
                layerScope.n(element.c)
                layerScope.d(element.d)
                layerScope.b(element.e)
                layerScope.o(element.f)
                Unit
            }
            6 -> {
                val listScope = p1 as C.D_2
                val photos: List<InstallerPhotoDto> = (captured as InstallerDetailResponse).photos
                // Adds one item per photo with a null key, using the photo-based selector as
                // content type.
                val size = photos.size
                val contentType = ItemIdSelector(photos, 13)
                val itemContent = AppNavigator(photos, 29)
                val content = e0.a_2(-632812321, true, itemContent)
                (listScope as C.l_2).r(size, null, contentType, content)
                Unit
            }
            7 -> {
                val params = captured as X_2
                val layer = p1 as T_2
                // Properties applied through setters are handled by the layer itself. The fields
                // written directly below set their own bits in the layer.a mask.
                layer.f(params.H)
                layer.h(params.I)
                layer.a(params.K)
                val targetR = params.L
                // A bit is set only when the value actually changes. For example, with a = 0 and a
                // new C, a becomes 0x100, while unchanged values leave the mask as it was.
                if (layer.r != targetR) {
                    layer.a = layer.a or 8
                    layer.r = targetR
                }
                layer.u(params.M)
                layer.i(params.N)
                val targetC = params.O
                if (layer.C != targetC) {
                    layer.a = layer.a or 0x100
                    layer.C = targetC
                }
                val targetD = params.P
                if (layer.D != targetD) {
                    layer.a = layer.a or 0x200
                    layer.D = targetD
                }
                val targetE = params.Q
                if (layer.E != targetE) {
                    layer.a = layer.a or 0x400
                    layer.E = targetE
                }
                val targetF = params.R
                if (layer.F != targetF) {
                    layer.a = layer.a or 0x800
                    layer.F = targetF
                }
                layer.q(params.S)
                layer.n(params.T)
                layer.d(params.U)
                layer.e(params.V)
                layer.b(params.W)
                layer.o(params.X)
                val targetL = params.Y
                // This field is compared through P_2.q rather than !=, and a difference sets bit
                // 0x8000.
                if (!P_2.q(layer.L, targetL)) {
                    layer.a = layer.a or 0x8000
                    layer.L = targetL
                }
                Unit
            }
            8 -> {
                (captured as ShiftViewModel).onTextChanged(p1 as String)
                Unit
            }
            // Returns the fixed text instead of the collection's own toString, so a collection
            // containing itself does not recurse endlessly.
            9 -> if (p1 === captured) "(this Collection)" else p1.toString()
            10 -> {
                val entry = p1 as Map.Entry<*, *>
                val map = captured
                val builder = StringBuilder()
                val key = entry.key
                // The key and the value are each checked against the map. For example, an entry
                // with key "k" whose value is the map itself yields "k=(this Map)".
                builder.append(if (key === map) "(this Map)" else key.toString()).append('=')
                val value = entry.value
                builder.append(if (value !== map) value.toString() else "(this Map)").toString()
            }
            11 -> {
                (captured as RedeemInviteViewModel).onCodeChanged(p1 as String)
                Unit
            }
            12 -> if (p1 === captured) "(this)" else p1.toString()
            13 -> {
                val drawScope = p1 as r0.f_2
                val layer = captured as s0.b_2
                val clipPath = layer.l
                // Clipping is applied only when both flags are set and a clip path exists.
                // Otherwise the block draws unclipped.
                if (layer.n && layer.v && clipPath != null) {
                    val drawBlock = layer.d
                    val drawContext = drawScope.f0()
                    val previousSize = drawContext.N()
                    // The canvas state is saved before clipping with op 1. The finally block
                    // restores it and the previous size even if the draw block throws.
                    drawContext.C().g()
                    try {
                        ((drawContext.c as e8.j_2).c as B0.e_2).C().q(clipPath, 1)
                        drawBlock.invoke(drawScope)
                    } finally {
                        p2.c_2.v(drawContext, previousSize)
                    }
                } else {
                    layer.d.invoke(drawScope)
                }
                Unit
            }
            14 -> {
                // Looks up the state stored for the argument. A missing entry yields a packed size
                // of 0L.
                val sizeState = (captured as u.n_2).d.e(p1) as W.j1_2<*>?
                val packedSize = if (sizeState != null) (sizeState.value as c1.k_2).a else 0L
                c1.k_2(packedSize)
            }
            15 -> {
                val vector = p1 as v.q
                // Each component is clamped before building the colour: b and a to [0, 1], c and d
                // to [-0.5, 0.5]. So b = 1.2 becomes 1.0 and c = -0.7 becomes -0.5.
                val color = P_2.b(
                    vector.b.coerceIn(0.0f, 1.0f),
                    vector.c.coerceIn(-0.5f, 0.5f),
                    vector.d.coerceIn(-0.5f, 0.5f),
                    vector.a.coerceIn(0.0f, 1.0f),
                    q0.d_2.t,
                )
                // The colour built in q0.d_2.t is converted into the captured colour space.
                p0.u_2(p0.u_2.a(color, captured as q0.c_2))
            }
            16 -> {
                val item = p1 as InstructionSection
                val viewModel = captured as InstructionsViewModel
                val itemsFlow = viewModel.mutableState
                // Toggles the section's membership in a copy of the current set. Assigning that
                // copy gives the flow a new value with different contents.
                val items = itemsFlow.value.toMutableSet()
                if (items.contains(item)) {
                    items.remove(item)
                } else {
                    items.add(item)
                }
                itemsFlow.value = items
                Unit
            }
            17 -> {
                val event = p1 as v0.C_2
                val target = captured as v0.c_2
                // The target handles the event first. The optional callback i then receives the
                // same event.
                target.g(event)
                target.i?.invoke(event)
                Unit
            }
            18 -> {
                val cacheScope = p1 as m0.e_2
                val border = captured as w.u_2
                val width = border.L
                val result: Q_2
                // A border is built only when the scaled width is non-negative and the smaller
                // dimension is positive. Otherwise the w.r.c result is returned.
                if (cacheScope.c() * width >= 0.0f && o0.f_2.c(cacheScope.a.g()) > 0.0f) {
                    // A width equal to zero becomes a 1-pixel stroke. Otherwise it is ceil(c() ×
                    // L), so L = 1.5 with c() = 2 gives 3.
                    val strokeWidth = if (c1.e_2.a(border.L, 0.0f)) {
                        1.0f
                    } else {
                        ceil(cacheScope.c() * border.L)
                    }
                    val minDimension = o0.f_2.c(cacheScope.a.g())
                    // The inset is capped at half the smaller side, rounded up. A stroke of 3 on a
                    // 100×4 size gives inset 2 and halfInset 1. On 100×3, ceil(1.5) = 2, so
                    // doubleInset 4 exceeds 3 and fillArea becomes true.
                    val inset = min(strokeWidth, ceil(minDimension / 2f))
                    val halfInset = inset / 2f
                    val topLeft = Z7.c_2.m(halfInset, halfInset)
                    val insetSize = Z6.b_2.j(
                        o0.f_2.d(cacheScope.a.g()) - inset,
                        o0.f_2.b(cacheScope.a.g()) - inset,
                    )
                    val doubleInset = inset * 2f
                    // the stroke covers the whole shape, so it is drawn filled
                    val fillArea = doubleInset > o0.f_2.c(cacheScope.a.g())
                    val outline = border.N.g(cacheScope.a.g(), cacheScope.a.getLayoutDirection(), cacheScope)
                    if (outline is H_2) {
                        val brush = border.M
                        // For a generic outline that is not fully filled, the border is rendered
                        // once into a cached image, and the returned draw result reuses that
                        // image.
                        if (!fillArea) {
                            val config: Int
                            val colorFilter: p0.l_2?
                            if (brush is p0.Y_2) {
                                val color = brush.a
                                colorFilter = p0.l_2(
                                    color,
                                    5,
                                    if (Build.VERSION.SDK_INT >= 29) p0.m_2.a.a(color, 5)
                                    else PorterDuffColorFilter(P_2.G(color), P_2.K(5)),
                                )
                                config = 1
                            } else {
                                config = 0
                                colorFilter = null
                            }
                            val outlinePath: p0.M = outline.a
                            val pathBounds = (outlinePath as p0.i).c()
                            if (border.K == null) {
                                border.K = w.q()
                            }
                            val pathCache = border.K!!
                            var borderPath = pathCache.d
                            if (borderPath == null) {
                                borderPath = P_2.h()
                                pathCache.d = borderPath
                            }
                            // The cached path is reset and then rebuilt by combining the outline's
                            // bounds rectangle with the outline using op 0.
                            val androidPath = borderPath as p0.i
                            androidPath.f()
                            p0.M.a(borderPath, pathBounds)
                            androidPath.e(androidPath, outlinePath, 0)
                            val imageRef = Ref.ObjectRef<Any?>()
                            val imageSize = Z7.a_2.d(ceil(pathBounds.d()).toInt(), ceil(pathBounds.c()).toInt())
                            val imageCache = border.K!!
                            var image: p0.D_2? = imageCache.a
                            var canvas: p0.r? = imageCache.b
                            val currentConfig = if (image != null) p0.E_2((image as p0.g_2).a()) else null
                            // An existing image in config 0 always counts as matching. Otherwise
                            // its config must equal the requested one.
                            val configMatches = if (currentConfig == null || !p0.E_2.a(currentConfig.a, 0)) {
                                val existingConfig = if (image != null) p0.E_2((image as p0.g_2).a()) else null
                                existingConfig is p0.E_2 && config == existingConfig.a
                            } else {
                                true
                            }
                            // The image and canvas are reallocated only when missing, smaller than
                            // the current size, or in the wrong config. Otherwise the cached ones
                            // are reused.
                            if (image == null || canvas == null ||
                                o0.f_2.d(cacheScope.a.g()) > (image as p0.g_2).a.width ||
                                o0.f_2.b(cacheScope.a.g()) > (image as p0.g_2).a.height ||
                                !configMatches
                            ) {
                                // The high 32 bits of imageSize hold the width and the low 32 bits
                                // the height. A 40×20 size therefore allocates a 40-pixel-wide,
                                // 20-pixel-tall image.
                                val newImage = P_2.f((imageSize shr 32).toInt(), (imageSize and 0xffffffffL).toInt(), config)
                                image = newImage
                                imageCache.a = image
                                canvas = P_2.a(newImage)
                                imageCache.b = canvas
                            }
                            var drawScope = imageCache.c
                            if (drawScope == null) {
                                drawScope = r0.b_2()
                                imageCache.c = drawScope
                            }
                            val drawSize = Z7.a_2.T(imageSize)
                            val layoutDirection = cacheScope.a.getLayoutDirection()
                            val drawParams = drawScope.a
                            val previousDensity = drawParams.a
                            val previousLayoutDirection = drawParams.b
                            val previousCanvas = drawParams.c
                            val previousSize = drawParams.d
                            // The draw scope is temporarily pointed at this density, direction,
                            // canvas and size. The previous values are put back after drawing,
                            // because the scope is cached and reused.
                            drawParams.a = cacheScope
                            drawParams.b = layoutDirection
                            drawParams.c = canvas
                            drawParams.d = drawSize
                            canvas!!.g()
                            // Clears the image with p0.u_2.b before drawing, so an image reused
                            // from an earlier pass does not keep stale content.
                            r0.f_2.C(drawScope, p0.u_2.b, 0L, drawSize, 0.0f, 58)
                            // Translating by minus the bounds origin places the outline's top-left
                            // corner at the image origin.
                            val translateX = -pathBounds.a
                            val translateY = -pathBounds.b
                            val drawContext = drawScope.c
                            (drawContext.c as e8.j_2).D(translateX, translateY)
                            try {
                                // Strokes the outline at twice the inset, since only the inner
                                // half of the stroke remains visible after the path is drawn over
                                // it.
                                r0.f_2.z(drawScope, outline.a, brush, 0.0f, r0.j_2(0, 0, doubleInset, 0.0f, 30), 52)
                                // The path is scaled about the centre by (w + 1) / w, so a width
                                // of 100 scales by 1.01, growing it by one pixel overall.
                                val scaleX = (o0.f_2.d(drawScope.g()) + 1f) / o0.f_2.d(drawScope.g())
                                val scaleY = (o0.f_2.b(drawScope.g()) + 1f) / o0.f_2.b(drawScope.g())
                                val pivot = drawScope.m0()
                                val savedSize = drawContext.N()
                                drawContext.C().g()
                                try {
                                    (drawContext.c as e8.j_2).z(scaleX, scaleY, pivot)
                                    r0.f_2.z(drawScope, borderPath, brush, 0.0f, null, 28)
                                } finally {
                                    drawContext.C().r()
                                    drawContext.i0(savedSize)
                                }
                            } finally {
                                (drawContext.c as e8.j_2).D(-translateX, -translateY)
                            }
                            // Ends the canvas drawing and restores the draw scope's previous
                            // state.
                            canvas.r()
                            drawParams.a = previousDensity
                            drawParams.b = previousLayoutDirection
                            drawParams.c = previousCanvas
                            drawParams.d = previousSize
                            (image as p0.g_2).a.prepareToDraw()
                            // Stores the image in a Ref that the returned draw result captures.
                            imageRef.element = image
                            return cacheScope.a(Q0.m_2(pathBounds, imageRef, imageSize, colorFilter, 2))
                        }
                        // When the stroke covers the whole shape, the outline is drawn filled
                        // directly and no image is used.
                        result = cacheScope.a(w.s_2(0, outline, brush))
                    } else if (outline is J_2) {
                        val brush = border.M
                        val roundRect = outline.a
                        // Round rects passing Z4.e_2.Z are drawn directly as a stroked or filled
                        // rounded rectangle with the top-left corner radius.
                        if (Z4.e_2.Z(roundRect)) {
                            val cornerRadius = roundRect.e
                            val stroke = r0.j_2(0, 0, inset, 0.0f, 30)
                            result = cacheScope.a(
                                w.t_2(fillArea, brush, cornerRadius, halfInset, inset, topLeft, insetSize, stroke)
                            )
                        } else {
                            if (border.K == null) {
                                border.K = w.q()
                            }
                            val pathCache = border.K!!
                            var borderPath = pathCache.d
                            if (borderPath == null) {
                                borderPath = P_2.h()
                                pathCache.d = borderPath
                            }
                            val androidPath = borderPath as p0.i
                            androidPath.f()
                            // Other round rects become a cached path. Unless fillArea is set, an
                            // inner round rect inset on every side, with each radius reduced by
                            // the inset through j0, is combined with it using op 0.
                            p0.M.b(androidPath, roundRect)
                            if (!fillArea) {
                                val innerPath = P_2.h()
                                val right = roundRect.b() - inset
                                val bottom = roundRect.a() - inset
                                val topLeftRadius = Z7.c_2.j0(roundRect.e, inset)
                                val topRightRadius = Z7.c_2.j0(roundRect.f, inset)
                                val bottomLeftRadius = Z7.c_2.j0(roundRect.h, inset)
                                val bottomRightRadius = Z7.c_2.j0(roundRect.g, inset)
                                p0.M.b(
                                    innerPath,
                                    o0.e_2(inset, inset, right, bottom, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius),
                                )
                                androidPath.e(androidPath, innerPath, 0)
                            }
                            result = cacheScope.a(w.s_2(1, androidPath, brush))
                        }
                    } else {
                        // Rectangle outlines are the only remaining outline kind handled. Any
                        // other kind throws.
                        if (outline !is I_2) {
                            throw M0.e_2(0)
                        }
                        val brush = border.M
                        // A filled rectangle covers the full size from offset 0. A stroked one
                        // starts at topLeft with the inset size.
                        val offset = if (fillArea) 0L else topLeft
                        val drawSize = if (fillArea) cacheScope.a.g() else insetSize
                        val style: r0.g_2 = if (fillArea) r0.i.a else r0.j_2(0, 0, inset, 0.0f, 30)
                        result = cacheScope.a(u.J_2(brush, style, 1, offset, drawSize))
                    }
                } else {
                    result = cacheScope.a(w.r.c)
                }
                result
            }
            19 -> {
                val node: w.j_2 = captured as w.y_2
                // The callback P runs only while the node's O flag is true.
                if (node.O) {
                    node.P.invoke()
                }
                Unit
            }
            20 -> {
                val delta = (p1 as Number).toFloat()
                val scrollState = captured as F0_2
                // The target is the current position plus the delta plus the fraction left over
                // from earlier calls, clamped to [0, max].
                val absolute = scrollState.a.f() + delta + scrollState.e
                val clamped = absolute.coerceIn(0.0f, scrollState.d.f().toFloat())
                val changed = absolute != clamped
                val current = scrollState.a
                val consumed = clamped - current.f()
                // Only whole pixels are applied, and the remainder is kept in e. For example,
                // current 10, delta 2.7, e 0.2 and max 100 give 12.9: the position moves by 3 to
                // 13, e becomes -0.1, and 2.7 is returned.
                val rounded = Math.round(consumed)
                current.i(current.f() + rounded)
                scrollState.e = consumed - rounded
                // When clamping happened, the consumed amount is returned. For example, current 98
                // plus 5 with max 100 returns 2.
                if (changed) consumed else delta
            }
            21 -> {
                val listScope = p1 as C.D_2
                val route = captured as RouteFullDto
                val headerContent = RouteItemContent(route, 0)
                // Adds two single items, header then summary, before one item per route point.
                C.D_2.a(listScope, null, e0.a_2(-1661024658, true, headerContent), 3)
                val summaryContent = RouteItemContent(route, 1)
                C.D_2.a(listScope, null, e0.a_2(-1225267803, true, summaryContent), 3)
                val points: List<RoutePointWithEventsDto> = route.points
                val size = points.size
                // Route point items get extractor-based keys and content types.
                val itemKey = IdExtractor(points, 4)
                val contentType = IdExtractor(points, 5)
                val itemContent = ShiftListItems(points, 2)
                val content = e0.a_2(-632812321, true, itemContent)
                (listScope as C.l_2).r(size, itemKey, contentType, content)
                Unit
            }
            22 -> {
                val position = (p1 as o0.c_2).a
                // Wraps the raw position value and publishes it as the new state value.
                val value = x.k_2(position)
                (captured as x.m_2).a.value = value
                Unit
            }
            23 -> {
                (captured as A0_2).Z.N = p1 as F0.u_2
                Unit
            }
            24 -> {
                val position = (p1 as o0.c_2).a
                val node = captured as I0_2
                // Computes a new position from the node's h, the given position and the node's g.
                o0.c_2(I0_2.a(node, node.h, position, node.g))
            }
            25 -> {
                val name = p1 as String
                val viewModel = captured as GroupInfoViewModel
                val uiState = viewModel._uiState
                // Replaces the UI state with a copy that differs only in editName.
                uiState.value = uiState.value.copy(editName = name)
                Unit
            }
            else -> {
                val query = p1 as String
                val viewModel = captured as ThreadListViewModel
                // The filter is always updated first.
                viewModel.filterFlow.value = query
                // A blank query clears the muted results, stops refreshing and cancels any pending
                // load.
                if (query.isBlank()) {
                    viewModel.mutedFlow.value = emptyList()
                    viewModel.refreshingFlow.value = false
                    viewModel.loadJob?.cancel(null)
                } else {
                    // Any earlier load is cancelled before a new load is launched in the view
                    // model's scope for this query.
                    viewModel.loadJob?.cancel(null)
                    viewModel.loadJob = viewModel.viewModelScope.launch(
                        block = LoadThreadTopicsCoroutine(viewModel, query, null),
                    )
                }
                Unit
            }
        }
    }
}
