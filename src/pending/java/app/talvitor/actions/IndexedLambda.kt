/*
 * Runs one of the numbered bodies 0 to 28, picked by the index fixed at construction; any other
 * index falls to the last branch. Each branch casts captured, p1 and p2 to the types it expects,
 * so an instance only works if its captured value and arguments match what its index's branch
 * needs, or invoke throws ClassCastException. Most branches take p1 as a composer and p2 as an Int
 * mask and then either call U() or emit text, an image or an icon. The other branches handle
 * change sets, compare-and-set updates to a state flow or pending value, sheet anchors, RectF
 * pairs and layout offsets.
 */
package app.talvitor.actions

import B.t_2
import C3.Z1
import Q.C7_2
import Q.D7_2
import Q.E7_2
import Q.O5_2
import Q.S5_2
import Q.T3_2
import Q.T5_2
import Q.b3_2
import Q.l5_2
import Q.v7_2
import android.content.Context
import android.graphics.RectF
import android.net.Uri
import app.camera.CategoryInfo
import chatactions.ChatLambda
import com.talvitor.work.data.models.ChatMessageDTO
import com.talvitor.work.data.models.F3PayoutDto
import com.talvitor.work.data.models.ForemanTeamResponse
import com.talvitor.work.data.remote.dto.coordinator.CoordinatorTeamMemberDetailDto
import com.talvitor.work.data.remote.dto.team.TeamMemberDto
import com.talvitor.work.data.remote.dto.tool_kit.ToolKitItemDto
import com.talvitor.work.presentation.screens.chat.CuratorChatViewModel
import com.talvitor.work.presentation.screens.coordinator.CoordinatorViewModel
import com.talvitor.work.presentation.screens.update_gate.UpdateGateViewModel
import coordinator.CoordinatorRequest
import curatorchat.CuratorChatSlots
import kotlin.jvm.internal.Lambda
import labels.LabelItem
import app.support.c_2
import problems.ProblemGroup
import app.session.LocalSite
import ui.Palette
import ui.TitledOption
import app.update.gate.UpdateGateState

/**
 * Two-argument lambda bodies selected by [index]; [captured] is the value the selected body closes over.
 */
class IndexedLambda(
    @JvmField val captured: Any?,
    @JvmField val index: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Returns Unit from every branch except 28 (the restored value or null), 9 and 0 (results of
     * calls on their converted arguments) and 7 (a p6.k_2 built from anchors and a target).
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {

        // Only index picks the branch; p1 and p2 are never inspected to choose it.
        when (index) {
            28 -> {
                val scope = p1 as f0.n_2
                val state = p2 as W.l0_2

                // The check runs before captured is touched, so an unsupported state type fails
                // even when the saver would have returned null.
                if (state !is g0.p_2) {
                    throw IllegalArgumentException(
                        "If you use a custom MutableState implementation you have to write a " +
                                "custom Saver and pass it as a saver param to rememberSaveable()"
                    )
                }

                // A null from the saver skips W.e_2.J and the branch returns null.
                val saved = (captured as f0.l_2).b(scope, state.value)
                var restored: Any? = null
                if (saved != null) {
                    restored = W.e_2.J(saved, state.b())
                }
                return restored
            }

            27 -> {
                val item = captured as LabelItem
                val composer = p1 as W.o_2
                // The mask 11 keeps bits 0, 1 and 3 of p2, and the test passes only when bit 1
                // alone is set among them; for example p2 = 6 gives 6 and 11 = 2, while p2 = 3
                // gives 3, so that call always emits.
                if ((p2 as Int and 11) == 2 && (composer as W.s_2).F()) {
                    composer.U()
                } else {
                    // Only the label and composer are passed; the trailing 131070 marks the
                    // remaining arguments as left at their defaults.
                    v7_2.b(item.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
                return Unit
            }
            
            26 -> {
                val group = captured as ProblemGroup
                val composer = p1 as W.o_2
                if ((p2 as Int and 11) == 2 && (composer as W.s_2).F()) {
                    composer.U()
                } else {
                    // Russian plural form of the word for the count.
                    val label = run {
                        // Worked cases: 21 gives mod10 1 and mod100 21, so "проблема"; 22 gives
                        // "проблемы"; 12 fails both tests (mod100 12 is neither below 12 nor at
                        // least 15) and gives "проблем", as do 0 and 5.
                        val count = group.problemCount
                        val mod10 = count % 10
                        val mod100 = count % 100
                        val word = when {
                            mod10 == 1 && mod100 != 11 -> "проблема"
                            mod10 in 2..4 && (mod100 < 12 || mod100 >= 15) -> "проблемы"
                            else -> "проблем"
                        }
                        "$count $word"
                    }

                    val modifier = androidx.compose.foundation.layout.a_2.m(i0.n_2.b, 8, 4)
                    val composerImpl = composer as W.s_2
                    val style = (composerImpl.m(E7_2.a) as D7_2).o
                    val color = (composerImpl.m(Q.O0_2.a) as Q.M0_2).w
                    val weight = V0.B_2.D
                    v7_2.b(label, modifier, color, Z7.c_2.O(12), null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 199728, 0, 65488)
                }
                return Unit
            }
            
            25 -> {
                val composer = p1 as W.o_2
                if ((p2 as Int and 11) == 2 && (composer as W.s_2).F()) {
                    composer.U()
                } else {
                    v7_2.b((captured as p6.k_2).c as String, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
                return Unit
            }
            24 -> {
                val member = captured as CoordinatorTeamMemberDetailDto
                val composer = p1 as W.o_2
                if ((p2 as Int and 11) == 2 && (composer as W.s_2).F()) {
                    composer.U()
                } else {
                    // Matching is case-insensitive, so "Foreman" shows as "Бригадир"; any other
                    // role, such as "admin", is shown exactly as received, with its original case.
                    val roleRu = when (member.user.role.lowercase()) {
                        "foreman" -> "Бригадир"
                        "installer" -> "Монтажник"
                        "coordinator" -> "Координатор"
                        "curator" -> "Куратор"
                        else -> member.user.role
                    }
                    val modifier = androidx.compose.foundation.layout.a_2.m(i0.n_2.b, 10, 3)
                    val composerImpl = composer as W.s_2
                    val style = (composerImpl.m(E7_2.a) as D7_2).n
                    v7_2.b(roleRu, modifier, (composerImpl.m(Q.O0_2.a) as Q.M0_2).a, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65528)
                }
                return Unit
            }

            23 -> {
                val changed = p1 as Set<*>

                // The Y.f_2 path reaches into the backing arrays instead of using the iterator;
                // both paths fire on the same condition.
                if (changed is Y.f_2) {
                    // Visits the occupied slots of the scatter set, eight slots per metadata word.
                    val scatterSet = changed.a
                    val elements = scatterSet.b
                    val metadata = scatterSet.a
                    // The last metadata word is left out of the walk; with three words, lastIndex
                    // is 1, so words 0 and 1 are read.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var groupIndex = 0
                        while (true) {
                            var slot = metadata[groupIndex]
                            // Words that fail this check are skipped without examining their eight
                            // bytes.
                            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                // Evaluates to 8 while groupIndex is below lastIndex, because the
                                // negated difference is non-negative; at groupIndex == lastIndex
                                // it is 7, which also triggers the break below.
                                val groupSize = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                                for (slotIndex in 0 until groupSize) {
                                    // A low byte below 128 marks the matching slot as holding an
                                    // element; the shift at the end of the loop brings the next
                                    // slot's byte down.
                                    if ((slot and 0xffL) < 128L) {
                                        // Slot index is group times eight plus position, so group
                                        // 2, slot 3 reads element 19.
                                        val element = elements[(groupIndex shl 3) + slotIndex]
                                        // One qualifying element is enough: the whole set goes to
                                        // k once and the walk stops, so k never sees the set twice
                                        // from one call.
                                        if (element !is app.dispatch2.B_2 || element.c(4)) {
                                            (captured as P6.i).k(changed)
                                            return Unit
                                        }
                                    }
                                    slot = slot shr 8
                                }
                                if (groupSize != 8) {
                                    break
                                }
                            }
                            if (groupIndex == lastIndex) {
                                break
                            }
                            groupIndex++
                        }
                    }
                    return Unit
                }

                // Same rule as the array walk: B_2 elements whose c(4) is false are skipped, and
                // the first other element hands the full set to k.
                for (element in changed) {
                    if (element is app.dispatch2.B_2 && !element.c(4)) {
                        continue
                    }
                    (captured as P6.i).k(changed)
                    return Unit
                }
                return Unit
            }

            22 -> {
                val changed = p1 as Set<*>
                val recomposer = captured as W.H0_2

                // Reading the state, filling recomposer.h and calling u() all happen under
                // recomposer.c, so no other holder of that lock sees a half-applied change set.
                val continuation = synchronized(recomposer.c) {
                    // States ordered before Idle make the block yield null, so the set is dropped
                    // and nothing is resumed.
                    if ((recomposer.t.value as W.C0_2).compareTo(W.C0_2.Idle) >= 0) {
                        val invalidations = recomposer.h
                        // Unlike branch 23, every qualifying element is passed to invalidations.a,
                        // not just the first; the filter here uses c(1) instead of c(4).
                        if (changed is Y.f_2) {
                            // Visits the occupied slots of the scatter set, eight slots per metadata word.
                            val scatterSet = changed.a
                            val elements = scatterSet.b
                            val metadata = scatterSet.a
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var groupIndex = 0
                                while (true) {
                                    var slot = metadata[groupIndex]
                                    if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                        val groupSize = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                                        for (slotIndex in 0 until groupSize) {
                                            if ((slot and 0xffL) < 128L) {
                                                val element = elements[(groupIndex shl 3) + slotIndex]
                                                if (element !is app.dispatch2.B_2 || element.c(1)) {
                                                    invalidations.a(element)
                                                }
                                            }
                                            slot = slot shr 8
                                        }
                                        if (groupSize != 8) {
                                            break
                                        }
                                    }
                                    if (groupIndex == lastIndex) {
                                        break
                                    }
                                    groupIndex++
                                }
                            }
                        } else {
                            for (element in changed) {
                                if (element is app.dispatch2.B_2 && !element.c(1)) {
                                    continue
                                }
                                invalidations.a(element)
                            }
                        }
                        // The value of u() becomes the block's result and is treated as a
                        // continuation, possibly null.
                        recomposer.u()
                    } else {
                        null
                    }
                }
                // The continuation is resumed after the synchronized block ends, so recomposer.c
                // is not held while resumeWith runs.
                if (continuation != null) {
                    continuation.resumeWith(Result.success(Unit))
                }
                return Unit
            }
            21 -> {
                val composer = p1 as W.o_2
                // This branch masks with 3 rather than 11, so only bits 0 and 1 of p2 decide; p2 =
                // 2 or 6 reaches the F() check, while any other low pair goes straight to the
                // throw.
                if ((p2 as Int and 3) == 2) {
                    val composerImpl = composer as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return Unit
                    }
                }
                // Composing this slot always fails.
                throw NullPointerException()
            }
            20 -> {
                val site = captured as LocalSite
                val composer = p1 as W.o_2
                if ((p2 as Int and 11) == 2 && (composer as W.s_2).F()) {
                    composer.U()
                } else {
                    v7_2.b("«${site.name}» будет удалён из локального списка.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
                return Unit
            }
            19 -> {
                val q = captured as CoordinatorViewModel
                val id = p1 as String
                val text = p2 as String
                // The request captures the view model with the id and text; only the launch call's
                // result is discarded, and the branch returns Unit at once.
                N6.L_2.n(androidx.lifecycle.g0_2.j(q), null, null, CoordinatorRequest(q, id, text, null), 3)
                return Unit
            }

            18 -> {
                val composer = p1 as W.o_2
                if ((p2 as Int and 11) == 2 && (composer as W.s_2).F()) {
                    composer.U()
                } else {
                    // The photo comes from the message's photoUrl, shown full width with a height
                    // argument of 200 through the nested d_2 modifiers.
                    a3.q.a(
                        (captured as ChatMessageDTO).photoUrl, "Прикрепленное фото",
                        androidx.compose.foundation.layout.d_2.h(androidx.compose.foundation.layout.d_2.d(i0.n_2.b, 1.0f), 0.0f, 200, 1),
                        F0.k_2.a, composer, 1573296, 952
                    )
                }
                return Unit
            }

            17 -> {
                val composer = p1 as W.o_2
                if ((p2 as Int and 11) == 2 && (composer as W.s_2).F()) {
                    composer.U()
                } else {
                    // Branch 17 differs from 18 only in taking a local Uri as the source and using
                    // 120 as the size argument.
                    val modifier = androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.d_2.d(i0.n_2.b, 1.0f), 120)
                    val contentScale = F0.k_2.a
                    a3.q.a(
                        captured as Uri, "Выбранное фото",
                        modifier, contentScale, composer, 1573304, 952
                    )
                }
                return Unit
            }

            16 -> {
                val composer = p1 as W.o_2
                if ((p2 as Int and 11) == 2 && (composer as W.s_2).F()) {
                    composer.U()
                } else {
                    val titleContent = CuratorChatSlots.titleContent
                    val q = captured as CuratorChatViewModel
                    // The actions slot is another lambda object, ChatLambda with index 19, holding
                    // the same view model.
                    val actions = e0.b_2.d(31963298, composer, ChatLambda(q, 19))
                    val colorSchemeLocal = Q.O0_2.a
                    val composerImpl = composer as W.s_2
                    Q.B_2.b(
                        titleContent, null, null, actions, 0.0f, null,
                        C7_2.b(
                            (composerImpl.m(colorSchemeLocal) as Q.M0_2).a, 0L,
                            (composerImpl.m(colorSchemeLocal) as Q.M0_2).b,
                            (composerImpl.m(colorSchemeLocal) as Q.M0_2).b, composer, 6
                        ),
                        composer, 3078, 182
                    )
                }
                return Unit
            }

            15 -> {
                val q = captured as CategoryInfo
                val composer = p1 as W.o_2
                if ((p2 as Int and 11) == 2 && (composer as W.s_2).F()) {
                    composer.U()
                } else {
                    b3_2.b(q.icon, null, androidx.compose.foundation.layout.d_2.o(i0.n_2.b, 16), 0L, composer, 432, 8)
                }
                return Unit
            }

            14 -> {
                val team = captured as ForemanTeamResponse
                val composer = p1 as W.o_2
                if ((p2 as Int and 11) == 2 && (composer as W.s_2).F()) {
                    composer.U()
                } else {
                    // The count is the size of team.members, so a team of three shows "Бригада ·
                    // 3" and an empty team shows "Бригада · 0".
                    val text = "Бригада · ${team.members.size}"
                    val color = p0.u_2.f
                    val fontSize = Z7.c_2.O(11)
                    val weight = V0.B_2.D
                    v7_2.b(text, androidx.compose.foundation.layout.a_2.m(i0.n_2.b, 10, 5), color, fontSize, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200112, 0, 131024)
                }
                return Unit
            }
            13 -> {
                val composer = p1 as W.o_2
                if ((p2 as Int and 11) == 2 && (composer as W.s_2).F()) {
                    composer.U()
                } else {
                    v7_2.b((captured as p6.q).c as String, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
                return Unit
            }
            12 -> {
                val q = captured as F3PayoutDto
                val composer = p1 as W.o_2
                if ((p2 as Int and 11) == 2 && (composer as W.s_2).F()) {
                    composer.U()
                } else {
                    val kindLabel = q.kindLabel
                    val color = Palette.accent
                    val fontSize = Z7.c_2.O(11)
                    val weight = V0.B_2.D
                    v7_2.b(kindLabel, androidx.compose.foundation.layout.a_2.m(i0.n_2.b, 9, 4), color, fontSize, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200112, 0, 131024)
                }
                return Unit
            }
            11 -> {
                val q = captured as TitledOption
                val composer = p1 as W.o_2
                if ((p2 as Int and 11) == 2 && (composer as W.s_2).F()) {
                    composer.U()
                } else {
                    v7_2.b(q.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
                return Unit
            }
            10 -> {
                // A null item is ignored; only a non-null one is passed with the Context to
                // N.b_2.M.
                val item = p1 as Z1?
                if (item != null) {
                    N.b_2.M(captured as Context, item)
                }
                return Unit
            }

            9 -> {
                // Both rectangles go through the same conversion before the captured object
                // compares or combines them, and its result is returned unchanged.
                val first = p0.P_2.J(p1 as RectF)
                val second = p0.P_2.J(p2 as RectF)
                return (captured as Q0.I_2).b(first, second)
            }

            8 -> {
                val composer = p1 as W.o_2
                if ((p2 as Int and 3) == 2 && (composer as W.s_2).F()) {
                    composer.U()
                } else {
                    val rippleModifier = androidx.compose.ui.layout.a_2.c(i0.n_2.b, "indicatorRipple")
                    val clipped = Z7.c_2.A(rippleModifier, O5_2.a(5, composer))
                    val indication = l5_2.a(false, 0.0f, 0L, composer, 0, 7)
                    t_2.a(androidx.compose.foundation.f_2.a(clipped, captured as T.W_2, indication), composer, 0)
                }
                return Unit
            }

            // Anchors are rebuilt from the measured size and the height taken from p2, then the
            // target is chosen from the sheet's current value.
            7 -> {
                val size = (p1 as c1.k_2).a
                val maxHeight = c1.a_2.h((p2 as c1.a_2).a).toFloat()
                val sheetState = captured as S5_2
                val anchorsConfig = T3_2(maxHeight, size, sheetState)
                val anchorsBuilder = T.H_2()
                anchorsConfig.invoke(anchorsBuilder)
                val anchors = anchorsBuilder.a
                val draggableAnchors = T.U_2(anchors)
                val ordinal = (sheetState.c.h.value as T5_2).ordinal
                var target = T5_2.Hidden
                // Ordinal 0 keeps Hidden as the target no matter which anchors exist.
                if (ordinal != 0) {
                    // Only ordinals 1 and 2 are handled; any other value throws the M0.e_2 error.
                    if (ordinal != 1 && ordinal != 2) {
                        throw M0.e_2(0)
                    }
                    // PartiallyExpanded wins when it is an anchor; otherwise Expanded is used if
                    // present, and with neither the target stays Hidden.
                    var candidate = T5_2.PartiallyExpanded
                    if (!anchors.containsKey(candidate)) {
                        candidate = T5_2.Expanded
                        if (anchors.containsKey(candidate)) {
                            target = candidate
                        }
                    } else {
                        target = candidate
                    }
                }
                // The draggable anchors and the chosen target are returned together in one p6.k_2.
                return p6.k_2(draggableAnchors, target)
            }

            6 -> {
                val id = p1 as String
                val checked = p2 as Boolean
                val q = captured as UpdateGateViewModel
                val f = q.stateFlow
                // Retries until f.i accepts the swap from the value just read; a concurrent update
                // forces another read, so no concurrent change is overwritten.
                while (true) {
                    val current = f.value
                    val currentState = current as UpdateGateState
                    // The map is copied before the write, so the old state's map is left as it
                    // was; an id already present just has its flag replaced.
                    val updatedChecks = currentState.checks.toMutableMap().apply { this[id] = checked }
                    val newState = currentState.copy(checks = updatedChecks)
                    // A false result means f held a different value by then, and the loop rebuilds
                    // from that newer value.
                    if (f.i(current, newState)) {
                        return Unit
                    }
                }
            }

            5 -> {
                val q = captured as ToolKitItemDto
                val composer = p1 as W.o_2
                if ((p2 as Int and 11) == 2 && (composer as W.s_2).F()) {
                    composer.U()
                } else {
                    v7_2.b("«${q.name}» будет удалена из шаблона.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
                return Unit
            }

            4 -> {
                val composer = p1 as W.o_2
                if ((p2 as Int and 3) == 2 && (composer as W.s_2).F()) {
                    composer.U()
                } else {
                    (captured as I0.a_2).a(0, composer)
                }
                return Unit
            }

            3 -> {
                val canvas = p1 as p0.r
                val graphicsLayer = p2 as s0.b_2
                val coordinator = captured as H0.g0_2
                // When E.F() is false the drawing is skipped and only the flag is set.
                if (coordinator.E.F()) {
                    val snapshotObserver = (H0.J_2.a(coordinator.E) as I0.z_2).snapshotObserver
                    snapshotObserver.a(coordinator, H0.e_2.p, C.r(coordinator, canvas, graphicsLayer, 10))
                    // Y ends false after a draw through the snapshot observer and true when the
                    // draw was skipped.
                    coordinator.Y = false
                } else {
                    coordinator.Y = true
                }
                return Unit
            }

            2 -> {
                // Only the a field of p2 is forwarded to d; p1 is not used.
                val dragAmount = (p2 as o0.c_2).a
                (captured as H.j0_2).d(dragAmount)
                return Unit
            }

            1 -> {
                val composer = p1 as W.o_2
                if ((p2 as Int and 0xb) == 2 && (composer as W.s_2).F()) {
                    composer.U()
                } else {
                    val alignment = i0.b_2.e
                    val modifierCompanion = i0.n_2.b
                    val measurePolicy = t_2.e(alignment, false)
                    val composerImpl = composer as W.s_2
                    val compoundKey = composerImpl.P
                    val locals = composerImpl.o()
                    val modifier = i0.q.d(composer, modifierCompanion)
                    val nodeFactory = H0.j_2.b
                    // An applier of any type other than W.f_2 ends in W.e_2.D() and then a
                    // NullPointerException.
                    if (composerImpl.a !is W.f_2) {
                        W.e_2.D()
                        throw NullPointerException()
                    }
                    // The node is either created through the factory or reused, chosen by
                    // composerImpl.O; the measure policy, locals, compound hash and modifier are
                    // then written onto it in that order.
                    composerImpl.f0()
                    if (composerImpl.O) {
                        composerImpl.n(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    W.e_2.R(H0.j_2.f, composer, measurePolicy)
                    W.e_2.R(H0.j_2.e, composer, locals)
                    val setCompoundHash = H0.j_2.g
                    // The compound hash is written when O is true or when P() no longer equals the
                    // key read at the start.
                    if (composerImpl.O || composerImpl.P() != compoundKey) {
                        c_2.t(compoundKey, composerImpl, compoundKey, setCompoundHash)
                    }
                    W.e_2.R(H0.j_2.d, composer, modifier)
                    val icon = N.d_2.s()
                    val tint: Long
                    // The two tint paths open groups with different keys, so switching isActive
                    // between calls moves to the other group; each closes its group with r(false).
                    if ((captured as TeamMemberDto).isActive) {
                        composerImpl.b0(-942211793)
                        tint = (composerImpl.m(Q.O0_2.a) as Q.M0_2).d
                        composerImpl.r(false)
                    } else {
                        composerImpl.b0(-942208531)
                        tint = (composerImpl.m(Q.O0_2.a) as Q.M0_2).z
                        composerImpl.r(false)
                    }
                    b3_2.b(icon, null, null, tint, composer, 48, 4)
                    // r(true) closes what f0() opened, after the icon has been emitted.
                    composerImpl.r(true)
                }
                return Unit
            }

            0 -> {
                val space = (p1 as c1.k_2).a
                val layoutDirection = p2 as c1.l_2
                // Offset is computed from a zero size against the available space and the layout
                // direction from p2, then wrapped by c1.i.
                val offset = (captured as i0.c_2).a(0L, space, layoutDirection)
                return c1.i(offset)
            }

            else -> {
                // Any index outside 0 to 28, including negative ones, lands here.
                val changed = p1 as Set<*>
                // Appends the change set to the pending ones, retrying until the swap succeeds.
                while (true) {
                    val observer = captured as g0.x_2
                    val pending = observer.b
                    val oldValue = pending.get()
                    val updated: Collection<*>
                    // The pending value can be null, one Set, or a List of sets; a first set is
                    // stored as is.
                    if (oldValue == null) {
                        updated = changed
                    } else if (oldValue is Set<*>) {
                        // A second set turns the single pending set into a collection of both,
                        // built from the two-element array.
                        updated = q6.o_2.i0(arrayOf(oldValue, changed))
                    } else {
                        if (oldValue !is List<*>) {
                            W.e_2.u("Unexpected notification")
                            throw NullPointerException()
                        }
                        // Once a list exists, the new set is appended to it; any other stored type
                        // ends in the "Unexpected notification" error.
                        updated = q6.n_2.R0(oldValue, a0.k_2.T(changed))
                    }
                    // The inner loop retries only while pending still holds oldValue; once another
                    // writer changes it, the outer loop rebuilds updated from the fresh value.
                    do {
                        if (pending.compareAndSet(oldValue, updated)) {
                            // After a successful swap, W0.F_2 is passed to observer.a only when
                            // g0.x_2.a reports true; either way the branch returns Unit.
                            if (g0.x_2.a(observer)) {
                                observer.a.invoke(W0.F_2(observer, 13))
                            }
                            return Unit
                        }
                    } while (pending.get() === oldValue)
                }
            }
        }
    }
}
