/*
 * Maps an integer case index to one fixed piece of composable UI: either a Text with a hard-coded
 * label or an Icon from one of several icon providers. The companion object builds one instance
 * for each index from 0 to 29. It exposes each instance's content lambda as a JvmField constant,
 * so callers, including Java code, use a named constant instead of a bare number. The lambdas are
 * created once, when the class is initialized. Values read from AppColorsLocal are resolved only
 * when a lambda runs inside a composition.
 */
package app.toolkit

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.lambda.AppColorsLocal
import app.tools.ui.BatchDetailScreen
import app.tools.ui.ComposeHelpers
import app.ui.util.ComposeUiHelpers
import icons.ToolkitIcons
import navigation.AppNavigator
import utils.PresentationUtils

/**
 * Lambda class for screen content functions
 */
class ScreenContentLambda(private val caseIndex: Int) {
    /**
     * Each constant's number must match the when branch it is meant to render. Renumbering a
     * branch silently changes what a named constant shows.
     */
    companion object {
        @JvmField val TROLLEYS_AND_KITS: @Composable () -> Unit = ScreenContentLambda(0).content
        @JvmField val ADD_POSITION: @Composable () -> Unit = ScreenContentLambda(1).content
        @JvmField val KIT_BUTTON: @Composable () -> Unit = ScreenContentLambda(2).content
        @JvmField val ARCHIVE_ITEM: @Composable () -> Unit = ScreenContentLambda(3).content
        @JvmField val SAVE_TROLLEY_ITEM: @Composable () -> Unit = ScreenContentLambda(4).content
        @JvmField val ISSUE_TROLLEY: @Composable () -> Unit = ScreenContentLambda(5).content
        @JvmField val KIT_ACTIONS: @Composable () -> Unit = ScreenContentLambda(6).content
        /**
         * ISSUE_ACTION_ICON (7) renders exactly the same tinted navigation painter as
         * SAVE_TROLLEY_ITEM (4).
         */
        @JvmField val ISSUE_ACTION_ICON: @Composable () -> Unit = ScreenContentLambda(7).content
        @JvmField val ARCHIVE_PROMPT: @Composable () -> Unit = ScreenContentLambda(8).content
        /**
         * NAV_BUTTON (9) and KIT_ISSUE_BUTTON (28) both draw the spacer icon from ToolkitIcons.
         */
        @JvmField val NAV_BUTTON: @Composable () -> Unit = ScreenContentLambda(9).content
        @JvmField val INACTIVE_NOTICE: @Composable () -> Unit = ScreenContentLambda(10).content
        @JvmField val CARD_ICON: @Composable () -> Unit = ScreenContentLambda(11).content
        @JvmField val DELETE_POSITION_PROMPT: @Composable () -> Unit = ScreenContentLambda(12).content
        @JvmField val EDIT_TEMPLATE: @Composable () -> Unit = ScreenContentLambda(13).content
        @JvmField val NAME_LABEL: @Composable () -> Unit = ScreenContentLambda(14).content
        @JvmField val DESCRIPTION_LABEL: @Composable () -> Unit = ScreenContentLambda(15).content
        @JvmField val UPDATE_BUTTON: @Composable () -> Unit = ScreenContentLambda(16).content
        @JvmField val NEW_POSITION: @Composable () -> Unit = ScreenContentLambda(17).content
        @JvmField val SECTION_LABEL: @Composable () -> Unit = ScreenContentLambda(18).content
        @JvmField val ARROW_DROP_DOWN_ICON: @Composable () -> Unit = ScreenContentLambda(19).content
        @JvmField val NAME_REQUIRED_LABEL: @Composable () -> Unit = ScreenContentLambda(20).content
        @JvmField val ITEM_LIST_NUMBER_LABEL: @Composable () -> Unit = ScreenContentLambda(21).content
        @JvmField val SPEC_LABEL: @Composable () -> Unit = ScreenContentLambda(22).content
        @JvmField val QUANTITY_PER_TEAM_LABEL: @Composable () -> Unit = ScreenContentLambda(23).content
        @JvmField val CLOSE_ICON: @Composable () -> Unit = ScreenContentLambda(24).content
        @JvmField val NEW_KIT_ICON: @Composable () -> Unit = ScreenContentLambda(25).content
        @JvmField val TINTED_CLOSE_ICON: @Composable () -> Unit = ScreenContentLambda(26).content
        @JvmField val KIT_ISSUE_HEADER: @Composable () -> Unit = ScreenContentLambda(27).content
        @JvmField val KIT_ISSUE_BUTTON: @Composable () -> Unit = ScreenContentLambda(28).content
        /**
         * Index 29 has no branch of its own and falls into the else branch. Any number outside 0
         * to 28 would therefore also show the small remove icon.
         */
        @JvmField val REMOVE_ICON: @Composable () -> Unit = ScreenContentLambda(29).content
    }

    /**
     * The lambda reads caseIndex, which is fixed at construction, so every run of one instance
     * renders the same branch.
     */
    val content: @Composable () -> Unit = {
        when (caseIndex) {
            0 -> Text("Тележки и комплекты")
            1 -> Text("Добавить позицию")
            2 -> Icon(AppNavigator.getNavigationIcon(), null)
            // AppColorsLocal.current is a composition-local read, valid only while this lambda
            // runs in a composition. Branches 3, 4, 7 and 11 take its w member, and branch 26
            // takes its s member.
            3 -> Text("Архивировать", color = AppColorsLocal.current.w)
            4 -> Icon(AppNavigator.getNavigationPainter(), null, tint = AppColorsLocal.current.w)
            5 -> Text("Выдать тележку")
            6 -> Icon(ComposeHelpers.getLocalShippingIcon(), null)
            7 -> Icon(AppNavigator.getNavigationPainter(), null, tint = AppColorsLocal.current.w)
            8 -> Text("Архивировать шаблон?")
            9 -> Icon(ToolkitIcons.getSpacerIcon(), null)
            // The phrase active=true is only displayed text here; rendering this branch changes no
            // state.
            10 -> Text("Шаблон станет неактивным. Уже выданные тележки сохранятся, но новые dispatch'и будут заблокированы. Это можно отменить через изменение active=true.")
            11 -> Icon(AppNavigator.getCardPainter(), null, tint = AppColorsLocal.current.w)
            12 -> Text("Удалить позицию?")
            13 -> Text("Редактировать шаблон")
            14 -> Text("Название")
            15 -> Text("Описание")
            // This icon and the one in branch 25 pass a content description, so accessibility
            // services announce them. The other icons pass null and stay silent.
            16 -> Icon(BatchDetailScreen.getUpdateIcon(), "Обновить")
            17 -> Text("Новая позиция")
            18 -> Text("Раздел")
            19 -> Icon(PresentationUtils.getArrowDropDownIcon(), null)
            // Branches 20 and 23 end their labels with an asterisk, while branch 14 shows the name
            // label without one.
            20 -> Text("Название*")
            21 -> Text("Номер по списку (опц.)")
            22 -> Text("Спецификация / комплектация")
            23 -> Text("Количество на команду*")
            24 -> Icon(ComposeUiHelpers.getCloseIcon(), null)
            25 -> Icon(AppNavigator.getNavigationIcon(), "Новый kit")
            26 -> Icon(ComposeUiHelpers.getCloseIcon(), null, tint = AppColorsLocal.current.s)
            // maxLines = 1 keeps this header on a single line, cutting off longer text instead of
            // wrapping it.
            27 -> Text("Выдача комплекта", maxLines = 1)
            // This branch is identical to branch 9, so both constants draw the same spacer icon.
            28 -> Icon(ToolkitIcons.getSpacerIcon(), null)
            else -> Icon(ComposeHelpers.getRemoveIcon(), null, modifier = Modifier.size(16.dp))
        }
    }
}
