/*
 * Emits the content for a family of action controls: each shared instance holds a fixed variant
 * number, and invoke uses that number to choose a label and, for some variants, an icon and a gap
 * placed before it. A caller passes a scope object, a composer and an Int of change bits, and
 * every branch casts them in that order and returns p6.A_2.a. Each branch first masks the change
 * bits and may ask the composer, through F(), whether to stop early. When it stops, U() is its
 * only call. Two variants build their vector icon on first use and keep it in a static field for
 * later calls, while the others get their icons from outside this class.
 */
package app.wallet.ui

import Q.b3_2
import Q.v7_2
import androidx.compose.foundation.layout.d_2

/**
 * Extends Lambda and implements C6.q so that each instance can be passed where a three-argument
 * function is expected. The only per-instance state is variant, which is fixed at construction.
 * Every companion instance passes arity 3, matching invoke's three parameters. The icon caches
 * used by variants 14 and 22 are static fields outside the instance and are shared by all
 * instances.
 */
class ActionButtonsLambda(arity: Int, @JvmField val variant: Int) :
    kotlin.jvm.internal.Lambda<Any?>(arity), C6.q<Any?, Any?, Any?, Any?> {

    /**
     * Holds one instance for each variant from 0 to 29, in order. invoke maps each number to its
     * content, so renumbering a field changes what a caller sees. Some pairs render identically:
     * CANCEL and CANCEL_ALT both show "Отмена", and CANCEL_ACTION and CANCEL_ACTION_ALT both show
     * "Отменить".
     */
    companion object {
        @JvmField val EDIT = ActionButtonsLambda(3, 0)
        @JvmField val OK = ActionButtonsLambda(3, 1)
        @JvmField val CANCEL = ActionButtonsLambda(3, 2)
        @JvmField val READ_CONTRACT = ActionButtonsLambda(3, 3)
        @JvmField val ACCEPT = ActionButtonsLambda(3, 4)
        @JvmField val REBUILD = ActionButtonsLambda(3, 5)
        /**
         * This is the only variant whose output has no text call: its string is passed to the icon
         * call instead.
         */
        @JvmField val DOWNLOAD_ACT = ActionButtonsLambda(3, 6)
        @JvmField val FILL = ActionButtonsLambda(3, 7)
        @JvmField val HOURS = ActionButtonsLambda(3, 8)
        @JvmField val METERS = ActionButtonsLambda(3, 9)
        @JvmField val CORRECTION = ActionButtonsLambda(3, 10)
        @JvmField val CANCEL_ALT = ActionButtonsLambda(3, 11)
        @JvmField val APPROVE = ActionButtonsLambda(3, 12)
        @JvmField val REVERSAL = ActionButtonsLambda(3, 13)
        @JvmField val COLLECT_PAYOUT = ActionButtonsLambda(3, 14)
        @JvmField val APPROVE_PAYOUT = ActionButtonsLambda(3, 15)
        @JvmField val CANCEL_ACTION = ActionButtonsLambda(3, 16)
        @JvmField val SEND_TO_PAYMENT_SERVICE = ActionButtonsLambda(3, 17)
        @JvmField val MARK_PAID_MANUALLY = ActionButtonsLambda(3, 18)
        @JvmField val CANCEL_ACTION_ALT = ActionButtonsLambda(3, 19)
        @JvmField val MARK_PAID = ActionButtonsLambda(3, 20)
        @JvmField val CANCEL_PAYOUT = ActionButtonsLambda(3, 21)
        @JvmField val THRESHOLD = ActionButtonsLambda(3, 22)
        @JvmField val DONE = ActionButtonsLambda(3, 23)
        @JvmField val ASSIGN = ActionButtonsLambda(3, 24)
        @JvmField val REFRESH = ActionButtonsLambda(3, 25)
        /**
         * This renders like APPROVE, except that its icon size is 16f where APPROVE uses 15f.
         */
        @JvmField val APPROVE_ALT = ActionButtonsLambda(3, 26)
        @JvmField val PAID = ActionButtonsLambda(3, 27)
        @JvmField val REJECT = ActionButtonsLambda(3, 28)
        /**
         * No when branch names 29, so this instance reaches the else branch in invoke.
         */
        @JvmField val REJECT_REQUEST = ActionButtonsLambda(3, 29)
    }

    /**
     * Renders variant 26. It repeats the change check, then emits the z0.c_2.q() icon at 16f, a 4f
     * gap and the label "Одобрить" with V0.B_2.D. Variant 12 uses a 15f icon but is otherwise the
     * same.
     */
    private fun renderApproveButton(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as B.D0_2
        val composer = p2 as W.o_2
        val changed = (p3 as Number).toInt()
        // The && short-circuits. With changed = 17, 17 and 81 is 17, so neither the cast nor F()
        // runs and the content is emitted. With changed = 16 or 18 the mask gives 16, so F()
        // decides.
        if ((changed and 81) == 16 && (composer as W.s_2).F()) {
            composer.U()
        } else {
            val icon = z0.c_2.q()
            val modifier = i0.n_2.b
            // Every icon call in this class passes 432 and 8 as its last two ints; only the icon,
            // the size value and, once, the second argument differ.
            b3_2.b(icon, null, d_2.o(modifier, 16f), 0L, composer, 432, 8)
            k1.e_2.d(composer, d_2.s(modifier, 4f))
            // Calls that pass V0.B_2.D in the sixth slot also pass 196614 and 131038, where the
            // other calls pass null, 6 and 131070. Keep these three arguments together when a call
            // is copied or edited.
            v7_2.b("Одобрить", null, 0L, 0L, null, V0.B_2.D, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131038)
        }
        // The same object is returned on both paths, matching what invoke returns for every other
        // variant.
        return p6.A_2.a
    }

    /**
     * Renders variant 27 with the same layout as renderApproveButton, a 16f icon and a 4f gap.
     * Only the icon, from N.h_2.R(), and the label "Выплачено" differ.
     */
    private fun renderPaidButton(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as B.D0_2
        val composer = p2 as W.o_2
        val changed = (p3 as Number).toInt()
        if ((changed and 81) == 16 && (composer as W.s_2).F()) {
            composer.U()
        } else {
            val icon = N.h_2.R()
            val modifier = i0.n_2.b
            b3_2.b(icon, null, d_2.o(modifier, 16f), 0L, composer, 432, 8)
            k1.e_2.d(composer, d_2.s(modifier, 4f))
            v7_2.b("Выплачено", null, 0L, 0L, null, V0.B_2.D, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131038)
        }
        return p6.A_2.a
    }

    /**
     * Renders variant 28, which shows the z0.c_2.r() icon at 16f, a 4f gap and "Отклонить" with
     * V0.B_2.D. The reject-request label in the else branch has no icon and passes V0.B_2.C
     * instead.
     */
    private fun renderRejectButton(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as B.D0_2
        val composer = p2 as W.o_2
        val changed = (p3 as Number).toInt()
        if ((changed and 81) == 16 && (composer as W.s_2).F()) {
            composer.U()
        } else {
            val icon = z0.c_2.r()
            val modifier = i0.n_2.b
            b3_2.b(icon, null, d_2.o(modifier, 16f), 0L, composer, 432, 8)
            k1.e_2.d(composer, d_2.s(modifier, 4f))
            v7_2.b("Отклонить", null, 0L, 0L, null, V0.B_2.D, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131038)
        }
        return p6.A_2.a
    }

    // Every variant skips its content when the composer reports nothing has changed.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // This is read once before the when so that the icon branches can pass it to d_2.o and
        // d_2.s.
        val modifier = i0.n_2.b
        // Every branch returns this object, both when it emits content and when it stops early.
        val unit = p6.A_2.a
        // The choice of branch depends only on variant. Variants 26 to 28 delegate to the private
        // methods, and else takes 29 as well as any number outside 0 to 28, so an instance built
        // with variant 40 would show the reject-request label.
        when (variant) {
            // This branch shows "Изменить" (edit) as text only, with a null sixth argument paired
            // with 6 and 131070.
            0 -> {
                val scope = p1 as B.D0_2
                val composer = p2 as W.o_2
                // p3 must be a Number; a null or non-numeric third argument throws at this cast
                // before anything is emitted.
                val changed = (p3 as Number).toInt()
                // Worked check: changed = 16 or 18 gives 16 after masking with 81, so the composer
                // is consulted. changed = 0 gives 0, so the label is emitted without asking.
                if ((changed and 81) == 16) {
                    // The cast to W.s_2 runs only after the mask matches, so a composer of another
                    // type throws only on that path.
                    val composerImpl = composer as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        // Returning here skips the text call entirely, and nothing else is emitted
                        // for this call.
                        return unit
                    }
                }
                v7_2.b("Изменить", null, 0L, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                return unit
            }
            // This branch shows the text "ОК" and differs from variant 0 only in its string.
            1 -> {
                val scope = p1 as B.D0_2
                val composer = p2 as W.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 81) == 16) {
                    val composerImpl = composer as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return unit
                    }
                }
                v7_2.b("ОК", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 6, 0, 131070)
                return unit
            }
            // This branch shows "Отмена" as text only; variant 11 passes exactly the same
            // arguments.
            2 -> {
                val scope = p1 as B.D0_2
                val composer = p2 as W.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 81) == 16) {
                    val composerImpl = composer as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return unit
                    }
                }
                v7_2.b("Отмена", null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, 6, 0, 131070)
                return unit
            }
            // This branch shows text only: the label "Читать договор", with no icon or gap.
            3 -> {
                val scope = p1 as B.D0_2
                val composer = p2 as W.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 81) == 16) {
                    val composerImpl = composer as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return unit
                    }
                }
                v7_2.b("Читать договор", null, 0L,
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                return unit
            }
            // Emits the icon, a gap, then the label, in that order, with a 17f icon and a 6f gap.
            // It uses the same z0.c_2.q() icon as variants 12, 15 and 26.
            4 -> {
                val scope = p1 as B.D0_2
                val composer = p2 as W.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 81) == 16) {
                    val composerImpl = composer as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return unit
                    }
                }
                b3_2.b(z0.c_2.q(), null, d_2.o(modifier, 17f), 0L, composer, 432, 8)
                k1.e_2.d(composer, d_2.s(modifier, 6f))
                v7_2.b("Принять", null, 0L, 0L, null, V0.B_2.D, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131038)
                return unit
            }
            // Emits the icon from N.f_2.o() at 16f and a 4f gap. Its label passes a null sixth
            // argument, unlike variant 4, which passes V0.B_2.D.
            5 -> {
                val scope = p1 as B.D0_2
                val composer = p2 as W.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 81) == 16) {
                    val composerImpl = composer as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return unit
                    }
                }
                b3_2.b(N.f_2.o(), null, d_2.o(modifier, 16f), 0L, composer, 432, 8)
                k1.e_2.d(composer, d_2.s(modifier, 4f))
                v7_2.b("Пересобрать", null, 0L, 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                return unit
            }
            // This branch has no text call. Its string goes into the icon call's second argument,
            // where every other icon call passes null, and the size is 18f.
            6 -> {
                val scope = p1 as B.D0_2
                val composer = p2 as W.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 81) == 16) {
                    val composerImpl = composer as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return unit
                    }
                }
                b3_2.b(e9.d_2.D(), "Скачать Акт",
                    d_2.o(modifier, 18f), 0L, composer, 432, 8)
                return unit
            }
            // Emits the icon from k1.e_2.J() at 17f, then an 8f gap made through k1.e_2.d, the
            // same call that makes the gap in every icon branch.
            7 -> {
                val scope = p1 as B.D0_2
                val composer = p2 as W.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 81) == 16) {
                    val composerImpl = composer as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return unit
                    }
                }
                b3_2.b(k1.e_2.J(), null, d_2.o(modifier, 17f), 0L, composer, 432, 8)
                k1.e_2.d(composer, d_2.s(modifier, 8f))
                v7_2.b("Заполнить", null, 0L, 0L, null, V0.B_2.D, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131038)
                return unit
            }
            // This branch shows text only; variants 8, 9 and 10 differ only in their strings.
            8 -> {
                val scope = p1 as B.D0_2
                val composer = p2 as W.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 81) == 16) {
                    val composerImpl = composer as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return unit
                    }
                }
                v7_2.b("Часы", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 6, 0, 131070)
                return unit
            }
            // This branch shows the text "Метры" with the same plain arguments as variant 8.
            9 -> {
                val scope = p1 as B.D0_2
                val composer = p2 as W.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 81) == 16) {
                    val composerImpl = composer as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return unit
                    }
                }
                v7_2.b("Метры", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 6, 0, 131070)
                return unit
            }
            // This branch shows the text "Правка" with the plain 6 and 131070 arguments.
            10 -> {
                val scope = p1 as B.D0_2
                val composer = p2 as W.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 81) == 16) {
                    val composerImpl = composer as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return unit
                    }
                }
                v7_2.b("Правка", null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, 6, 0, 131070)
                return unit
            }
            // This branch passes the same arguments as variant 2, so CANCEL and CANCEL_ALT render
            // the same.
            11 -> {
                val scope = p1 as B.D0_2
                val composer = p2 as W.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 81) == 16) {
                    val composerImpl = composer as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return unit
                    }
                }
                v7_2.b("Отмена", null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, 6, 0, 131070)
                return unit
            }
            // This branch uses the same icon, gap and label as renderApproveButton except that its
            // icon size is 15f instead of 16f; change both if they should stay alike.
            12 -> {
                val scope = p1 as B.D0_2
                val composer = p2 as W.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 81) == 16) {
                    val composerImpl = composer as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return unit
                    }
                }
                b3_2.b(z0.c_2.q(), null, d_2.o(modifier, 15f), 0L, composer, 432, 8)
                k1.e_2.d(composer, d_2.s(modifier, 4f))
                v7_2.b("Одобрить", null, 0L, 0L, null, V0.B_2.D, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131038)
                return unit
            }
            // This branch shows the text "Сторно" with the plain arguments.
            13 -> {
                val scope = p1 as B.D0_2
                val composer = p2 as W.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 81) == 16) {
                    val composerImpl = composer as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return unit
                    }
                }
                v7_2.b("Сторно", null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, 6, 0, 131070)
                return unit
            }
            // This branch's icon is built here on first use. It is drawn at 19f, the largest icon
            // size in this class, followed by an 8f gap and a V0.B_2.D label.
            14 -> {
                val scope = p1 as B.D0_2
                val composer = p2 as W.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 81) == 16) {
                    val composerImpl = composer as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return unit
                    }
                }
                // The icon is built once and then cached.
                var icon = N.c_2.h
                // N.c_2.h is a static field, so the build below runs only while it is null. After
                // one build, every call from any instance reuses the stored object.
                if (icon == null) {
                    // Four node lists are added to this one builder, each with its own fill made
                    // from the same color, p0.u_2.b.
                    val builder = v0.e_2("Filled.PlaylistAddCheck", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fillType = v0.G_2.a
                    val color = p0.u_2.b
                    val fill = p0.Y_2(color)
                    // Each list is created with room for 32 entries but receives at most six.
                    val nodes = ArrayList<Any?>(32)
                    // The first three lists follow the same five-entry pattern. They differ only
                    // in their start pairs (3,10), (3,6) and (3,14) and their length values 11, 11
                    // and 7.
                    nodes.add(v0.n_2(3.0f, 10.0f))
                    nodes.add(v0.t_2(11.0f))
                    nodes.add(v0.z_2(2.0f))
                    nodes.add(v0.t_2(-11.0f))
                    // One close object is reused as the last entry of all four lists.
                    val close = v0.j_2.c
                    nodes.add(close)
                    // Each v0.e_2.a call passes one list and its fill to the builder, so the
                    // groups are added in the order of these calls.
                    v0.e_2.a(builder, nodes, 0, fill)
                    val secondFill = p0.Y_2(color)
                    val secondNodes = ArrayList<Any?>(32)
                    secondNodes.add(v0.n_2(3.0f, 6.0f))
                    secondNodes.add(v0.t_2(11.0f))
                    secondNodes.add(v0.z_2(2.0f))
                    secondNodes.add(v0.t_2(-11.0f))
                    secondNodes.add(close)
                    v0.e_2.a(builder, secondNodes, 0, secondFill)
                    val thirdFill = p0.Y_2(color)
                    val thirdNodes = ArrayList<Any?>(32)
                    thirdNodes.add(v0.n_2(3.0f, 14.0f))
                    thirdNodes.add(v0.t_2(7.0f))
                    thirdNodes.add(v0.z_2(2.0f))
                    thirdNodes.add(v0.t_2(-7.0f))
                    thirdNodes.add(close)
                    v0.e_2.a(builder, thirdNodes, 0, thirdFill)
                    val checkFill = p0.Y_2(color)
                    val checkNodes = ArrayList<Any?>(32)
                    // The fourth list starts at (20.59, 11.93) and then takes five v0.u_2 entries
                    // before the shared close, unlike the first three lists.
                    checkNodes.add(v0.n_2(20.59f, 11.93f))
                    checkNodes.add(v0.u_2(-4.25f, 4.24f))
                    checkNodes.add(v0.u_2(-2.12f, -2.12f))
                    checkNodes.add(v0.u_2(-1.41f, 1.41f))
                    checkNodes.add(v0.u_2(3.53f, 3.54f))
                    checkNodes.add(v0.u_2(5.66f, -5.66f))
                    checkNodes.add(close)
                    v0.e_2.a(builder, checkNodes, 0, checkFill)
                    // The finished icon is stored before it is used, so the next call finds the
                    // field non-null and skips the build.
                    icon = builder.b()
                    N.c_2.h = icon
                }
                b3_2.b(icon, null, d_2.o(modifier, 19f), 0L, composer, 432, 8)
                k1.e_2.d(composer, d_2.s(modifier, 8f))
                v7_2.b("Собрать выплату",
                    null, 0L, 0L, null, V0.B_2.D, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    196614, 0, 131038)
                return unit
            }
            // Emits the z0.c_2.q() icon at 18f with an 8f gap, which is larger than APPROVE's 15f
            // icon and 4f gap.
            15 -> {
                val scope = p1 as B.D0_2
                val composer = p2 as W.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 81) == 16) {
                    val composerImpl = composer as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return unit
                    }
                }
                b3_2.b(z0.c_2.q(), null, d_2.o(modifier, 18f), 0L, composer, 432, 8)
                k1.e_2.d(composer, d_2.s(modifier, 8f))
                v7_2.b("Одобрить выплату",
                    null, 0L, 0L, null, V0.B_2.D, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    196614, 0, 131038)
                return unit
            }
            // This branch shows the text "Отменить"; variant 19 passes exactly the same arguments.
            16 -> {
                val scope = p1 as B.D0_2
                val composer = p2 as W.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 81) == 16) {
                    val composerImpl = composer as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return unit
                    }
                }
                v7_2.b("Отменить", null, 0L, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                return unit
            }
            // Emits the icon from E6.a_2.u() at 18f with an 8f gap, then a V0.B_2.D label that
            // names the service payouts are sent to.
            17 -> {
                val scope = p1 as B.D0_2
                val composer = p2 as W.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 81) == 16) {
                    val composerImpl = composer as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return unit
                    }
                }
                b3_2.b(E6.a_2.u(), null, d_2.o(modifier, 18f), 0L, composer, 432, 8)
                k1.e_2.d(composer, d_2.s(modifier, 8f))
                v7_2.b("Отправить в Rocket Work", null, 0L, 0L,
                    null, V0.B_2.D, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131038)
                return unit
            }
            // Emits the icon from a.a_2.D() at 18f and an 8f gap, then a label with a null sixth
            // argument. Variant 20 matches it except that its label lacks the part in parentheses.
            18 -> {
                val scope = p1 as B.D0_2
                val composer = p2 as W.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 81) == 16) {
                    val composerImpl = composer as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return unit
                    }
                }
                b3_2.b(a.a_2.D(), null, d_2.o(modifier, 18f), 0L, composer, 432, 8)
                k1.e_2.d(composer, d_2.s(modifier, 8f))
                v7_2.b("Отметить выплаченным (вручную)",
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                    131070)
                return unit
            }
            // This branch passes the same arguments as variant 16.
            19 -> {
                val scope = p1 as B.D0_2
                val composer = p2 as W.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 81) == 16) {
                    val composerImpl = composer as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return unit
                    }
                }
                v7_2.b("Отменить", null, 0L, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                return unit
            }
            // This branch uses the same icon, size and gap as variant 18; only the label differs.
            20 -> {
                val scope = p1 as B.D0_2
                val composer = p2 as W.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 81) == 16) {
                    val composerImpl = composer as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return unit
                    }
                }
                b3_2.b(a.a_2.D(), null, d_2.o(modifier, 18f), 0L, composer, 432, 8)
                k1.e_2.d(composer, d_2.s(modifier, 8f))
                v7_2.b("Отметить выплаченным",
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                    131070)
                return unit
            }
            // This branch shows text only but passes V0.B_2.D with 196614 and 131038. Variant 23
            // does the same, and the else branch does the same with V0.B_2.C.
            21 -> {
                val scope = p1 as B.D0_2
                val composer = p2 as W.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 81) == 16) {
                    val composerImpl = composer as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return unit
                    }
                }
                v7_2.b("Отменить выплату",
                    null, 0L, 0L, null, V0.B_2.D, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    196614, 0, 131038)
                return unit
            }
            // The icon is cached in N.d_2.n and built from one path object, then drawn at 18f with
            // a 6f gap and a label with a null sixth argument.
            22 -> {
                val scope = p1 as B.D0_2
                val composer = p2 as W.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 81) == 16) {
                    val composerImpl = composer as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return unit
                    }
                }
                // The icon is built once and then cached.
                var icon = N.d_2.n
                // This uses the same null check as variant 14 but against a different static
                // field, so the two icons are built and cached independently.
                if (icon == null) {
                    // The builder gets the same four 24.0f values and trailing arguments as the
                    // one in variant 14; only the name string differs.
                    val builder = v0.e_2("Filled.Tune", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fillType = v0.G_2.a
                    val fill = p0.Y_2(p0.u_2.b)
                    // Unlike variant 14, every segment is added to this single object, and all of
                    // it is passed to the builder in one call with one fill.
                    val path = W.i1_2(3)
                    path.h(3.0f, 17.0f)
                    path.l(2.0f)
                    path.e(6.0f)
                    path.l(-2.0f)
                    path.f(3.0f, 17.0f)
                    path.a()
                    path.h(3.0f, 5.0f)
                    path.l(2.0f)
                    path.e(10.0f)
                    path.f(13.0f, 5.0f)
                    path.f(3.0f, 5.0f)
                    path.a()
                    path.h(13.0f, 21.0f)
                    path.l(-2.0f)
                    path.e(8.0f)
                    path.l(-2.0f)
                    path.e(-8.0f)
                    path.l(-2.0f)
                    path.e(-2.0f)
                    path.l(6.0f)
                    path.e(2.0f)
                    path.a()
                    path.h(7.0f, 9.0f)
                    path.l(2.0f)
                    path.f(3.0f, 11.0f)
                    path.l(2.0f)
                    path.e(4.0f)
                    path.l(2.0f)
                    path.e(2.0f)
                    // Two segments here and below are added by passing the path and four floats to
                    // B.W_2.z and B.W_2.y, not by calls on path itself.
                    B.W_2.z(path, 9.0f, 9.0f, 7.0f, 9.0f)
                    path.h(21.0f, 13.0f)
                    path.l(-2.0f)
                    path.f(11.0f, 11.0f)
                    path.l(2.0f)
                    path.e(10.0f)
                    path.a()
                    path.h(15.0f, 9.0f)
                    path.e(2.0f)
                    path.f(17.0f, 7.0f)
                    path.e(4.0f)
                    path.f(21.0f, 5.0f)
                    path.e(-4.0f)
                    B.W_2.y(path, 17.0f, 3.0f, -2.0f, 6.0f)
                    // path.a here is a property read after all the calls on the path, not the a()
                    // method called between segments.
                    v0.e_2.a(builder, path.a, 0, fill)
                    icon = builder.b()
                    // The icon is stored before it is used, so later calls and other instances
                    // reuse it.
                    N.d_2.n = icon
                }
                b3_2.b(icon, null, d_2.o(modifier, 18f), 0L, composer, 432, 8)
                k1.e_2.d(composer, d_2.s(modifier, 6f))
                v7_2.b("Порог", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 6, 0, 131070)
                return unit
            }
            // This branch shows "Готово" as text only, with V0.B_2.D and the matching 196614 and
            // 131038 pair.
            23 -> {
                val scope = p1 as B.D0_2
                val composer = p2 as W.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 81) == 16) {
                    val composerImpl = composer as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return unit
                    }
                }
                v7_2.b("Готово", null, 0L, 0L, null, V0.B_2.D, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131038)
                return unit
            }
            // Emits the icon from e9.d_2.v() at 16f with a 4f gap; variant 6 takes its icon from
            // D() on the same object.
            24 -> {
                val scope = p1 as B.D0_2
                val composer = p2 as W.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 81) == 16) {
                    val composerImpl = composer as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return unit
                    }
                }
                b3_2.b(e9.d_2.v(), null, d_2.o(modifier, 16f), 0L, composer, 432, 8)
                k1.e_2.d(composer, d_2.s(modifier, 4f))
                v7_2.b("Назначить", null, 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                return unit
            }
            // This branch shows "Обновить" as text only; it is the last branch written inline
            // before the delegating ones.
            25 -> {
                val scope = p1 as B.D0_2
                val composer = p2 as W.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 81) == 16) {
                    val composerImpl = composer as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return unit
                    }
                }
                v7_2.b("Обновить", null, 0L, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                return unit
            }
            // Variants 26 to 28 run in the private methods, which repeat the change check and
            // return the same unit object.
            26 -> return renderApproveButton(p1, p2, p3)
            27 -> return renderPaidButton(p1, p2, p3)
            28 -> return renderRejectButton(p1, p2, p3)
            else -> {
                // Reached for variant 29 and for any variant value that no earlier branch names,
                // including negative ones.
                val scope = p1 as B.D0_2
                val composer = p2 as W.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 81) == 16) {
                    val composerImpl = composer as W.s_2
                    if (composerImpl.F()) {
                        composerImpl.U()
                        return unit
                    }
                }
                // This is the only call that passes V0.B_2.C rather than V0.B_2.D in the sixth
                // slot, while keeping the 196614 and 131038 pair. It has no icon, unlike variant
                // 28.
                v7_2.b("Отклонить заявку",
                    null, 0L, 0L, null, V0.B_2.C, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    196614, 0, 131038)
                return unit
            }
        }
    }
}
