/*
 * Acts as a two-argument function whose behaviour is fixed by kind at construction, carrying only
 * title as data. Each call to invoke dispatches on kind: kinds 0 and 1 cast the arguments to a
 * String and a Number and return a new action object, while kinds 2 through 28 and any other value
 * treat p1 as a composer and p2 as an integer flag set. Those composer branches either call U()
 * when the flag test and F() both pass, or emit title through Q.v7_2.b with branch-specific
 * arguments, and then return Unit.
 */
package app.work.repository

import app.lambda.TextSemanticsLambda
import app.sync.StartIdleAction
import app.sync.StartPauseAction
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier

/**
 * Shared lambda body: kinds 0 and 1 build idle/pause actions for [title],
 * every other kind renders [title] as text in a particular style.
 */
class ChatBannerLambda(
    private val title: String,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Returns the built action for kinds 0 and 1 and Unit for every other kind; no composer branch
     * returns early, so they all reach the final return Unit. A wrong argument type fails at the
     * first cast in the chosen branch, since every branch casts p1 and p2 without checking them
     * first.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // kind is never reassigned after construction, so the same branch runs on every call of a
        // given instance; kinds above 28 and negative kinds all land in the final else branch.
        when (kind) {
            0 -> {
                // p1 must be a String; null or any other type throws here, before any action is
                // built.
                val sid = p1 as String
                // p2 may be any Number: an Int 42 becomes 42L, and a Double 7.9 is truncated
                // toward zero to 7L by toLong.
                val longValue = (p2 as Number).toLong()
                // The one long value fills both numeric slots of the action, so for p1 = "s" and
                // p2 = 42 the result is built from ("s", title, 42L, 42L).
                return StartIdleAction(sid, title, longValue, longValue)
            }

            1 -> {
                val sid = p1 as String
                val longValue = (p2 as Number).toLong()
                // Mirrors kind 0 but builds a StartPauseAction; both numeric slots again carry the
                // single value read from p2.
                return StartPauseAction(sid, title, longValue, longValue)
            }

            // From here on p1 is taken as a Compose Composer and p2 as a Number whose int value is
            // tested against a bit mask; whatever the branch does, the when's value is discarded
            // and Unit is returned at the end.
            2 -> {
                val composer = p1 as Composer
                // The test masks p2 with 0xb and compares the result to 2: p2 = 2 or 6 gives 2 and
                // goes on to F(), while p2 = 3 or 10 gives 3 or 10 and renders straight away.
                // Because of &&, the ComposerImpl cast and F() run only when the mask matches, so
                // a Composer that is not a ComposerImpl fails only in that case.
                if ((((p2 as Number).toInt() and 0xb) == 0x2) && (composer as ComposerImpl).F()) {
                    // When both conditions hold, U() is called instead of Q.v7_2.b and no text is
                    // emitted on this call.
                    composer.U()
                } else {
                    // fontSize comes from Z7.c_2.O(0xc) and goes into the fourth argument slot,
                    // where the plain-text branches pass 0L; kind 3 differs from this branch only
                    // by passing 0xd to the same call.
                    val fontSize = Z7.c_2.O(0xc)
                    // Arguments are positional, so slot order must be kept when editing; in the
                    // shown branches each distinct set of filled slots comes with its own three
                    // integers after composer, for example 0, 0, 131070 for plain title and 3072,
                    // 0, 131062 here.
                    Q.v7_2.b(
                        title,
                        null,
                        0L,
                        fontSize,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        3072,
                        0,
                        131062
                    )
                }
            }

            3 -> {
                val composer = p1 as Composer
                if ((((p2 as Number).toInt() and 0xb) == 0x2) && (composer as ComposerImpl).F()) {
                    composer.U()
                } else {
                    val fontSize = Z7.c_2.O(0xd)
                    Q.v7_2.b(
                        title,
                        null,
                        0L,
                        fontSize,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        3072,
                        0,
                        131062
                    )
                }
            }

            // Plain rendering where only title and composer are set and every other slot takes its
            // zero or null value; kinds 6, 9, 10, 11, 16, 18, 19, 22, 23 and 28 pass exactly the
            // same arguments, so a change meant for all of them has to be repeated in each.
            4 -> {
                val composer = p1 as Composer
                if ((((p2 as Number).toInt() and 0xb) == 0x2) && (composer as ComposerImpl).F()) {
                    composer.U()
                } else {
                    Q.v7_2.b(
                        title,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070
                    )
                }
            }

            // Differs from the plain branch only by passing 0x2 in the twelfth and fourteenth
            // slots and ending with 0, 3120, 120830 instead of 0, 0, 131070.
            5 -> {
                val composer = p1 as Composer
                if ((((p2 as Number).toInt() and 0xb) == 0x2) && (composer as ComposerImpl).F()) {
                    composer.U()
                } else {
                    Q.v7_2.b(
                        title,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0x2,
                        false,
                        0x2,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        3120,
                        120830
                    )
                }
            }

            // One of the eleven identical plain-text branches listed at kind 4; changing only this
            // one makes kind 6 diverge from the others.
            6 -> {
                val composer = p1 as Composer
                if ((((p2 as Number).toInt() and 0xb) == 0x2) && (composer as ComposerImpl).F()) {
                    composer.U()
                } else {
                    Q.v7_2.b(
                        title,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070
                    )
                }
            }

            7 -> {
                // p1 is cast straight to ComposerImpl here, so unlike the Composer-typed branches
                // any other Composer throws before the mask test is even evaluated; kinds 8, 13,
                // 20, 24 to 27 and the else branch do the same.
                val composer = p1 as ComposerImpl
                if ((((p2 as Number).toInt() and 0xb) == 0x2) && composer.F()) {
                    composer.U()
                } else {
                    // modifier comes from a_2.m applied to Modifier with 0xc and 0x6, the same
                    // call the else branch makes with 0x8 and 0x4.
                    val modifier = androidx.compose.foundation.layout.a_2.m(Modifier, 0xc, 0x6)
                    // style is the o field of the value returned by composer.m(Q.E7_2.a), which
                    // must be a Q.D7_2 or the cast throws; kinds 26, 27 and the else branch read
                    // the same field, kinds 20 and 24 read n, and kinds 8 and 25 read l.
                    val style = (composer.m(Q.E7_2.a) as Q.D7_2).o
                    val fontWeight = V0.B_2.D
                    // color is assigned exactly once in each arm of the following if, which is
                    // what allows it to stay a val.
                    val color: Long
                    // "Urgent" is highlighted with a different color
                    if (title == "\u0421\u0440\u043e\u0447\u043d\u044b\u0439") {
                        // The comparison is an exact, case-sensitive String equality on title, so
                        // any other spelling or extra whitespace takes the else arm; each arm
                        // calls b0 with its own constant and closes with r(false) before color is
                        // used.
                        composer.b0(482236273)
                        color = (composer.m(Q.O0_2.a) as Q.M0_2).b
                        composer.r(false)
                    } else {
                        composer.b0(482238522)
                        // This arm takes the q field of the same Q.M0_2 value and passes it with
                        // 0.7f to p0.u_2.b, while the matching arm uses field b unchanged.
                        color = p0.u_2.b((composer.m(Q.O0_2.a) as Q.M0_2).q, 0.7f)
                        composer.r(false)
                    }
                    // Passes modifier in the second slot, color in the third, fontWeight in the
                    // sixth and style in the seventeenth, followed by 196656, 0 and 65496.
                    Q.v7_2.b(
                        title,
                        modifier,
                        color,
                        0L,
                        null,
                        fontWeight,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        style,
                        composer,
                        196656,
                        0,
                        65496
                    )
                }
            }

            8 -> {
                val composer = p1 as ComposerImpl
                if ((((p2 as Number).toInt() and 0xb) == 0x2) && composer.F()) {
                    composer.U()
                } else {
                    // modifier comes from a_2.l with a single 0x8 argument; this branch reads
                    // color from field z, where kind 7's matching arm and the else branch read
                    // field b, and style from field l.
                    val modifier = androidx.compose.foundation.layout.a_2.l(Modifier, 0x8)
                    val style = (composer.m(Q.E7_2.a) as Q.D7_2).l
                    val color = (composer.m(Q.O0_2.a) as Q.M0_2).z
                    Q.v7_2.b(
                        title,
                        modifier,
                        color,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        style,
                        composer,
                        0x30,
                        0,
                        65528
                    )
                }
            }

            9 -> {
                val composer = p1 as Composer
                if ((((p2 as Number).toInt() and 0xb) == 0x2) && (composer as ComposerImpl).F()) {
                    composer.U()
                } else {
                    Q.v7_2.b(
                        title,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070
                    )
                }
            }

            10 -> {
                val composer = p1 as Composer
                if ((((p2 as Number).toInt() and 0xb) == 0x2) && (composer as ComposerImpl).F()) {
                    composer.U()
                } else {
                    Q.v7_2.b(
                        title,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070
                    )
                }
            }

            11 -> {
                val composer = p1 as Composer
                if ((((p2 as Number).toInt() and 0xb) == 0x2) && (composer as ComposerImpl).F()) {
                    composer.U()
                } else {
                    Q.v7_2.b(
                        title,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070
                    )
                }
            }

            12 -> {
                val composer = p1 as Composer
                // Kinds 12, 13 and 14 mask p2 with 0x3 instead of 0xb, so p2 = 10 passes the mask
                // here (10 and 3 = 2) but would not in the other composer branches (10 and 0xb =
                // 10).
                if ((((p2 as Number).toInt() and 0x3) == 0x2) && (composer as ComposerImpl).F()) {
                    composer.U()
                } else {
                    // modifier is O0.m_2.a applied to Q.x_2.y; kind 14 makes the same call with
                    // Q.x_2.I instead.
                    val modifier = O0.m_2.a(Q.x_2.y)
                    Q.v7_2.b(
                        title,
                        modifier,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131068
                    )
                }
            }

            13 -> {
                // Casts directly to ComposerImpl like kind 7, but uses the 0x3 mask of kinds 12
                // and 14.
                val composer = p1 as ComposerImpl
                if ((((p2 as Number).toInt() and 0x3) == 0x2) && composer.F()) {
                    composer.U()
                } else {
                    val atomIntrinsicModifier = Modifier
                    val text = title
                    val changed = composer.h(text)
                    // remembered semantics lambda, recreated when the text changes
                    var remembered = composer.P()
                    // A new TextSemanticsLambda(title, 0x7) is built and passed to l0 only when
                    // changed is true or P() returned the Composer.Empty sentinel; otherwise the
                    // object P() returned is reused as is, so the modifier may receive the same
                    // instance on successive calls.
                    if (changed || remembered === Composer.Empty) {
                        remembered = TextSemanticsLambda(title, 0x7)
                        composer.l0(remembered)
                    }
                    // The cast checks only that the stored object is a one-argument function; its
                    // parameter and return types are erased at runtime, which is why the unchecked
                    // warning is suppressed.
                    @Suppress("UNCHECKED_CAST")
                    val modifier = O0.m_2.b(atomIntrinsicModifier, false, remembered as (Any?) -> Unit)
                    Q.v7_2.b(
                        text,
                        modifier,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131068
                    )
                }
            }

            14 -> {
                val composer = p1 as Composer
                if ((((p2 as Number).toInt() and 0x3) == 0x2) && (composer as ComposerImpl).F()) {
                    composer.U()
                } else {
                    val modifier = O0.m_2.a(Q.x_2.I)
                    // textAlign comes from b1.i(0x3) and fills the tenth slot, making this the
                    // only branch that sets it; the last trailing integer here is 130556.
                    val textAlign = b1.i(0x3)
                    Q.v7_2.b(
                        title,
                        modifier,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        textAlign,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        130556
                    )
                }
            }

            15 -> {
                val composer = p1 as Composer
                if ((((p2 as Number).toInt() and 0xb) == 0x2) && (composer as ComposerImpl).F()) {
                    composer.U()
                } else {
                    // Kinds 15 and 17 are identical: fontWeight V0.B_2.D, the same value kind 7
                    // uses, goes in the sixth slot with 0x30000 as the first integer after
                    // composer.
                    val fontWeight = V0.B_2.D
                    Q.v7_2.b(
                        title,
                        null,
                        0L,
                        0L,
                        null,
                        fontWeight,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0x30000,
                        0,
                        131038
                    )
                }
            }

            16 -> {
                val composer = p1 as Composer
                if ((((p2 as Number).toInt() and 0xb) == 0x2) && (composer as ComposerImpl).F()) {
                    composer.U()
                } else {
                    Q.v7_2.b(
                        title,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070
                    )
                }
            }

            17 -> {
                val composer = p1 as Composer
                if ((((p2 as Number).toInt() and 0xb) == 0x2) && (composer as ComposerImpl).F()) {
                    composer.U()
                } else {
                    val fontWeight = V0.B_2.D
                    Q.v7_2.b(
                        title,
                        null,
                        0L,
                        0L,
                        null,
                        fontWeight,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0x30000,
                        0,
                        131038
                    )
                }
            }

            18 -> {
                val composer = p1 as Composer
                if ((((p2 as Number).toInt() and 0xb) == 0x2) && (composer as ComposerImpl).F()) {
                    composer.U()
                } else {
                    Q.v7_2.b(
                        title,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070
                    )
                }
            }

            19 -> {
                val composer = p1 as Composer
                if ((((p2 as Number).toInt() and 0xb) == 0x2) && (composer as ComposerImpl).F()) {
                    composer.U()
                } else {
                    Q.v7_2.b(
                        title,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070
                    )
                }
            }

            20 -> {
                val composer = p1 as ComposerImpl
                if ((((p2 as Number).toInt() and 0xb) == 0x2) && composer.F()) {
                    composer.U()
                } else {
                    // Reads style field n like kind 24, but kind 20 also passes 0x1 in the
                    // fourteenth slot and ends with 0, 3072, 57342 instead of 0, 0, 65534.
                    val style = (composer.m(Q.E7_2.a) as Q.D7_2).n
                    Q.v7_2.b(
                        title,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0x1,
                        0,
                        null,
                        style,
                        composer,
                        0,
                        3072,
                        57342
                    )
                }
            }

            21 -> {
                val composer = p1 as Composer
                if ((((p2 as Number).toInt() and 0xb) == 0x2) && (composer as ComposerImpl).F()) {
                    composer.U()
                } else {
                    // The shown text is title followed by a fixed suffix literal, built with a new
                    // StringBuilder on every render; for title "A" the text is "A" plus that
                    // suffix, and title itself is left unchanged.
                    val builder = StringBuilder()
                    Q.v7_2.b(
                        builder.append(title).append(" (\u0432\u0432\u0435\u0434\u0438\u0442\u0435 \u043d\u043e\u043c\u0435\u0440)").toString(),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070
                    )
                }
            }

            22 -> {
                val composer = p1 as Composer
                if ((((p2 as Number).toInt() and 0xb) == 0x2) && (composer as ComposerImpl).F()) {
                    composer.U()
                } else {
                    Q.v7_2.b(
                        title,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070
                    )
                }
            }

            23 -> {
                val composer = p1 as Composer
                if ((((p2 as Number).toInt() and 0xb) == 0x2) && (composer as ComposerImpl).F()) {
                    composer.U()
                } else {
                    Q.v7_2.b(
                        title,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070
                    )
                }
            }

            24 -> {
                val composer = p1 as ComposerImpl
                if ((((p2 as Number).toInt() and 0xb) == 0x2) && composer.F()) {
                    composer.U()
                } else {
                    val style = (composer.m(Q.E7_2.a) as Q.D7_2).n
                    Q.v7_2.b(
                        title,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        style,
                        composer,
                        0,
                        0,
                        65534
                    )
                }
            }

            // Kinds 24 to 27 set only style in the seventeenth slot and all end with 0, 0, 65534;
            // they differ only in which field of Q.D7_2 they read, with 26 and 27 being identical.
            25 -> {
                val composer = p1 as ComposerImpl
                if ((((p2 as Number).toInt() and 0xb) == 0x2) && composer.F()) {
                    composer.U()
                } else {
                    val style = (composer.m(Q.E7_2.a) as Q.D7_2).l
                    Q.v7_2.b(
                        title,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        style,
                        composer,
                        0,
                        0,
                        65534
                    )
                }
            }

            26 -> {
                val composer = p1 as ComposerImpl
                if ((((p2 as Number).toInt() and 0xb) == 0x2) && composer.F()) {
                    composer.U()
                } else {
                    val style = (composer.m(Q.E7_2.a) as Q.D7_2).o
                    Q.v7_2.b(
                        title,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        style,
                        composer,
                        0,
                        0,
                        65534
                    )
                }
            }

            27 -> {
                val composer = p1 as ComposerImpl
                if ((((p2 as Number).toInt() and 0xb) == 0x2) && composer.F()) {
                    composer.U()
                } else {
                    val style = (composer.m(Q.E7_2.a) as Q.D7_2).o
                    Q.v7_2.b(
                        title,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        style,
                        composer,
                        0,
                        0,
                        65534
                    )
                }
            }

            // The last explicit kind, rendering plain title exactly like kind 4.
            28 -> {
                val composer = p1 as Composer
                if ((((p2 as Number).toInt() and 0xb) == 0x2) && (composer as ComposerImpl).F()) {
                    composer.U()
                } else {
                    Q.v7_2.b(
                        title,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070
                    )
                }
            }

            else -> {
                // Every kind not listed above, including negatives and values above 28, ends up
                // here.
                val composer = p1 as ComposerImpl
                if ((((p2 as Number).toInt() and 0xb) == 0x2) && composer.F()) {
                    composer.U()
                } else {
                    // modifier comes from a_2.m with 0x8 and 0x4, the same call kind 7 makes with
                    // 0xc and 0x6.
                    val modifier = androidx.compose.foundation.layout.a_2.m(Modifier, 0x8, 0x4)
                    val style = (composer.m(Q.E7_2.a) as Q.D7_2).o
                    // color is field b of the Q.M0_2 value, the same field kind 7 uses in its
                    // matching arm; style is field o and the trailing integers match kind 8.
                    val color = (composer.m(Q.O0_2.a) as Q.M0_2).b
                    Q.v7_2.b(
                        title,
                        modifier,
                        color,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        style,
                        composer,
                        0x30,
                        0,
                        65528
                    )
                }
            }
        }
        // Reached by every kind except 0 and 1, so callers of a rendering kind always get Unit
        // back, whether U() ran or text was emitted.
        return Unit
    }
}
