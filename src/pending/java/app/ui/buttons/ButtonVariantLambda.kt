/*
 * Renders one of several fixed pieces of button content, chosen by an integer stored in each
 * ButtonVariantLambda when it is constructed. The companion object builds one shared instance per
 * variant, each typed as a Function3 taking a scope, an o_2 and an Int. On each invoke the changed
 * mask and the composer are tested first, and the when block makes the calls for the stored
 * variant only if that test fails. Instances hold no state besides the variant, so one instance
 * can be reused at any number of call sites.
 */
package app.ui.buttons

import B.W_2
import Q.b3_2
import Q.v7_2
import W.o_2
import W.s_2
import androidx.compose.foundation.layout.d_2
import app.measurement.UpdateBannerComponents
import app.tools.ui.BatchDetailScreen
import app.tools.ui.ComposeHelpers
import app.tools.ui.ErrorScreen
import app.tools.ui.ShiftActionHelpers
import app.tools.ui.ToolsUiHelpers
import app.ui.util.ComposeUiHelpers
import i0.n_2
import k1.e_2

/**
 * The variant number alone picks the branch. Values 0 to 19 have their own branches, and every
 * other Int, including the 20 used by the companion, falls to the else branch.
 */
class ButtonVariantLambda(private val variant: Int) : Function3<Any, o_2, Int, Unit> {
    override fun invoke(scope: Any, composer: o_2, changed: Int) {
        // Nothing changed since the last composition: keep the previous content
        if ((changed and 0x51) == 16 && (composer as s_2).F()) {
            composer.U()
            return
        }
        // Most branches take one of two shapes. In the first, an icon from a helper getter gets a
        // d_2.o size modifier and is followed by a label call that receives a W_2.d value and
        // flags 3078. In the second, a label call stands alone with 0L in that slot and flags 6.
        when (this.variant) {
            0 -> {
                b3_2.b(UpdateBannerComponents.getAiCheckIcon(), null, d_2.o(n_2.b, 16f), 0L, composer, 432, 8)
                v7_2.b("AI проверить причину", null, 0L, W_2.d(n_2.b, 6f, composer, 13), null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062)
            }
            // Variant 1 makes no calls, so invoking emptyContent does nothing beyond the skip
            // check.
            1 -> {
            }
            2 -> {
                v7_2.b("Пропустить", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 6, 0, 131070)
            }
            3 -> {
                // Variant 3 is the only branch with an icon call and no label call. It is also the
                // only one that passes a non-null second argument, the string "Уведомления", with
                // flags 48 and 12.
                b3_2.b(ComposeHelpers.getNotificationsIcon(), "Уведомления", null, 0L, composer, 48, 12)
            }
            4 -> {
                b3_2.b(BatchDetailScreen.getRefreshIcon(), null, d_2.o(n_2.b, 16f), 0L, composer, 432, 8)
                v7_2.b("Повторить всё", null, 0L, W_2.d(n_2.b, 4f, composer, 13), null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062)
            }
            5 -> {
                b3_2.b(ToolsUiHelpers.getOpenInNewIcon(), null, d_2.o(n_2.b, 15f), 0L, composer, 432, 8)
                v7_2.b("Открыть полный экран", null, 0L, W_2.d(n_2.b, 6f, composer, 13), null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062)
            }
            6 -> {
                // Same shape as variant 4, but with a 14f size and 12 instead of 13 as the last
                // W_2.d argument. The else branch uses these same two values.
                b3_2.b(BatchDetailScreen.getRefreshIcon(), null, d_2.o(n_2.b, 14f), 0L, composer, 432, 8)
                v7_2.b("Повторить", null, 0L, W_2.d(n_2.b, 4f, composer, 12), null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062)
            }
            7 -> {
                v7_2.b("Разрешить", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 6, 0, 131070)
            }
            8 -> {
                b3_2.b(ComposeHelpers.getPlayArrowIcon(), null, d_2.o(n_2.b, 16f), 0L, composer, 432, 8)
                v7_2.b("Продолжить", null, 0L, W_2.d(n_2.b, 4f, composer, 13), null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062)
            }
            9 -> {
                // Variant 9 reuses variant 8's icon, size and W_2.d value and differs only in the
                // label.
                b3_2.b(ComposeHelpers.getPlayArrowIcon(), null, d_2.o(n_2.b, 16f), 0L, composer, 432, 8)
                v7_2.b("Работаю", null, 0L, W_2.d(n_2.b, 4f, composer, 13), null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062)
            }
            10 -> {
                b3_2.b(BatchDetailScreen.getPauseIcon(), null, d_2.o(n_2.b, 16f), 0L, composer, 432, 8)
                v7_2.b("Пауза", null, 0L, W_2.d(n_2.b, 4f, composer, 13), null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, 3078, 0, 131062)
            }
            11 -> {
                b3_2.b(ShiftActionHelpers.getIdleIcon(), null, d_2.o(n_2.b, 16f), 0L, composer, 432, 8)
                v7_2.b("Простой", null, 0L, W_2.d(n_2.b, 4f, composer, 13), null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062)
            }
            12 -> {
                b3_2.b(ErrorScreen.getFinishIcon(), null, d_2.o(n_2.b, 16f), 0L, composer, 432, 8)
                v7_2.b("Финиш", null, 0L, W_2.d(n_2.b, 4f, composer, 13), null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, 3078, 0, 131062)
            }
            13 -> {
                v7_2.b("Начать простой", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 6, 0, 131070)
            }
            14 -> {
                v7_2.b("Отмена", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 131070)
            }
            15 -> {
                v7_2.b("Обновить", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 6, 0, 131070)
            }
            16 -> {
                // Variants 14 and 16 make identical calls, so cancelButton and cancelAction
                // produce the same output.
                v7_2.b("Отмена", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 131070)
            }
            17 -> {
                v7_2.b("Попробовать снова", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 6, 0, 131070)
            }
            18 -> {
                b3_2.b(ShiftActionHelpers.getRedoIcon(), null, d_2.o(n_2.b, 16f), 0L, composer, 432, 8)
                // Variants 18 and 19 place an e_2.d call with a 4f d_2.s modifier between the icon
                // and the label, and pass 0L rather than a W_2.d value to the label.
                e_2.d(composer, d_2.s(n_2.b, 4f))
                v7_2.b("Заново", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 131070)
            }
            19 -> {
                b3_2.b(ComposeUiHelpers.getCheckIcon(), null, d_2.o(n_2.b, 16f), 0L, composer, 432, 8)
                e_2.d(composer, d_2.s(n_2.b, 4f))
                v7_2.b("Принять", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 131070)
            }
            else -> {
                // Reached by variant 20 and by any other value outside 0 to 19. It differs from
                // variant 6 only in the icon getter and the label "Отмена".
                b3_2.b(ComposeUiHelpers.getCloseIcon(), null, d_2.o(n_2.b, 14f), 0L, composer, 432, 8)
                v7_2.b("Отмена", null, 0L, W_2.d(n_2.b, 4f, composer, 12), null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, 3078, 0, 131062)
            }
        }
    }

    companion object {
        @JvmField
        val aiCheckButton: Function3<Any, o_2, Int, Unit> = ButtonVariantLambda(0)
        @JvmField
        val cancelOutlinedButton: Function3<Any, o_2, Int, Unit> = ButtonVariantLambda(20)
        @JvmField
        val acceptButton: Function3<Any, o_2, Int, Unit> = ButtonVariantLambda(19)
        @JvmField
        val redoButton: Function3<Any, o_2, Int, Unit> = ButtonVariantLambda(18)
        @JvmField
        val retryAgainButton: Function3<Any, o_2, Int, Unit> = ButtonVariantLambda(17)
        @JvmField
        val cancelAction: Function3<Any, o_2, Int, Unit> = ButtonVariantLambda(16)
        @JvmField
        val refreshButton: Function3<Any, o_2, Int, Unit> = ButtonVariantLambda(15)
        @JvmField
        val cancelButton: Function3<Any, o_2, Int, Unit> = ButtonVariantLambda(14)
        @JvmField
        val startIdleButton: Function3<Any, o_2, Int, Unit> = ButtonVariantLambda(13)
        @JvmField
        val finishButton: Function3<Any, o_2, Int, Unit> = ButtonVariantLambda(12)
        @JvmField
        val idleButton: Function3<Any, o_2, Int, Unit> = ButtonVariantLambda(11)
        @JvmField
        val pauseButton: Function3<Any, o_2, Int, Unit> = ButtonVariantLambda(10)
        @JvmField
        val workingButton: Function3<Any, o_2, Int, Unit> = ButtonVariantLambda(9)
        @JvmField
        val continueButton: Function3<Any, o_2, Int, Unit> = ButtonVariantLambda(8)
        @JvmField
        val allowButton: Function3<Any, o_2, Int, Unit> = ButtonVariantLambda(7)
        @JvmField
        val retryOutlinedButtonAlt: Function3<Any, o_2, Int, Unit> = ButtonVariantLambda(6)
        @JvmField
        val openFullScreenButton: Function3<Any, o_2, Int, Unit> = ButtonVariantLambda(5)
        @JvmField
        val retryAllButton: Function3<Any, o_2, Int, Unit> = ButtonVariantLambda(4)
        @JvmField
        val notificationsBadge: Function3<Any, o_2, Int, Unit> = ButtonVariantLambda(3)
        @JvmField
        val skipButton: Function3<Any, o_2, Int, Unit> = ButtonVariantLambda(2)
        @JvmField
        val emptyContent: Function3<Any, o_2, Int, Unit> = ButtonVariantLambda(1)
    }
}
