/*
 * Acts as a three-argument function object whose invoke picks one of 25 branches by the kind fixed
 * at construction, and uses from the list only what that branch needs. Most branches build one
 * label that embeds items.size. They pass it to v7_2.b, with style or colour values looked up
 * through the composer. Four branches pass the whole list to selectableList with a FloatSelector
 * and a colour. Kind and list are set once in the constructor, so each instance always takes the
 * same branch. Before any branch runs, invoke checks the changed flags and may return early.
 */
package app.tasks.ui

import Q.D7_2
import Q.E7_2
import Q.M0_2
import Q.O0_2
import Q.v7_2
import V0.B_2
import W.o_2
import W.s_2
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.d_2
import app.theme.AppColors
import app.ui2.selectableList
import app.ui2.uppercaseLabel
import curator.analytics.ui.FloatSelector
import i0.n_2
import k1.e_2
import kotlin.jvm.internal.Lambda
import p0.P_2

/**
 * The arity 3 given to Lambda matches the three parameters of Function3.invoke. Kinds 0 to 23
 * select named branches, and any other value reaches the else branch.
 */
class PhotoSectionItems(items: List<*>, kind: Int) : Lambda<Unit>(3), Function3<Any?, o_2, Int, Unit> {

    /**
     * Selects the branch of the when in invoke; it is read on every call and never reassigned.
     */
    val kind: Int = kind

    /**
     * Most branches read only its size. Cases 13 to 16 pass the list itself on, and no branch here
     * reads its elements.
     */
    val items: List<*> = items

    /**
     * items.size is read again on every call, so each label shows the list's size at the moment of
     * that call.
     */
    override fun invoke(scope: Any?, composer: o_2, changed: Int) {
        // Nothing changed and the composer may skip: leave the group as it is
        if ((changed and 0x51) == 16 && (composer as s_2).F()) {
            (composer as s_2).U()
            return
        }
        // Branches 0 and 2 make identical calls, and so do 1 and 3, so those pairs of kinds give
        // the same output.
        when(this.kind) {
            0 -> {
                v7_2.b(
                    "Активные (${this.items.size})",
                    a_2.p(n_2.b, 0.0F, 0.0F, 0.0F, 8F, 7),
                    0L, 0L, null, B_2.D, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ((composer as s_2).m(E7_2.a) as D7_2).h,
                    composer, 196656, 0, 65500
                )
            }
            1 -> {
                // This runs before the style and colour lookups and before the label, so its
                // output comes first in the group. Case 20 makes the same call after its label
                // instead.
                e_2.d(composer, d_2.f(n_2.b, 8F))
                val style = ((composer as s_2).m(E7_2.a) as D7_2).h
                // This colour fills the third argument, where case 0 passes 0L.
                val color = ((composer as s_2).m(O0_2.a) as M0_2).s
                v7_2.b(
                    "Завершённые (${this.items.size})",
                    a_2.p(n_2.b, 0.0F, 0.0F, 0.0F, 8F, 7),
                    color, 0L, null, B_2.D, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    style,
                    composer, 196656, 0, 65496
                )
            }
            2 -> {
                v7_2.b(
                    "Активные (${this.items.size})",
                    a_2.p(n_2.b, 0.0F, 0.0F, 0.0F, 8F, 7),
                    0L, 0L, null, B_2.D, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ((composer as s_2).m(E7_2.a) as D7_2).h,
                    composer, 196656, 0, 65500
                )
            }
            3 -> {
                e_2.d(composer, d_2.f(n_2.b, 8F))
                val style = ((composer as s_2).m(E7_2.a) as D7_2).h
                val color = ((composer as s_2).m(O0_2.a) as M0_2).s
                v7_2.b(
                    "Завершённые (${this.items.size})",
                    a_2.p(n_2.b, 0.0F, 0.0F, 0.0F, 8F, 7),
                    color, 0L, null, B_2.D, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    style,
                    composer, 196656, 0, 65496
                )
            }
            // Shows the bare count with no text; for example, three items give 3.
            4 -> {
                v7_2.b(
                    this.items.size.toString(),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070
                )
            }
            5 -> {
                v7_2.b(
                    "На проверке (${this.items.size})",
                    null, AppColors.reviewColor, 0L, null, B_2.D, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 196992, 0, 131034
                )
            }
            6 -> {
                v7_2.b(
                    "Все фото (${this.items.size})",
                    null, 0L, 0L, null, B_2.D, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 196608, 0, 131038
                )
            }
            7 -> {
                v7_2.b(
                    "Мои задачи (${this.items.size})",
                    null, AppColors.accentColor, 0L, null, B_2.C, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 196992, 0, 131034
                )
            }
            8 -> {
                v7_2.b(
                    "Команда (${this.items.size})",
                    null, 0L, 0L, null, B_2.D, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ((composer as s_2).m(E7_2.a) as D7_2).g,
                    composer, 196608, 0, 65502
                )
            }
            9 -> {
                v7_2.b(
                    "Бригадиры (${this.items.size})",
                    null, 0L, 0L, null, B_2.C, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 196608, 0, 131038
                )
            }
            10 -> {
                v7_2.b(
                    "Монтажники (${this.items.size})",
                    null, 0L, 0L, null, B_2.C, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 196608, 0, 131038
                )
            }
            11 -> {
                v7_2.b(
                    "Открыть все фото (${this.items.size})",
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070
                )
            }
            12 -> {
                val style = ((composer as s_2).m(E7_2.a) as D7_2).o
                val color = ((composer as s_2).m(O0_2.a) as M0_2).s
                // The shown number is size minus 10, so a list of 14 items yields the suffix 4.
                // The subtraction happens whatever the size is.
                v7_2.b(
                    "ещё " + (this.items.size - 10),
                    a_2.p(n_2.b, 0.0F, 10F, 0.0F, 0.0F, 13),
                    color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    style,
                    composer, 48, 0, 65528
                )
            }
            13 -> {
                // These four branches pass the list itself rather than a count, together with a
                // title, a FloatSelector constant and a colour. The trailing 3526 is the same in
                // all four.
                selectableList("Фото по дням", this.items, FloatSelector.FIRST_COUNT, AppColors.photosColor, composer, 3526)
            }
            14 -> {
                selectableList("Смены по дням", this.items, FloatSelector.SECOND_COUNT, AppColors.shiftsColor, composer, 3526)
            }
            15 -> {
                // Unlike cases 13 and 14, the colour here comes from a literal passed through
                // P_2.d rather than from AppColors.
                selectableList("Рабочие часы", this.items, FloatSelector.FIRST_DURATION, P_2.d(4282090230L), composer, 3526)
            }
            16 -> {
                selectableList("Часы простоя", this.items, FloatSelector.SECOND_DURATION, P_2.d(4293870660L), composer, 3526)
            }
            17 -> {
                v7_2.b(
                    "${this.items.size} партий на объекте",
                    null, 0L, 0L, null, B_2.D, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ((composer as s_2).m(E7_2.a) as D7_2).h,
                    composer, 196608, 0, 65502
                )
            }
            18 -> {
                v7_2.b(
                    "${this.items.size} фото",
                    null, 0L, 0L, null, B_2.D, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ((composer as s_2).m(E7_2.a) as D7_2).h,
                    composer, 196608, 0, 65502
                )
            }
            19 -> {
                v7_2.b(
                    "${this.items.size} отчётов",
                    null, 0L, 0L, null, B_2.D, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ((composer as s_2).m(E7_2.a) as D7_2).h,
                    composer, 196608, 0, 65502
                )
            }
            20 -> {
                v7_2.b(
                    "${this.items.size} работников на объекте",
                    null, 0L, 0L, null, B_2.D, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ((composer as s_2).m(E7_2.a) as D7_2).h,
                    composer, 196608, 0, 65502
                )
                // Here e_2.d comes after the label, while in cases 1, 3 and 23 it comes before it.
                e_2.d(composer, d_2.f(n_2.b, 4F))
            }
            21 -> {
                // The list is held in a local only to build the string, which is the text, a
                // separator and the count, passed to uppercaseLabel.
                val capturedItems: List<*> = this.items
                uppercaseLabel("Объекты · " + capturedItems.size, composer, 0)
            }
            22 -> {
                val capturedItems: List<*> = this.items
                uppercaseLabel("Люди · " + capturedItems.size, composer, 0)
            }
            23 -> {
                e_2.d(composer, d_2.f(n_2.b, 8F))
                v7_2.b(
                    "Отчёты (${this.items.size})",
                    null, 0L, 0L, null, B_2.D, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ((composer as s_2).m(E7_2.a) as D7_2).h,
                    composer, 196608, 0, 65502
                )
            }
            else -> {
                // Any kind outside 0 to 23, negative values included, lands here.
                v7_2.b(
                    "Фото текущей смены (${this.items.size})",
                    null, 0L, 0L, null, B_2.D, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ((composer as s_2).m(E7_2.a) as D7_2).h,
                    composer, 196608, 0, 65502
                )
            }
        }
    }
}
