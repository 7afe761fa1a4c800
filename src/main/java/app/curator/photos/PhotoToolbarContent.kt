/*
 * Renders one fixed icon or text label for a slot index of the curator photos toolbar. The caller
 * chooses what appears by passing the index, and the function keeps no state.
 */
package app.curator.photos

import androidx.compose.runtime.Composable
import app.ui.util.ComposeUiHelpers
import utils.PresentationUtils

// Small content slots of the curator photos screen, picked by index.
@Composable
fun PhotoToolbarContent(
    slotId: Int,
) {
    // Branches match by value, so their order here does not matter. Ids 0 to 7 each have their own
    // content.
    when (slotId) {
        0 -> {
            androidx.compose.material3.Icon(
                imageVector = ComposeUiHelpers.getArrowBackIcon(),
                contentDescription = "Назад",
            )
        }

        2 -> {
            androidx.compose.material3.Text("Текст: причина возврата или к 👏")
        }

        1 -> {
            androidx.compose.material3.Icon(
                imageVector = ComposeUiHelpers.getCloseIcon(),
                contentDescription = "Отмена",
            )
        }

        3 -> {
            androidx.compose.material3.Text("Свежие сверху")
        }

        // With a null contentDescription, accessibility services do not announce this icon.
        4 -> {
            androidx.compose.material3.Icon(
                imageVector = PresentationUtils.getArrowDropDownIcon(),
                contentDescription = null,
            )
        }

        5 -> {
            androidx.compose.material3.Text("Все объекты")
        }

        6 -> {
            androidx.compose.material3.Text("Отклонено")
        }

        7 -> {
            androidx.compose.material3.Text("Одобрено")
        }

        else -> {
            // Any id outside 0 to 7, negatives included, shows a close icon described as "hide",
            // unlike slot 1, which uses the same icon with a cancel description.
            androidx.compose.material3.Icon(
                imageVector = ComposeUiHelpers.getCloseIcon(),
                contentDescription = "Скрыть",
            )
        }
    }
}
