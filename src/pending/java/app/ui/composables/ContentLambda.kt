/*
 * Implements a three-argument function object whose integer variant picks one of sixteen UI
 * bodies, each reading its data from the single captured value. Most variants treat the second
 * argument as a composer and the third as a number. They return early through U() when a masked
 * check on the third argument passes, and otherwise draw a fragment built from a view model,
 * report, list entry, navigation item, home state, installer photo, gallery item or overview
 * state. Variant 12 instead reads a scope and an F0.L_2 and returns the scope's W result, and
 * variant 13 returns the captured value itself. Variant 9 opens and closes nested nodes by hand,
 * so its open and close calls must stay paired.
 */
package app.ui.composables

import B.t_2
import Q.D7_2
import Q.E7_2
import Q.P6_2
import Q.b3_2
import Q.v7_2
import Q.z3_2
import W.i1_2
import W.o_2
import W.s_2
import F0.O
import p0.P_2
import p0.Y_2
import v.C_2
import callbacks.ViewModelCallback
import com.talvitor.work.data.models.FacilityDashboard
import com.talvitor.work.data.remote.dto.coordinator.CoordinatorReportDto
import com.talvitor.work.data.remote.dto.team.InstallerPhotoDto
import com.talvitor.work.presentation.screens.curator.tools.CuratorToolsViewModel
import com.talvitor.work.presentation.screens.factory.BatchListViewModel
import com.talvitor.work.presentation.screens.factory.EngineerViewModel
import com.talvitor.work.presentation.screens.factory.SeniorWorkerViewModel
import com.talvitor.work.presentation.screens.gallery.PhotoGalleryViewModel
import com.talvitor.work.presentation.screens.logistician.LogistDriverListViewModel
import factory.BatchListSingletons
import factory.EngineerSingletons
import factory.FacilityWarningContent
import factory.SeniorWorkerSingletons
import gallery.GalleryActions
import gallery.GalleryItem
import gallery.GallerySingletons
import gallery.GalleryViews
import home.HomeUiState
import home.NavItem
import kotlin.jvm.internal.Lambda
import lambdas.ViewModelLambda
import listcontent.ListEntry
import listcontent.ListEntryViews
import logistician.LogisticianSingletons
import overview.OverviewLoaded
import overview.OverviewState
import overview.OverviewViews
import placement.PlacementLambda
import status.StatusColors
import status.StatusLevel
import team.TeamSingletons
import theme.ThemeColors

/**
 * Composable content lambdas shared by several screens, selected by [variant].
 */
class ContentLambda(
    @JvmField val captured: Any?,
    @JvmField val variant: Int
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Each branch casts captured to a different type. A variant paired with a captured value of
     * another type fails with ClassCastException at that cast and draws nothing. Every branch
     * returns, so nothing after the when runs.
     */
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        // Read once before the dispatch. Only variants 1, 5 and 9 use it, each building its own
        // modifiers on top of it; the other variants ignore it.
        val modifier = i0.n_2.b
        when (variant) {
            0 -> {
                val composer = arg2 as o_2
                val changed = (arg3 as Number).toInt()
                // Variants 12 and 13 skip this guard, but all the others repeat it. When the third
                // argument masked with 0x51 equals 16 and F() is true, U() is called and Unit
                // returned before any drawing call. Example: 16 masks to 16 and may return early,
                // while 17 masks to 17 and always falls through.
                if ((changed and 0x51) == 16) {
                    val impl = composer as s_2
                    if (impl.F()) {
                        impl.U()
                        return Unit
                    }
                }
                // The curator tools view model is wrapped in ViewModelClick variant 0 and passed
                // with the shared curator action icon. The trailing integers are fixed call
                // arguments and must stay in step with the parameter list of z3_2.l.
                z3_2.l(ViewModelClick(captured as CuratorToolsViewModel, 0), null, false, null, null, ContentSingletons.curatorToolsActionIcon, composer, 196608, 30)
                return Unit
            }
            1 -> {
                val composer = arg2 as o_2
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val impl = composer as s_2
                    if (impl.F()) {
                        impl.U()
                        return Unit
                    }
                }
                // Feedback is read from the report twice, once for the icon and once for the
                // label, and both reads use the same null-or-blank test. For an unchanged report,
                // the icon and label therefore agree. Example: feedback of three spaces counts as
                // blank and selects the second icon and the second label.
                val report = captured as CoordinatorReportDto
                val curatorFeedback = report.curatorFeedback
                // k1.e_2.J() is used when feedback is present and N.d_2.u() otherwise. The icon's
                // modifier is built with 18, and the k1.e_2.d call after it gets 6.
                b3_2.b(if (!curatorFeedback.isNullOrBlank()) k1.e_2.J() else N.d_2.u(), null,
                    androidx.compose.foundation.layout.d_2.o(modifier, 18), 0L, composer, 432, 8)
                k1.e_2.d(composer, androidx.compose.foundation.layout.d_2.s(modifier, 6))
                val curatorFeedback1 = report.curatorFeedback
                val label = if (!curatorFeedback1.isNullOrBlank())
                    "\u0418\u0437\u043c\u0435\u043d\u0438\u0442\u044c \u043e\u0431\u0440\u0430\u0442\u043d\u0443\u044e \u0441\u0432\u044f\u0437\u044c"
                else
                    "\u0414\u0430\u0442\u044c \u043e\u0431\u0440\u0430\u0442\u043d\u0443\u044e \u0441\u0432\u044f\u0437\u044c"
                val typographyLocal = E7_2.a
                // The style is found by looking up E7_2.a through the composer and taking the n
                // field of the result. If the looked-up value is not a D7_2, the cast throws.
                v7_2.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ((composer as s_2).m(typographyLocal) as D7_2).n, composer, 0, 0, 65534)
                return Unit
            }
            2 -> {
                val composer = arg2 as o_2
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val impl = composer as s_2
                    if (impl.F()) {
                        impl.U()
                        return Unit
                    }
                }
                // Delegates the whole body to the list entry card, so captured must be a
                // ListEntry.
                ListEntryViews.EntryCard(captured as ListEntry, composer, 8)
                return Unit
            }
            3 -> {
                val composer = arg2 as o_2
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val impl = composer as s_2
                    if (impl.F()) {
                        impl.U()
                        return Unit
                    }
                }
                // Same shape as variant 0, but the click target is ViewModelLambda variant 17 over
                // the batch list view model. Variants 4 and 6 repeat this with 18 and 20, so each
                // screen's view model keeps its own lambda variant number.
                z3_2.l(ViewModelLambda(captured as BatchListViewModel, 17), null, false, null, null, BatchListSingletons.actionIcon, composer, 196608, 30)
                return Unit
            }
            4 -> {
                val composer = arg2 as o_2
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val impl = composer as s_2
                    if (impl.F()) {
                        impl.U()
                        return Unit
                    }
                }
                z3_2.l(ViewModelLambda(captured as EngineerViewModel, 18), null, false, null, null, EngineerSingletons.actionIcon, composer, 196608, 30)
                return Unit
            }
            5 -> {
                val composer = arg2 as o_2
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val impl = composer as s_2
                    if (impl.F()) {
                        impl.U()
                        return Unit
                    }
                }
                // Only the WARNING level is requested. The first color of the returned triple
                // becomes the accent passed into the content, and the third is the base for the
                // card colors.
                val colors = StatusColors.colorsFor(StatusLevel.WARNING, composer)
                val accent = (colors.first as p0.u_2).a
                // The third color goes through p0.u_2.b with 0.3 before z3_2.t builds the card
                // colors, so the card colors are derived from the raw warning color rather than
                // equal to it.
                val cardColors = z3_2.t(p0.u_2.b((colors.third as p0.u_2).a, 0.3f), composer, 0)
                // The inner content is wrapped by e0.b_2.d under the fixed key -778764007. It
                // receives both the accent and the captured facility dashboard.
                z3_2.f(androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), null, cardColors, null, null,
                    e0.b_2.d(-778764007, composer, FacilityWarningContent(accent, captured as FacilityDashboard)), composer, 196614, 26)
                return Unit
            }
            6 -> {
                val composer = arg2 as o_2
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val impl = composer as s_2
                    if (impl.F()) {
                        impl.U()
                        return Unit
                    }
                }
                z3_2.l(ViewModelLambda(captured as SeniorWorkerViewModel, 20), null, false, null, null, SeniorWorkerSingletons.actionIcon, composer, 196608, 30)
                return Unit
            }
            7 -> {
                val composer = arg2 as o_2
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val impl = composer as s_2
                    if (impl.F()) {
                        impl.U()
                        return Unit
                    }
                }
                // Draws only the navigation item's icon, with no other field of the item used
                // here.
                b3_2.b((captured as NavItem).icon, null, null, 0L, composer, 48, 12)
                return Unit
            }
            8 -> {
                val composer = arg2 as o_2
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val impl = composer as s_2
                    if (impl.F()) {
                        impl.U()
                        return Unit
                    }
                }
                // The label is chosen solely by isStartingShift: one string while a shift start is
                // under way, another otherwise.
                v7_2.b(if ((captured as HomeUiState).isStartingShift) "\u041d\u0430\u0447\u0438\u043d\u0430\u0435\u043c\u2026"
                    else "\u041d\u0430\u0447\u0430\u0442\u044c \u0441\u043c\u0435\u043d\u0443", null, 0L, 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                return Unit
            }
            9 -> {
                val composer = arg2 as o_2
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val impl = composer as s_2
                    if (impl.F()) {
                        impl.U()
                        return Unit
                    }
                }
                // This variant builds an outer node by hand. It opens the node and sets its
                // measure policy, local map, compound key and modifier. It then draws either the
                // URL content or a placeholder, adds the optional status badge, and finally closes
                // the node.
                val fillMaxSize = androidx.compose.foundation.layout.d_2.c
                val boxPolicy = t_2.e(i0.b_2.a, false)
                val impl = composer as s_2
                val compoundKey = impl.P
                val localMap = impl.o()
                val boxModifier = i0.q.d(composer, fillMaxSize)
                val nodeFactory = H0.j_2.b
                // Computed once and reused for the inner placeholder node. When the composer's a
                // field is not a W.f_2, W.e_2.D() is called before each node is opened.
                val hasApplier = impl.a is W.f_2
                if (!hasApplier) {
                    W.e_2.D()
                }
                // Each f0() here is closed by an r(true) later: the outer one at the very end of
                // the branch, and the placeholder one right after its icon. Adding or removing a
                // node means keeping these pairs balanced.
                impl.f0()
                // When O is set, a node is created from nodeFactory; otherwise o0() is called
                // instead.
                if (impl.O) {
                    impl.n(nodeFactory)
                } else {
                    impl.o0()
                }
                val setMeasurePolicy = H0.j_2.f
                W.e_2.R(setMeasurePolicy, composer, boxPolicy)
                val setLocalMap = H0.j_2.e
                W.e_2.R(setLocalMap, composer, localMap)
                val setCompoundKey = H0.j_2.g
                // The key read from the field P before the node opened is compared with what P()
                // returns now. p2.c_2.t runs only when O is set or the two differ.
                if (impl.O || impl.P() != compoundKey) {
                    p2.c_2.t(compoundKey, impl, compoundKey, setCompoundKey)
                }
                val setModifier = H0.j_2.d
                W.e_2.R(setModifier, composer, boxModifier)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val photo = captured as InstallerPhotoDto
                // A non-null photoUrl is passed to a3.q.a under group key -1666623619. A null one
                // draws a nested placeholder node under -1666359003. Each b0 is matched by an
                // r(false) in the same branch.
                if (photo.photoUrl != null) {
                    impl.b0(-1666623619)
                    a3.q.a(photo.photoUrl, null, fillMaxSize, F0.k_2.a, composer, 1573296, 952)
                    impl.r(false)
                } else {
                    impl.b0(-1666359003)
                    // The placeholder uses the same fill-size modifier as the outer content. Its
                    // alignment value, i0.b_2.e, differs from the outer i0.b_2.a.
                    val placeholderModifier = androidx.compose.foundation.a_2.b(fillMaxSize, p0.u_2.e, P_2.a)
                    val placeholderPolicy = t_2.e(i0.b_2.e, false)
                    val placeholderKey = impl.P
                    val placeholderLocalMap = impl.o()
                    val placeholderBoxModifier = i0.q.d(composer, placeholderModifier)
                    if (!hasApplier) {
                        W.e_2.D()
                    }
                    impl.f0()
                    if (impl.O) {
                        impl.n(nodeFactory)
                    } else {
                        impl.o0()
                    }
                    W.e_2.R(setMeasurePolicy, composer, placeholderPolicy)
                    W.e_2.R(setLocalMap, composer, placeholderLocalMap)
                    if (impl.O || impl.P() != placeholderKey) {
                        p2.c_2.t(placeholderKey, impl, placeholderKey, setCompoundKey)
                    }
                    W.e_2.R(setModifier, composer, placeholderBoxModifier)
                    // Builds the Filled.Photo vector once and caches it
                    var photoIcon = N.c_2.g
                    // N.c_2.g is a static field, so the path below runs only while it is still
                    // null. Every later call, for any photo, reuses the same vector.
                    if (photoIcon == null) {
                        val builder = v0.e_2("Filled.Photo", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fill = Y_2(p0.u_2.b)
                        val path = i1_2(3)
                        path.h(21.0f, 19.0f)
                        path.k(5.0f)
                        path.c(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                        path.d(5.0f)
                        path.c(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        path.l(14.0f)
                        path.c(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        path.e(14.0f)
                        path.c(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.a()
                        path.h(8.5f, 13.5f)
                        path.g(2.5f, 3.01f)
                        path.f(14.5f, 12.0f)
                        path.g(4.5f, 6.0f)
                        path.d(5.0f)
                        path.g(3.5f, -4.5f)
                        path.a()
                        v0.e_2.a(builder, path.a, 0, fill)
                        photoIcon = builder.b()
                        N.c_2.g = photoIcon
                    }
                    b3_2.b(photoIcon, null, null, p0.u_2.d, composer, 3120, 4)
                    // r(true) closes the placeholder node opened by f0() above, then r(false)
                    // closes the group opened by b0 for this branch.
                    impl.r(true)
                    impl.r(false)
                }
                val status = photo.status
                impl.b0(1331730982)
                // A null status draws no badge at all, but the group opened just above is still
                // closed by the r(false) after the if.
                if (status != null) {
                    // Pending and uploaded share one literal color, rejected has its own, and
                    // approved uses ThemeColors.Success. Any other string falls to p0.u_2.d. The
                    // match is exact and case-sensitive, so "Approved" gets the fallback color.
                    val statusColor = when (status) {
                        "pending" -> P_2.d(4294286859L)
                        "rejected" -> P_2.d(4293870660L)
                        "approved" -> ThemeColors.Success
                        "uploaded" -> P_2.d(4294286859L)
                        else -> p0.u_2.d
                    }
                    // The badge position comes from boxScope.a with i0.b_2.i on the shared
                    // modifier, then from androidx.compose.foundation.layout.a_2.l with 4. Its
                    // content is always TeamSingletons.statusBadgeContent, so only the color
                    // varies with status.
                    P6_2.a(androidx.compose.foundation.layout.a_2.l(boxScope.a(modifier, i0.b_2.i), 4), G.e_2.a, statusColor, 0L, 0.0f,
                        0.0f, null, TeamSingletons.statusBadgeContent, composer, 12582912, 120)
                }
                impl.r(false)
                // Closes the outer node opened by the first f0(), and must stay the last call
                // before returning.
                impl.r(true)
                return Unit
            }
            10 -> {
                val composer = arg2 as o_2
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val impl = composer as s_2
                    if (impl.F()) {
                        impl.U()
                        return Unit
                    }
                }
                // The gallery view model is wrapped in GalleryActions variant 0 and passed with
                // the gallery action icon. The structure matches variants 0, 3, 4, 6 and 14.
                z3_2.l(GalleryActions(captured as PhotoGalleryViewModel, 0), null, false, null, null, GallerySingletons.actionIcon, composer, 196608, 30)
                return Unit
            }
            11 -> {
                val composer = arg2 as o_2
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val impl = composer as s_2
                    if (impl.F()) {
                        impl.U()
                        return Unit
                    }
                }
                // Delegates to the gallery item view, so captured must be a GalleryItem.
                GalleryViews.ItemContent(captured as GalleryItem, composer, 8)
                return Unit
            }
            12 -> {
                // Measures the child with the given constraints and lays it out at its own size
                val scope = arg1 as O
                // Unlike the other variants, arg1 is the scope, arg2 an F0.L_2, and arg3 a c1.a_2
                // whose a field is passed to F. No guard runs first.
                val placeable = (arg2 as F0.L_2).F((arg3 as c1.a_2).a)
                val width = placeable.a
                val height = placeable.c
                // Width and height come from the placeable's a and c fields, so the reported size
                // equals what the child returned; a child at 120 by 48 yields 120 by 48.
                // PlacementLambda variant 22 receives that placeable and the captured u.u_2.
                val placement = PlacementLambda(22, placeable, captured as u.u_2)
                // The result of W is returned instead of Unit, with an empty map as its third
                // argument.
                return scope.W(width, height, emptyMap(), placement)
            }
            13 -> {
                // No guard runs here. The group opened by b0 is closed at once, and the captured
                // C_2 becomes the return value, so callers get a value rather than Unit.
                val impl = arg2 as o_2 as s_2
                impl.b0(438406499)
                impl.r(false)
                return captured as C_2
            }
            14 -> {
                val composer = arg2 as o_2
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val impl = composer as s_2
                    if (impl.F()) {
                        impl.U()
                        return Unit
                    }
                }
                // The logistician driver list view model is wrapped in ViewModelCallback variant 5
                // and passed with the logistician action icon.
                z3_2.l(ViewModelCallback(captured as LogistDriverListViewModel, 5), null, false, null, null, LogisticianSingletons.actionIcon, composer, 196608, 30)
                return Unit
            }
            else -> {
                // Any variant outside 0 to 14, including negative values, lands here and treats
                // captured as an overview state.
                val composer = arg2 as o_2
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val impl = composer as s_2
                    if (impl.F()) {
                        impl.U()
                        return Unit
                    }
                }
                // The double cast requires the state to be OverviewLoaded. Any other OverviewState
                // subtype throws ClassCastException instead of drawing, so this variant must only
                // be paired with loaded data.
                OverviewViews.DataSection(((captured as OverviewState) as OverviewLoaded).data, composer, 0)
                return Unit
            }
        }
    }
}
