/*
 * Index-selected composable content for the screen's labels. The companion holds one shared
 * instance per index. Indexes 0–6 and 9–10 emit a fixed text through v7_2.b. Indexes 7 and 8 call
 * b3_2.b with a k1.e_2 value and a text. Index 11 and any other index fall to the else branch,
 * which shows the cabinet-number hint.
 */
package app.camera

import Q.M0_2
import Q.O0_2
import Q.b3_2
import Q.v7_2

class CameraTextLambda(val index: Int)
    : kotlin.jvm.functions.Function2<W.o_2, Int, Unit> {
    override fun invoke(p1: W.o_2, p2: Int) {
        // Nothing changed: let the composer skip this group
        if ((p2 and 0xb) == 2 && (p1 as W.s_2).F()) {
            (p1 as W.s_2).U()
            return
        }
        // Every text branch passes the same trailing arguments, so only the string literal
        // differs; a label can be changed by editing the literal alone.
        when (index) {
            0 -> v7_2.b("Сделать фото", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p1, 6, 0, 131070)
            1 -> v7_2.b("Новое окно", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p1, 6, 0, 131070)
            2 -> v7_2.b("Номер окна", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p1, 6, 0, 131070)
            3 -> v7_2.b("—", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p1, 6, 0, 131070)
            4 -> v7_2.b("Ничего не найдено", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p1, 6, 0, 131070)
            5 -> v7_2.b("Комментарий *", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p1, 6, 0, 131070)
            6 -> v7_2.b("Например: Подоконник лежит ровно, готов", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p1, 6, 0, 131070)
            // Unlike index 8, this branch passes null and 0L in the third and fourth positions
            // instead of a built value and a value read through the composer.
            7 -> b3_2.b(
                k1.e_2.C(),
                "Назад",
                null,
                0L,
                p1,
                48,
                12
            )

            // The fourth argument is read through the composer with key O0_2.a and cast to M0_2,
            // and its field b is passed on. If the read value is not an M0_2, the cast throws
            // ClassCastException. The third argument comes from d_2.o applied to i0.n_2.b and 32f.
            8 -> b3_2.b(
                k1.e_2.E(),
                "Сделать фото",
                androidx.compose.foundation.layout.d_2.o(i0.n_2.b, 32f),
                ((p1 as W.s_2).m(O0_2.a) as M0_2).b,
                p1,
                432,
                0
            )

            9 -> v7_2.b("Новый кабинет", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p1, 6, 0, 131070)
            10 -> v7_2.b("Номер кабинета", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p1, 6, 0, 131070)
            else -> v7_2.b("напр. 305 или 101/2", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p1, 6, 0, 131070)
        }
    }

    /**
     * Index 11 has no branch of its own; cabinetNumberPlaceholderText gets its text from else.
     */
    companion object {
        @JvmField val takePhotoText = CameraTextLambda(0)
        @JvmField val newWindowText = CameraTextLambda(1)
        @JvmField val windowNumberText = CameraTextLambda(2)
        @JvmField val dashText = CameraTextLambda(3)
        @JvmField val nothingFoundText = CameraTextLambda(4)
        @JvmField val commentLabelText = CameraTextLambda(5)
        @JvmField val commentPlaceholderText = CameraTextLambda(6)
        @JvmField val backIcon = CameraTextLambda(7)
        @JvmField val takePhotoIcon = CameraTextLambda(8)
        @JvmField val newCabinetText = CameraTextLambda(9)
        @JvmField val cabinetNumberText = CameraTextLambda(10)
        @JvmField val cabinetNumberPlaceholderText = CameraTextLambda(11)
    }
}
