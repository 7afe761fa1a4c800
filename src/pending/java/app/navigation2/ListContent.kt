/*
 * Builds content for three unrelated jobs, picked by the kind that each public constructor fixes
 * at 0, 1 or 2. Every public constructor funnels into the private one, which stores its arguments
 * in untyped slots in a kind-specific order, and invoke casts those slots back to the types that
 * kind needs. Kinds 0 and 2 add entries to a lazy list scope, while kind 1 positions two measured
 * children in a placement scope, bounded by four float states.
 */
package app.navigation2

import android.content.Context
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import app.cards.ItemCardLambda
import app.common.CommonSingletons
import app.common.StateHeaderLambda
import app.headers.ListTitleLambda
import app.keys.ListItemKeyLambda
import app.rows.ActionRowLambda
import com.talvitor.work.data.models.UserRole
import kotlin.jvm.internal.Lambda

/**
 * Content lambda whose behaviour is chosen by [kind]: two lazy list bodies and one popup
 * placement. Each constructor stores the values captured for its kind.
 */
class ListContent : Lambda<Unit>, (Any?) -> Unit {

    /**
     * Only the constructors set kind, so each slot must be read with the casts of the kind that
     * filled it.
     */
    val kind: Int
    val payload: Any?
    val extra: Any?
    val items: Any?
    val callback: Any?
    val scrollState: Any?
    val listState: W.l0_2?
    val sideState: Any?

    private constructor(
        kind: Int,
        payload: Any?,
        extra: Any?,
        items: Any?,
        callback: Any?,
        scrollState: Any?,
        listState: W.l0_2?,
        sideState: Any?
    ) : super(1) {
        this.kind = kind
        this.payload = payload
        this.extra = extra
        this.items = items
        this.callback = callback
        this.scrollState = scrollState
        this.listState = listState
        this.sideState = sideState
    }

    /**
     * Stores onHeaderCoordinatesChanged in callback and onHeaderCoordinatesState in scrollState,
     * and invoke reads those slots back by position, not by these parameter names.
     */
    constructor(
        role: UserRole?,
        context: Context?,
        userImageUri: W.l0_2?,
        onHeaderCoordinatesState: j2.y_2?,
        onHeaderCoordinatesChanged: W.l0_2?,
        authService: W.l0_2?,
        passwordChangeEnabled: W.l0_2?
    ) : this(0, role, context, userImageUri, onHeaderCoordinatesChanged, onHeaderCoordinatesState, authService, passwordChangeEnabled)

    /**
     * Keeps the two children in payload and items, popup in extra for l0 conversions, and the four
     * anchors in the slots that invoke casts to float states.
     */
    constructor(
        header: F0.b0_2?,
        popup: F0.O?,
        body: F0.b0_2?,
        headerAnchor: W.h0_2?,
        popupAnchor: W.h0_2?,
        popupAlpha: W.h0_2?,
        bodyContent: W.h0_2?
    ) : this(1, header, popup, body, headerAnchor, popupAnchor, popupAlpha, bodyContent)

    /**
     * Stores photos in payload, conclusionPhotos in extra, viewModel in scrollState, isLoading in
     * listState and navigateToHistoryDetail in sideState, and invoke's local names follow the
     * slots.
     */
    constructor(
        photos: ArrayList<*>?,
        conclusionPhotos: ArrayList<*>?,
        items: List<*>?,
        isLoading: W.l0_2?,
        viewModel: j2.y_2?,
        onNavigateToWorkerIncident: Function1<*, *>?,
        navigateToHistoryDetail: Function2<*, *, *>?
    ) : this(2, photos, conclusionPhotos, items, onNavigateToWorkerIncident, viewModel, isLoading, navigateToHistoryDetail)

    override fun invoke(scope: Any?) {
        when (kind) {
            0 -> {
                // The five kind-0 entries are added in call order. Role feeds both the info and
                // actions entries, and the value from scrollState is shared by the actions and
                // navigation entries.
                val listScope = scope as C.D_2
                val context = extra as Context
                val userImageUri = items as W.j1_2
                val role = payload as UserRole
                val roleInfo = RoleInfoLambda(role, context, userImageUri, 0)
                C.D_2.a(listScope, null, e0.a_2(-1443858708, true, roleInfo), 3)
                C.D_2.a(listScope, null, ListComposableSingletons.fixedItem, 3)
                val onHeaderCoordinatesChanged = callback as W.j1_2
                val authService = listState
                val onNavigateToOnboarding = scrollState as j2.y_2
                val roleActions = RoleActionsLambda(role, onNavigateToOnboarding, onHeaderCoordinatesChanged, authService, 0)
                C.D_2.a(listScope, null, e0.a_2(1785369780, true, roleActions), 3)
                val navigationItem = NavigationItemLambda(onNavigateToOnboarding, 0)
                C.D_2.a(listScope, null, e0.a_2(1218457747, true, navigationItem), 3)
                val content = sideState as W.l0_2
                val stateItem = StateItemLambda(content, 0)
                C.D_2.a(listScope, null, e0.a_2(651545714, true, stateItem), 3)
                return
            }

            1 -> {
                // Places the body at the origin, then the header offset from the body's end edge,
                // moved back inside the bounds held by the float states when it would overflow.
                val placementScope = scope as F0.a0_2
                val header = payload as F0.b0_2
                val headerWidth = header.a
                val threshold = V.b_2.b
                val density = extra as F0.O
                // A header is wide when its a exceeds the l0-converted threshold. Wide headers
                // take Q.E_2.b and c as offsets, and narrow ones take d for both.
                val wide = headerWidth > density.l0(threshold)
                val horizontalOffset = if (wide) Q.E_2.b else Q.E_2.d
                val verticalOffset = if (wide) Q.E_2.c else Q.E_2.d
                val body = items as F0.b0_2
                F0.a0_2.f(placementScope, body, 0, 0)
                // With body.a = 200 and a horizontal offset converting to 16, x = 184, so the
                // header starts 16 before the body's end. y is the converted vertical offset minus
                // header.c.
                val x = body.a - density.l0(horizontalOffset)
                val headerTop = -header.c
                val y = density.l0(verticalOffset) + headerTop
                val top = (callback as ParcelableSnapshotMutableFloatState).f() + y
                val right = (scrollState as ParcelableSnapshotMutableFloatState).f() + x + header.a
                // With scrollState at 100, x = 184 and header.a = 50, right is 334, so a listState
                // bound of 300 gives overflowX = -34 and the x placed below is adjusted through
                // E6.a_2.y. overflowY is negative when top is less than sideState's value.
                val overflowX = (listState as ParcelableSnapshotMutableFloatState).f() - right
                val overflowY = top - (sideState as ParcelableSnapshotMutableFloatState).f()
                F0.a0_2.f(
                    placementScope,
                    header,
                    if (overflowX < 0.0f) x + E6.a_2.y(overflowX) else x,
                    if (overflowY < 0.0f) y - E6.a_2.y(overflowY) else y
                )
                return
            }

            else -> {
                // Kind 2 always adds the loading header and navigation entry, then a section for
                // each non-empty list.
                val listScope = scope as C.D_2
                val isLoading = listState
                val loadingHeader = StateHeaderLambda(isLoading)
                C.D_2.a(listScope, null, e0.a_2(480343381, true, loadingHeader), 3)
                val onNavigateToWorkerIncident = scrollState as j2.y_2
                val navigationItem = NavigationItemLambda(onNavigateToWorkerIncident, 6)
                C.D_2.a(listScope, null, e0.a_2(1212757950, true, navigationItem), 3)
                val viewModel = payload as List<*>
                // An empty payload list adds no title or rows. Otherwise r adds one row per
                // element, keyed and typed by selectors 19 and 20, with callback and sideState
                // passed to every row.
                if (!viewModel.isEmpty()) {
                    val title = ListTitleLambda(viewModel, 5)
                    C.D_2.a(listScope, null, e0.a_2(-133155046, true, title), 3)
                    val size = viewModel.size
                    val key = ListItemKeyLambda(viewModel, 19)
                    val contentType = ListItemKeyLambda(viewModel, 20)
                    val onItemSelected = callback as Function1<*, *>
                    val onItemAction = sideState as Function2<*, *, *>
                    val row = ActionRowLambda(viewModel, onItemSelected, onItemAction, 5)
                    val rowContent = e0.a_2(-632812321, true, row)
                    (listScope as C.l_2).r(size, key, contentType, rowContent)
                }
                val navigateToHistoryDetail = extra as List<*>
                // The extra list repeats this with selectors 21 and 22 and card content, passing
                // no callbacks.
                if (!navigateToHistoryDetail.isEmpty()) {
                    val title = ListTitleLambda(navigateToHistoryDetail, 6)
                    C.D_2.a(listScope, null, e0.a_2(51289155, true, title), 3)
                    val size = navigateToHistoryDetail.size
                    val key = ListItemKeyLambda(navigateToHistoryDetail, 21)
                    val contentType = ListItemKeyLambda(navigateToHistoryDetail, 22)
                    val card = ItemCardLambda(navigateToHistoryDetail, 7)
                    val cardContent = e0.a_2(-632812321, true, card)
                    (listScope as C.l_2).r(size, key, contentType, cardContent)
                }
                // The empty-state entry depends only on items, so it can appear alongside either
                // section above.
                if ((items as List<*>).isEmpty()) {
                    C.D_2.a(listScope, null, CommonSingletons.emptyStateItem, 3)
                }
                return
            }
        }
    }
}
