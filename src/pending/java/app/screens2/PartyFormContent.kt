/*
 * Draws one fixed text label or icon for batch, factory and downtime forms, chosen by an index
 * given at construction. The class implements the Composer-plus-change-flags signature of a
 * composable lambda, so an instance can fill a content slot. The companion object creates one
 * ready-made instance for each index from 0 to 29. Each call to invoke branches on the stored
 * index; the class holds no other state.
 */
package app.screens2

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.tools.ui.AddIcons
import app.tools.ui.BatchDetailScreen
import app.tools.ui.ToolsUiHelpers
import app.ui.icons.PlaceholderIcons
import app.ui.util.ComposeUiHelpers

/**
 * Shared composable content pieces (labels and icons); [caseIndex] selects which one is drawn.
 */
class PartyFormContent(private val caseIndex: Int) : Function2<Composer, Int, Unit> {

    /**
     * The output depends only on caseIndex and the active theme, so a given instance draws the
     * same element on every call.
     */
    override operator fun invoke(composer: Composer, changed: Int): Unit {
        // Several indexes draw identical content. Indexes 9, 11, 13 and 19 draw the back-arrow
        // icon. Indexes 10, 16, 26 and 27 and the else branch draw the refresh icon. Indexes 25
        // and 28 draw the transfer icon. Index 29 and any value outside 0–28, such as
        // PartyFormContent(-1) or PartyFormContent(40), fall to else.
        when (caseIndex) {
            0 -> Text(
                text = "Партии"
            )
            1 -> Text(
                text = "Напр.: Подоконники белые 1.5м"
            )
            2 -> Text(
                text = "Количество (шт)"
            )
            3 -> Text(
                text = "Фабрика (источник)"
            )
            // This is the only entry that sets a colour. It reads member w of the colour scheme,
            // so the colour follows the active MaterialTheme.
            4 -> Text(
                text = "Фабрик нет — обратитесь к куратору",
                color = MaterialTheme.colorScheme.w
            )
            5 -> Text(
                text = "Объект-цель (опционально)"
            )
            6 -> Text(
                text = "— без цели —"
            )
            7 -> Text(
                text = "Дедлайн"
            )
            8 -> Text(
                text = "Напр.: 06.05.2026 14:00"
            )
            // A null contentDescription marks the icon as decorative, so accessibility services
            // skip it. Icons with a text description, such as the refresh icon, are announced.
            9 -> Icon(
                imageVector = ComposeUiHelpers.arrowBackIcon(),
                contentDescription = null
            )
            10 -> Icon(
                imageVector = BatchDetailScreen.refreshIcon(),
                contentDescription = "Обновить"
            )
            11 -> Icon(
                imageVector = ComposeUiHelpers.arrowBackIcon(),
                contentDescription = null
            )
            12 -> Text(
                text = "Новая партия"
            )
            13 -> Icon(
                imageVector = ComposeUiHelpers.arrowBackIcon(),
                contentDescription = null
            )
            14 -> Text(
                text = "Название партии"
            )
            // Entries 15 and 17 are the only ones that change text styling: 15 sets the font
            // weight and 17 sets a 12 sp size.
            15 -> Text(
                text = "Инженер",
                fontWeight = FontWeight.D
            )
            16 -> Icon(
                imageVector = BatchDetailScreen.refreshIcon(),
                contentDescription = "Обновить"
            )
            17 -> Text(
                text = "Все",
                fontSize = 12.sp
            )
            18 -> Text(
                text = "Выбор фабрики"
            )
            19 -> Icon(
                imageVector = ComposeUiHelpers.arrowBackIcon(),
                contentDescription = null
            )
            20 -> Text(
                text = "Причина простоя"
            )
            21 -> Icon(
                imageVector = PlaceholderIcons.emptyIcon(),
                contentDescription = null
            )
            22 -> Text(
                text = "Опишите проблему"
            )
            23 -> Icon(
                imageVector = AddIcons.getSwapIcon(),
                contentDescription = "Сменить фабрику"
            )
            24 -> Icon(
                imageVector = ToolsUiHelpers.getPhotoLibraryIcon(),
                contentDescription = "Лента фабрики"
            )
            25 -> Icon(
                imageVector = BatchDetailScreen.transferToolIcon(),
                contentDescription = "Передачи инструмента"
            )
            26 -> Icon(
                imageVector = BatchDetailScreen.refreshIcon(),
                contentDescription = "Обновить"
            )
            27 -> Icon(
                imageVector = BatchDetailScreen.refreshIcon(),
                contentDescription = "Обновить"
            )
            28 -> Icon(
                imageVector = BatchDetailScreen.transferToolIcon(),
                contentDescription = "Передачи инструмента"
            )
            else -> Icon(
                imageVector = BatchDetailScreen.refreshIcon(),
                contentDescription = "Обновить"
            )
        }
    }

    /**
     * All thirty instances are created once, when the companion is first accessed. Each holds only
     * its immutable index, so it can be reused across screens and recompositions without new
     * allocations.
     */
    companion object {

        val PARTY_LABEL =
            PartyFormContent(0)


        val NAME_HINT =
            PartyFormContent(1)


        val QUANTITY_LABEL =
            PartyFormContent(2)


        val FACTORY_SOURCE_LABEL =
            PartyFormContent(3)


        val FACTORY_MISSING_LABEL =
            PartyFormContent(4)


        val OBJECT_OPTIONAL_LABEL =
            PartyFormContent(5)


        val NO_TARGET_LABEL =
            PartyFormContent(6)


        val DEADLINE_LABEL =
            PartyFormContent(7)


        val EXAMPLE_DATE_HINT =
            PartyFormContent(8)


        /**
         * Index 9 draws the back-arrow icon, as do DATE_ACTION_2, DATE_ACTION_3 and DATE_ACTION_4.
         */
        val DATE_ACTION =
            PartyFormContent(9)


        /**
         * UPDATE_ACTION and its numbered variants all draw the refresh icon described as
         * "Обновить". They are still separate objects, so a reference comparison tells them apart
         * even though they render alike.
         */
        val UPDATE_ACTION =
            PartyFormContent(10)


        val DATE_ACTION_2 =
            PartyFormContent(11)


        val NEW_PARTY_LABEL =
            PartyFormContent(12)


        val DATE_ACTION_3 =
            PartyFormContent(13)


        val PARTY_NAME_LABEL =
            PartyFormContent(14)


        val ENGINEER_LABEL =
            PartyFormContent(15)


        val UPDATE_ACTION_2 =
            PartyFormContent(16)


        val ALL_LABEL =
            PartyFormContent(17)


        val FACTORY_CHOICE_LABEL =
            PartyFormContent(18)


        val DATE_ACTION_4 =
            PartyFormContent(19)


        val REASON_LABEL =
            PartyFormContent(20)


        /**
         * This draws PlaceholderIcons.emptyIcon() with no content description.
         */
        val SPACER_ICON =
            PartyFormContent(21)


        val DESCRIBE_PROBLEM_LABEL =
            PartyFormContent(22)


        val CHANGE_FACTORY_ACTION =
            PartyFormContent(23)


        /**
         * This draws the photo-library icon, described as the factory feed.
         */
        val FACTORY_CLIENT_LABEL =
            PartyFormContent(24)


        val TRANSFER_TOOL_LABEL =
            PartyFormContent(25)


        val UPDATE_ACTION_3 =
            PartyFormContent(26)


        val UPDATE_ACTION_4 =
            PartyFormContent(27)


        val TRANSFER_TOOL_LABEL_2 =
            PartyFormContent(28)


        /**
         * Index 29 has no case of its own, so the else branch draws it as the refresh icon.
         */
        val DEFAULT_ACTION =
            PartyFormContent(29)
    }
}
