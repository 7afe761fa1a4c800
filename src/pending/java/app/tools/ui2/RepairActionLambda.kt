/*
 * Renders one fixed piece of screen content, either a Text label or an Icon, chosen by an integer
 * kind given at construction. Each instance is itself a composable function value, so it can be
 * passed to any slot that takes a @Composable () -> Unit, such as a button's content or a text
 * field's label or placeholder. The companion holds one shared instance for each kind from 0 to
 * 29.
 */
package app.tools.ui2

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.lambda.AppColorsLocal
import app.tools.ui.ToolsUiHelpers
import app.ui.icons.AppIcons
import app.ui.util.ComposeUiHelpers

// Shared composable content (labels and icons) for the tool screens, selected by kind.
class RepairActionLambda(
    private val kind: Int
) : @Composable () -> Unit {
    /**
     * This runs during composition each time the slot is composed. Because kind never changes, one
     * instance always emits the same element. Any kind outside 0 to 28, negatives included, falls
     * to the else branch and shows the back-arrow icon with an accessibility label.
     */
    @Composable
    override operator fun invoke() = when (this.kind) {
        // Kinds 0 to 28 each map to exactly one element. Text kinds emit a plain Text with no
        // style arguments, so its look comes from the surrounding composition.
        0 -> Text("✓ готово")
        1 -> Text("ошибка, повторить")
        2 -> Text("Выдать инструмент")
        // A null content description leaves the icon without an accessibility label, which marks
        // it as decorative. Kind 8 does the same.
        3 -> Icon(AppIcons.getHomeIcon(), null)
        // The tint is read from the composition-local app colors when this composes, so it follows
        // whatever colors the nearest provider supplies.
        4 -> Icon(
            ComposeUiHelpers.getCloseIcon(),
            "Удалить фото",
            tint = AppColorsLocal.LocalAppColors.current.w
        )
        5 -> Icon(AppIcons.getBackIcon(), "Назад")
        6 -> Text("ID монтажника")
        7 -> Text("Введите ID монтажника")
        8 -> Icon(ToolsUiHelpers.getPersonIcon(), null)
        9 -> Text("Комментарий (опционально)")
        10 -> Text("Напр: Новый, в отличном состоянии")
        11 -> Text("Запрос на возврат")
        // Kinds 12, 14, 19, 20 and 24 emit the same element as the else branch.
        12 -> Icon(ComposeUiHelpers.getArrowBackIcon(), "Назад")
        13 -> Text("Приёмка возврата")
        14 -> Icon(ComposeUiHelpers.getArrowBackIcon(), "Назад")
        15 -> Text("Фактическое количество")
        16 -> Text("Комментарий (опц.)")
        17 -> Text("состояние, замечания…")
        18 -> Text("Возвраты инструмента")
        19 -> Icon(ComposeUiHelpers.getArrowBackIcon(), "Назад")
        20 -> Icon(ComposeUiHelpers.getArrowBackIcon(), "Назад")
        21 -> Text("Причина возврата")
        22 -> Text("работа закончена / брак / не нужен / по решению куратора")
        23 -> Text("Забор инструмента")
        24 -> Icon(ComposeUiHelpers.getArrowBackIcon(), "Назад")
        25 -> Text("Комментарий (опц.)")
        26 -> Text("например: монтажник передал лично")
        27 -> Text("Доставка на завод")
        28 -> Text("Сформировать передачу")
        else -> Icon(ComposeUiHelpers.getArrowBackIcon(), "Назад")
    }

    companion object {
        @JvmField val DoneSnackbar = RepairActionLambda(0)
        @JvmField val RetrySnackbar = RepairActionLambda(1)
        @JvmField val IssueToolSnackbar = RepairActionLambda(2)
        @JvmField val HomeIconButton = RepairActionLambda(3)
        @JvmField val DeletePhotoButton = RepairActionLambda(4)
        @JvmField val BackButton = RepairActionLambda(5)
        @JvmField val MasterIdMessage = RepairActionLambda(6)
        @JvmField val EnterMasterIdMessage = RepairActionLambda(7)
        @JvmField val ComposeIconButton = RepairActionLambda(8)
        @JvmField val CommentOptionalMessage = RepairActionLambda(9)
        @JvmField val NewConditionMessage = RepairActionLambda(10)
        @JvmField val QueryReturnMessage = RepairActionLambda(11)
        @JvmField val BackButtonWithNav = RepairActionLambda(12)
        @JvmField val ReturnAcceptanceMessage = RepairActionLambda(13)
        @JvmField val BackButtonAlt = RepairActionLambda(14)
        @JvmField val ActualQuantityMessage = RepairActionLambda(15)
        @JvmField val CommentOptionalMessageAlt = RepairActionLambda(16)
        @JvmField val ConditionNotesMessage = RepairActionLambda(17)
        @JvmField val ReturnReasonsMessage = RepairActionLambda(18)
        @JvmField val BackButtonThird = RepairActionLambda(19)
        @JvmField val BackButtonFourth = RepairActionLambda(20)
        @JvmField val ReturnReasonMessage = RepairActionLambda(21)
        @JvmField val WorkFinishedMessage = RepairActionLambda(22)
        @JvmField val ToolPickupMessage = RepairActionLambda(23)
        @JvmField val BackButtonFifth = RepairActionLambda(24)
        @JvmField val CommentOptionalMessageThird = RepairActionLambda(25)
        @JvmField val DeliveryMessage = RepairActionLambda(26)
        @JvmField val DeliveryToPlantMessage = RepairActionLambda(27)
        @JvmField val ForwardMessage = RepairActionLambda(28)
        @JvmField val FormatTransferMessage = RepairActionLambda(29)
    }
}
