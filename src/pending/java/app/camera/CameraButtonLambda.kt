/*
 * Composable button-label content chosen by an index, with each instance emitting one fixed text.
 * The companion keeps one shared instance per label, so callers reuse the same object. Indexes 0
 * and 3 show "Создать", 2 shows "Предоставить доступ", and 1 or any other index shows "Отмена".
 */
package app.camera

import B.D0_2
import Q.v7_2

class CameraButtonLambda(val index: Int) : kotlin.jvm.functions.Function3<D0_2, W.o_2, Int, kotlin.Unit> {
    override fun invoke(p1: D0_2, p2: W.o_2, p3: Int) {
        // Nothing changed: let the composer skip this group
        if ((p3 and 0x51) == 16 && (p2 as W.s_2).F()) {
            app.support.U()
            return
        }
        // Index 4 (secondCancelButtonText) reaches the else branch, so it renders the same text as
        // index 1.
        when (index) {
            0, 3 -> v7_2.b("Создать", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p2, 6, 0, 131070)
            1 -> v7_2.b("Отмена", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p2, 6, 0, 131070)
            2 -> v7_2.b("Предоставить доступ", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p2, 6, 0, 131070)
            else -> v7_2.b("Отмена", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p2, 6, 0, 131070)
        }
    }

    companion object {
        @JvmField val createButtonText = CameraButtonLambda(0)
        @JvmField val cancelButtonText = CameraButtonLambda(1)
        @JvmField val grantAccessButtonText = CameraButtonLambda(2)
        @JvmField val secondCreateButtonText = CameraButtonLambda(3)
        @JvmField val secondCancelButtonText = CameraButtonLambda(4)
    }
}
