/*
 * Maps an integer index to one composable used on the task screens: create and delete icons, short
 * Text labels for priorities, executor groups, tabs and form fields, and a primary-coloured
 * TopAppBar. Content is a single when over the constants 0 to 17. DEFAULT_CONTENT and every other
 * unmatched index reach the else branch, which draws the top bar with TaskTopBarTitle.content as
 * its title.
 */
package app.tasks.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.navigation.AppNavigator
import app.ui.util.ComposeUiHelpers

// Composable pieces of the task screens, chosen by index.
object TaskScreenContent {
    // Content indices for compose instance dispatch.
    const val CREATE_TASK = 0
    const val DELETE = 1
    const val LOW_PRIORITY = 2
    const val NORMAL_PRIORITY = 3
    const val HIGH_PRIORITY = 4
    const val CHOOSE_EXECUTORS = 5
    const val ALL = 6
    const val BRIGADES = 7
    const val COORDINATES = 8
    const val INSTALLERS = 9
    const val NEW_TASK = 10
    const val TASK_NAME = 11
    const val DESCRIPTION = 12
    const val ALL_TAB = 13
    const val BRIGADES_TAB = 14
    const val COORDINATES_TAB = 15
    const val INSTALLERS_TAB = 16
    const val MY_TASKS = 17
    /**
     * DEFAULT_CONTENT (18) has no branch of its own and reaches the top bar only through the else
     * branch.
     */
    const val DEFAULT_CONTENT = 18

    /**
     * The opt-in covers the TopAppBar call in the else branch, which Material3 marks as
     * experimental API.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content(index: Int) {
        when (index) {
            // Unlike the dialog button icons, this icon carries a content description, which is
            // all accessibility services get because no text accompanies it; the onPrimary tint
            // contrasts with primary-coloured surfaces.
            CREATE_TASK -> {
                Icon(
                    imageVector = AppNavigator.getCreateTaskIcon(),
                    contentDescription = "Создать задачу",
                    tint = (MaterialTheme.colorScheme.onPrimary)
                )
            }

            // No tint is given, so the 16 dp close icon takes the ambient content colour of
            // wherever it is placed.
            DELETE -> {
                Icon(
                    imageVector = ComposeUiHelpers.getCloseIcon(),
                    contentDescription = "Удалить",
                    modifier = Modifier
                        .size(16.dp)
                )

            }

            // The priority indices are consecutive (2 to 4), so a zero-based level n maps to
            // LOW_PRIORITY + n; level 1 gives 3, the normal label.
            LOW_PRIORITY -> {
                Text(
                    text = "Низкий"
                )
            }

            NORMAL_PRIORITY -> {
                Text(
                    text = "Обычный"
                )
            }

            HIGH_PRIORITY -> {
                Text(
                    text = "Высокий"
                )
            }

            CHOOSE_EXECUTORS -> {
                Text(
                    text = "Выбор исполнителей"
                )
            }

            // ALL, BRIGADES, COORDINATES and INSTALLERS (6 to 9) emit the same strings as the tab
            // indices 13 to 16, but each branch holds its own literal, so changing one label
            // leaves its twin unchanged.
            ALL -> {
                Text(
                    text = "Все"
                )
            }

            BRIGADES -> {
                Text(
                    text = "Бригадиры"
                )
            }

            COORDINATES -> {
                Text(
                    text = "Координаторы"
                )
            }

            INSTALLERS -> {
                Text(
                    text = "Монтажники"
                )
            }

            NEW_TASK -> {
                Text(
                    text = "Новая задача"
                )
            }

            TASK_NAME -> {
                Text(
                    text = "Название задачи"
                )
            }

            DESCRIPTION -> {
                Text(
                    text = "Описание (опционально)"
                )
            }

            ALL_TAB -> {
                Text(
                    text = "Все"
                )
            }

            BRIGADES_TAB -> {
                Text(
                    text = "Бригадиры"
                )
            }

            COORDINATES_TAB -> {
                Text(
                    text = "Координаторы"
                )
            }

            INSTALLERS_TAB -> {
                Text(
                    text = "Монтажники"
                )
            }

            MY_TASKS -> {
                Text(
                    text = "Мои задачи"
                )
            }

            else -> {
                // TaskTopBarTitle.content fills the title slot, so it must be a composable lambda;
                // the bar uses a primary container with onPrimary title text, matching the create
                // icon's tint.
                TopAppBar(
                    title = TaskTopBarTitle.content,
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = MaterialTheme.colorScheme.primary,
                        titleContentColor = MaterialTheme.colorScheme.onPrimary
                    )
                )
            }
        }
    }
}
