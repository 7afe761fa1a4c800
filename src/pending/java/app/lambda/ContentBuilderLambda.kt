/*
 * Builds lazy-list content or runs one recompose-and-apply loop, chosen by `variant` inside a
 * single `invoke`. The nine untyped constructor fields carry captured values that each branch
 * casts back. The caller must put the right type in each slot for the chosen variant, or the cast
 * throws ClassCastException. Variants 0, 2 and the fallback cast the argument to a C.D_2 scope and
 * add items to it: a month grid, a search screen that shows either server results or local groups,
 * and a driver home screen. Variant 1 takes a frame time and drains several caller-owned work
 * collections through recompose, apply, late-apply and complete phases. It returns after a full
 * drain or on the first exception.
 */
package app.lambda

import actions.ActionButtonContent
import android.os.Trace
import com.talvitor.work.data.remote.dto.search.SearchHeroDto
import com.talvitor.work.data.remote.dto.search.SearchItemDto
import com.talvitor.work.data.remote.dto.search.SearchResponseDto
import com.talvitor.work.data.remote.dto.search.SearchSectionDto
import com.talvitor.work.presentation.screens.curator.search.CuratorSearchViewModel
import com.talvitor.work.presentation.screens.driver.DriverHomeViewModel
import driverhome.DriverHomeComposables
import driverhome.DriverHomeState
import driverhome.DriverRoute
import driverhome.RouteCardContent
import driverhome.RouteStopOptions
import driverlists.DriverListIndexFunction
import kotlin.jvm.internal.Lambda
import lazyitems.KeyedIndex
import app.ui.lists2.ListItemContent
import notices.NoticeContent
import quickactions.HeroContent
import quickactions.QuickActionContent
import routefooter.RouteFooterContent
import searchheaders.GroupHeaderContent
import searchitems.SearchItemContent
import searchlists.SearchListIndexFunction
import searchscreen.QueryActionContent
import searchscreen.SearchComposables
import sections.SectionHeaderContent

/**
 * Any `variant` other than 0, 1 or 2 falls to the driver home branch, so an unexpected value is
 * never rejected. Arity 1 passed to Lambda matches `invoke` taking one argument.
 */
class ContentBuilderLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val sixth: Any?,
    @JvmField val seventh: Any?,
    @JvmField val eighth: Any?,
    @JvmField val ninth: Any?,
    @JvmField val variant: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?) {
        // Each branch casts `o` itself: variant 1 expects a Number, and all other variants expect
        // a C.D_2 scope.
        when (variant) {
            0 -> {
                val scope = o as C.D_2
                // Read for its side effect only; the value is not used.
                val ignored = Q.a2_2.a
                val years = first as IntRange
                // Each year of the inclusive range adds 12 items. For a range 5..7 this is (7 - 5
                // + 1) * 12 = 36. A range whose last is one below its first gives 0.
                val monthCount = (years.last - years.first + 1) * 12
                val layout = eighth as Q.L5_2
                val formatter = ninth as Q.j1_2
                val calendar = second as T.B_2
                val today = third as T.D_2
                val onSelect = fourth as Function1<*, *>
                val firstMonth = fifth as T.A_2
                val selection = sixth as Long?
                val style = seventh as Q.q1_2
                // The count and the wrapped month content go to C.D_2.b in a single call rather
                // than being added one item at a time.
                val monthContent = Q.G1(calendar, today, onSelect, firstMonth, selection, style, layout, formatter)
                C.D_2.b(scope, monthCount, e0.a_2(1137566309, true, monthContent))
            }
            1 -> {
                // The argument is widened to Long, so either an Int or a Long frame time is
                // accepted.
                val frameTimeNanos = (o as Number).toLong()
                val recomposer = first as W.H0_2
                // This check holds recomposer.c, the same lock taken later for the invalid list
                // and the known compositions.
                val hasFrameWork = synchronized(recomposer.c) {
                    recomposer.v()
                }
                // The frame time reaches recomposer.b.c only when the locked check returned true.
                // The finally block ends the trace section even if that call throws.
                if (hasFrameWork) {
                    Trace.beginSection("Recomposer:animation")
                    try {
                        recomposer.b.c(frameTimeNanos)
                        // Reads the object currently held in g0.n_2.i while holding g0.n_2.b. A
                        // null `h` counts as no pending change, so g0.n_2.a() runs only when h()
                        // returns true.
                        val hasPendingChanges = synchronized(g0.n_2.b) {
                            val modified = (g0.n_2.i.get() as g0.b_2).h
                            modified != null && modified.h()
                        }
                        if (hasPendingChanges) {
                            g0.n_2.a()
                        }
                    } finally {
                        Trace.endSection()
                    }
                }
                // The remaining fields are caller-owned work collections reused across calls. They
                // are cleared at fixed steps below rather than allocated here.
                val modifiedValues = second as s.D_2
                val alreadyComposed = third as s.D_2
                val toRecompose = fourth as MutableList<W.E_2>
                val toInsertMovableContent = fifth as MutableList<Any?>
                val toLateApply = sixth as s.D_2
                val toApply = seventh as MutableList<W.E_2>
                val toComplete = eighth as s.D_2
                val modifiedValuesSet = ninth as Set<Any?>
                // Every return inside this try still passes through the finally, so the recompose
                // trace section is always ended.
                Trace.beginSection("Recomposer:recompose")
                try {
                    W.H0_2.r(recomposer)
                    synchronized(recomposer.c) {
                        // Copies the first `count` entries of invalid.a into toRecompose, then
                        // calls recomposer.i.h() under the same lock, so nothing can be added
                        // between the copy and that call.
                        val invalid = recomposer.i
                        val count = invalid.i
                        if (count > 0) {
                            val items = invalid.a
                            for (index in 0 until count) {
                                toRecompose.add(items[index] as W.E_2)
                            }
                        }
                        recomposer.i.h()
                    }
                    modifiedValues.b()
                    alreadyComposed.b()
                    // Each pass either recomposes the current work list or, when toRecompose and
                    // toInsertMovableContent are both empty, runs the apply phases and returns.
                    // The loop therefore exits only through a return.
                    while (true) {
                        if (toRecompose.isEmpty() && toInsertMovableContent.isEmpty()) {
                            if (toApply.isNotEmpty()) {
                                // recomposer.a grows by one for each apply batch, before any entry
                                // in that batch is applied.
                                recomposer.a += 1L
                                try {
                                    // Every entry of toApply is added to toComplete before any i()
                                    // call, so entries applied before a failure are already
                                    // recorded. toApply is cleared in finally whether or not i()
                                    // throws.
                                    val size = toApply.size
                                    for (index in 0 until size) {
                                        toComplete.a(toApply[index])
                                    }
                                    val size1 = toApply.size
                                    for (index in 0 until size1) {
                                        (toApply[index] as W.w_2).i()
                                    }
                                } catch (e: Exception) {
                                    // A failure in any apply phase is reported to W.H0_2.C with
                                    // false and 6. Every work collection is then handed to
                                    // W.G0_2.d, and the later phases are skipped.
                                    W.H0_2.C(recomposer, e, false, 6)
                                    W.G0_2.d(recomposer, toRecompose, toInsertMovableContent, toApply, toLateApply, toComplete, modifiedValues, alreadyComposed)
                                    return
                                } finally {
                                    toApply.clear()
                                }
                            }
                            // toLateApply is copied into toComplete first, then k() is called on
                            // each entry. toLateApply is reset in finally, so a throw does not
                            // leave entries behind for the next call.
                            if (toLateApply.h()) {
                                try {
                                    toComplete.i(toLateApply)
                                    // Walks the occupied slots of the scatter set, one metadata group of 8 slots at a time.
                                    val elements = toLateApply.b
                                    val metadata = toLateApply.a
                                    val lastIndex = metadata.size - 2
                                    if (lastIndex >= 0) {
                                        var group = 0
                                        while (true) {
                                            var word = metadata[group]
                                            if ((word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                                // The last metadata group holds only 7 slots. For a
                                                // middle group, say group = 1 and lastIndex = 3, -2
                                                // inverts to 1 and the shift gives 0, so slotCount
                                                // is 8. For group == lastIndex, 0 inverts to -1, the
                                                // unsigned shift gives 1, and slotCount is 7.
                                                val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                                                for (slot in 0 until slotCount) {
                                                    // A slot counts as occupied when its low byte has
                                                    // the top bit clear. Its element index is group * 8
                                                    // + slot.
                                                    if ((word and 0xffL) < 128L) {
                                                        val index = (group shl 3) + slot
                                                        (elements[index] as W.w_2).k()
                                                    }
                                                    // Shifting by one byte moves the next slot's
                                                    // metadata into the low byte for the next test.
                                                    word = word shr 8
                                                }
                                                // A short group can only be the last group, so the
                                                // walk stops there without reaching the lastIndex
                                                // check.
                                                if (slotCount != 8) {
                                                    break
                                                }
                                            }
                                            if (group == lastIndex) {
                                                break
                                            }
                                            group++
                                        }
                                    }
                                } catch (e: Exception) {
                                    W.H0_2.C(recomposer, e, false, 6)
                                    W.G0_2.d(recomposer, toRecompose, toInsertMovableContent, toApply, toLateApply, toComplete, modifiedValues, alreadyComposed)
                                    return
                                } finally {
                                    toLateApply.b()
                                }
                            }
                            // Uses the same slot walk over toComplete, calling l() on each entry.
                            // This phase runs only after the toApply and toLateApply phases
                            // succeed, and toComplete is reset in finally.
                            if (toComplete.h()) {
                                try {
                                    val elements = toComplete.b
                                    val metadata = toComplete.a
                                    val lastIndex = metadata.size - 2
                                    if (lastIndex >= 0) {
                                        var group = 0
                                        while (true) {
                                            var word = metadata[group]
                                            if ((word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                                val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                                                for (slot in 0 until slotCount) {
                                                    if ((word and 0xffL) < 128L) {
                                                        (elements[(group shl 3) + slot] as W.w_2).l()
                                                    }
                                                    word = word shr 8
                                                }
                                                if (slotCount != 8) {
                                                    break
                                                }
                                            }
                                            if (group == lastIndex) {
                                                break
                                            }
                                            group++
                                        }
                                    }
                                } catch (e: Exception) {
                                    W.H0_2.C(recomposer, e, false, 6)
                                    W.G0_2.d(recomposer, toRecompose, toInsertMovableContent, toApply, toLateApply, toComplete, modifiedValues, alreadyComposed)
                                    return
                                } finally {
                                    toComplete.b()
                                }
                            }
                            // This is the only normal exit. It calls u() under the lock, then
                            // g0.n_2.k().m(), clears both tracking sets and sets recomposer.o to
                            // null.
                            synchronized(recomposer.c) {
                                recomposer.u()
                            }
                            g0.n_2.k().m()
                            alreadyComposed.b()
                            modifiedValues.b()
                            recomposer.o = null
                            return
                        }
                        // Each composition goes to W.H0_2.q with modifiedValues, and a non-null
                        // result is queued in toApply. The composition is recorded in
                        // alreadyComposed either way, so the scans below never queue it again in
                        // this call.
                        try {
                            val size = toRecompose.size
                            for (index in 0 until size) {
                                val composition = toRecompose[index]
                                val recomposed = W.H0_2.q(recomposer, composition, modifiedValues)
                                if (recomposed != null) {
                                    toApply.add(recomposed)
                                }
                                alreadyComposed.a(composition)
                            }
                        } catch (e: Exception) {
                            // Recompose failures pass true and 2 to W.H0_2.C instead of the
                            // apply-phase arguments. The work collections are then handed to
                            // W.G0_2.d in the same order.
                            W.H0_2.C(recomposer, e, true, 2)
                            W.G0_2.d(recomposer, toRecompose, toInsertMovableContent, toApply, toLateApply, toComplete, modifiedValues, alreadyComposed)
                            return
                        } finally {
                            toRecompose.clear()
                        }
                        // The known compositions are scanned only when modifiedValues.h() or
                        // recomposer.i.m() returns true. A composition not yet composed is queued
                        // if x() returns true for modifiedValuesSet.
                        if (modifiedValues.h() || recomposer.i.m()) {
                            synchronized(recomposer.c) {
                                val known = recomposer.x()
                                val knownSize = known.size
                                for (index in 0 until knownSize) {
                                    val composition = known[index] as W.E_2
                                    if (!alreadyComposed.c(composition)) {
                                        val impl = composition as W.w_2
                                        if (impl.x(modifiedValuesSet)) {
                                            toRecompose.add(impl)
                                        }
                                    }
                                }
                                // Moves pending invalidations into the work list and compacts the rest in place.
                                val invalid = recomposer.i
                                // Example: invalid holds [A, B, C] and B is already composed. A
                                // moves out (removed = 1), B shifts to index 0, and C moves out
                                // (removed = 2). Slots 1 and 2 are then nulled, and the size
                                // becomes 1.
                                val count = invalid.i
                                var removed = 0
                                for (index in 0 until count) {
                                    val composition = invalid.a[index] as W.E_2
                                    if (!alreadyComposed.c(composition) && !toRecompose.contains(composition)) {
                                        toRecompose.add(composition)
                                        removed++
                                    } else if (removed > 0) {
                                        val items = invalid.a
                                        items[index - removed] = items[index]
                                    }
                                }
                                val items = invalid.a
                                val newSize = count - removed
                                items.fill(null, newSize, count)
                                invalid.i = newSize
                            }
                        }
                        // Movable content is handled only in a pass with nothing left to
                        // recompose. W.G0_2.g runs before the loop and after each batch, and the
                        // loop repeats while entries remain.
                        if (toRecompose.isEmpty()) {
                            try {
                                W.G0_2.g(toInsertMovableContent, recomposer)
                                while (toInsertMovableContent.isNotEmpty()) {
                                    val inserted = recomposer.A(toInsertMovableContent, modifiedValues) as Iterable<*>
                                    for (composition in inserted) {
                                        // Each composition returned by recomposer.A is stored at
                                        // the toLateApply slot chosen by d(), so it receives k()
                                        // in the late-apply phase.
                                        val slot = toLateApply.d(composition)
                                        toLateApply.b[slot] = composition
                                    }
                                    W.G0_2.g(toInsertMovableContent, recomposer)
                                }
                            } catch (e: Exception) {
                                W.H0_2.C(recomposer, e, true, 2)
                                W.G0_2.d(recomposer, toRecompose, toInsertMovableContent, toApply, toLateApply, toComplete, modifiedValues, alreadyComposed)
                                return
                            }
                        }
                    }
                } finally {
                    Trace.endSection()
                }
            }
            2 -> {
                val scope = o as C.D_2
                // Blankness here comes from the state in the fifth field, not from `query` in the
                // first field. The quick AI and analytics items appear only when that state's text
                // is blank.
                val queryBlank = ((fifth as W.l0_2).value as String).isBlank()
                val navController = sixth as j2.y_2
                if (queryBlank) {
                    // Both quick actions share the nav controller, differ only in the int
                    // argument, and are added under their own string keys.
                    val quickAi = QuickActionContent(navController, 10)
                    C.D_2.a(scope, "quick_ai", e0.a_2(443442027, true, quickAi), 2)
                    val quickAnalytics = QuickActionContent(navController, 11)
                    C.D_2.a(scope, "quick_analytics", e0.a_2(-194850654, true, quickAnalytics), 2)
                }
                // A non-null response in the seventh state selects the results layout. Null falls
                // to the locally held groups in the else branch.
                val value = (seventh as W.j1_2).value as SearchResponseDto?
                val query = first as String
                if (value != null) {
                    val hero: SearchHeroDto? = value.hero
                    if (hero != null) {
                        val model = eighth as CuratorSearchViewModel
                        val heroContent = HeroContent(hero, model, navController, 13)
                        C.D_2.a(scope, "hero", e0.a_2(1689688954, true, heroContent), 2)
                    }
                    for (section: SearchSectionDto in value.sections) {
                        // The header key is built from "hdr_" and section.kind, so two sections
                        // with the same kind get the same header key.
                        val headerKey = androidx.camera.camera2.internal.a_2.k("hdr_", section.kind)
                        val header = SectionHeaderContent(section, 28)
                        C.D_2.a(scope, headerKey, e0.a_2(-18235711, true, header), 2)
                        val items: List<SearchItemDto> = section.items
                        // The count, key function, content-type function and item content are all
                        // built over the same items list and added in one r call per section.
                        val itemKey = SectionItemKey(section, 26)
                        val size = items.size
                        val key = KeyedIndex(itemKey, items)
                        val contentType = SearchListIndexFunction(items, 28)
                        val itemContent = SearchItemContent(items, navController, 12)
                        val content = e0.a_2(-632812321, true, itemContent)
                        (scope as C.l_2).r(size, key, contentType, content)
                    }
                    // The no-results item is added only when the response has neither sections nor
                    // a hero. The ai_photo action that follows is added in every results case,
                    // even an empty one.
                    if (value.sections.isEmpty() && value.hero == null) {
                        C.D_2.a(scope, null, SearchComposables.noResults, 3)
                    }
                    val aiPhoto = QueryActionContent(0, navController, query)
                    C.D_2.a(scope, "ai_photo", e0.a_2(-635453790, true, aiPhoto), 2)
                } else {
                    // searchHint appears only for a non-blank query while the boolean state in the
                    // ninth field is false.
                    if (!query.isBlank() && !((ninth as W.j1_2).value as Boolean)) {
                        C.D_2.a(scope, null, SearchComposables.searchHint, 3)
                    }
                    // A non-blank query always adds a query header and a query action item before
                    // the groups.
                    if (!query.isBlank()) {
                        C.D_2.a(scope, null, SearchComposables.queryHeader, 3)
                        val queryAction = QueryActionContent(1, navController, query)
                        C.D_2.a(scope, null, e0.a_2(128315547, true, queryAction), 3)
                    }
                    // The three groups come from the second, third and fourth fields, and each is
                    // added only if non-empty. The first two use a GroupHeaderContent header, and
                    // the third uses the fixed thirdGroupHeader.
                    val firstGroup = second as List<*>
                    if (firstGroup.isNotEmpty()) {
                        val header = GroupHeaderContent(firstGroup, 22)
                        C.D_2.a(scope, null, e0.a_2(1486098533, true, header), 3)
                        val size = firstGroup.size
                        val key = SearchListIndexFunction(firstGroup, 24)
                        val contentType = SearchListIndexFunction(firstGroup, 25)
                        val itemContent = SearchItemContent(firstGroup, navController, 10)
                        val content = e0.a_2(-632812321, true, itemContent)
                        (scope as C.l_2).r(size, key, contentType, content)
                    }
                    val secondGroup = third as List<*>
                    if (secondGroup.isNotEmpty()) {
                        val header = GroupHeaderContent(secondGroup, 21)
                        C.D_2.a(scope, null, e0.a_2(-670028890, true, header), 3)
                        val size = secondGroup.size
                        val key = SearchListIndexFunction(secondGroup, 26)
                        val contentType = SearchListIndexFunction(secondGroup, 27)
                        val itemContent = SearchItemContent(secondGroup, navController, 11)
                        val content = e0.a_2(-632812321, true, itemContent)
                        (scope as C.l_2).r(size, key, contentType, content)
                    }
                    val thirdGroup = fourth as List<*>
                    if (thirdGroup.isNotEmpty()) {
                        C.D_2.a(scope, null, SearchComposables.thirdGroupHeader, 3)
                        val size = thirdGroup.size
                        val key = SearchListIndexFunction(thirdGroup, 22)
                        val contentType = SearchListIndexFunction(thirdGroup, 23)
                        val itemContent = SearchItemContent(thirdGroup, navController, 9)
                        val content = e0.a_2(-632812321, true, itemContent)
                        (scope as C.l_2).r(size, key, contentType, content)
                    }
                    // nothingFound needs a non-blank query with all three groups empty. A blank
                    // query with empty groups adds no such item.
                    if (!query.isBlank() && firstGroup.isEmpty() && secondGroup.isEmpty() && thirdGroup.isEmpty()) {
                        C.D_2.a(scope, null, SearchComposables.nothingFound, 3)
                    }
                }
            }
            else -> {
                val scope = o as C.D_2
                // The header, action button and actions footer are always added first, in this
                // order, whatever the state holds.
                C.D_2.a(scope, null, DriverHomeComposables.header, 3)
                val onAction = third as Function0<*>
                val actionButton = ActionButtonContent(onAction, 1)
                C.D_2.a(scope, null, e0.a_2(1554875498, true, actionButton), 3)
                C.D_2.a(scope, null, DriverHomeComposables.actionsFooter, 3)
                // The notice item and its callback from the fourth field are used only when the
                // first field holds a string.
                val notice = first as String?
                if (notice != null) {
                    val onNoticeAction = fourth as Function1<*, *>
                    val noticeContent = NoticeContent(29, onNoticeAction, notice)
                    C.D_2.a(scope, null, e0.a_2(-1978123378, true, noticeContent), 3)
                }
                val state = fifth as W.j1_2
                // Entries are read from the state snapshot at the moment the list is built, and
                // their section, header included, is skipped when there are none.
                val entries = (state.value as DriverHomeState).entries
                if (entries.isNotEmpty()) {
                    C.D_2.a(scope, null, DriverHomeComposables.entriesHeader, 3)
                    val size = entries.size
                    val key = DriverListIndexFunction(entries, 15)
                    val contentType = DriverListIndexFunction(entries, 16)
                    val viewModel = sixth as DriverHomeViewModel
                    val itemContent = ListItemContent(entries, state, viewModel, 8)
                    val content = e0.a_2(-632812321, true, itemContent)
                    (scope as C.l_2).r(size, key, contentType, content)
                }
                // A null route adds only noRoute. Otherwise the route card, stops header and stops
                // list are added, and the stops list is added even when there are no stops, with a
                // count of 0.
                val route = second as DriverRoute?
                if (route == null) {
                    C.D_2.a(scope, null, DriverHomeComposables.noRoute, 3)
                } else {
                    val onOpenRoute = seventh as Function0<*>
                    val routeCard = RouteCardContent(0, route, onOpenRoute)
                    C.D_2.a(scope, null, e0.a_2(1238849615, true, routeCard), 3)
                    C.D_2.a(scope, null, DriverHomeComposables.stopsHeader, 3)
                    val stops = route.stops
                    val size = stops.size
                    val key = DriverListIndexFunction(stops, 17)
                    val contentType = DriverListIndexFunction(stops, 18)
                    val options = eighth as RouteStopOptions
                    val onStopClick = ninth as Function1<*, *>
                    val itemContent = ListItemContent(stops, options, onStopClick, 9)
                    val content = e0.a_2(-632812321, true, itemContent)
                    (scope as C.l_2).r(size, key, contentType, content)
                    // The route footer is added last, after the stops, and appears only when a
                    // route exists.
                    val footer = RouteFooterContent(route, 2)
                    C.D_2.a(scope, null, e0.a_2(1520833415, true, footer), 3)
                }
            }
        }
    }
}
