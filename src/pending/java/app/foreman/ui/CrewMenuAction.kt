/*
 * Supplies the labels and icons for the crew member menu and its confirm dialog as composable slot
 * lambdas. Each companion field wraps a CrewMenuAction with a fixed index, and Content maps that
 * index through one when to exactly one Text or Icon. Warning entries use the LUNCH_LIGHT or
 * CHIP_BORDER tints. The remove-person icon is built from vector paths the first time it is
 * composed and is then held in a shared static field for reuse.
 */
package app.foreman.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import navigation.AppNavigator
import utils.PresentationUtils
import app.tools.ui.AddIcons
import app.tools.ui.BatchDetailScreen
import tools.IconPaths
import app.tools.ui.ToolsUiHelpers
import app.ui.util.ComposeUiHelpers

/**
 * index picks what Content emits. Values 0 to 14 each have their own branch, and any other value,
 * negatives included, falls through to the back-arrow icon.
 */
class CrewMenuAction(private val index: Int) {
    @Composable
    fun Content() {
        when (index) {
            0 -> Text(text = "Создать задачу")
            1 -> Icon(imageVector = AppNavigator.getAddTaskIcon(), contentDescription = null)
            2 -> Text(text = "Выдать инструмент")
            3 -> Icon(imageVector = PresentationUtils.getBuildIcon(), contentDescription = null)
            4 -> Text(text = "Переназначить")
            5 -> Icon(imageVector = AddIcons.getReassignIcon(), contentDescription = null)
            // The "not departed" label here and the icon at index 7 share the LUNCH_LIGHT tint.
            6 -> Text(text = "Не выехал / Заменить", color = StatusStyles.LUNCH_LIGHT)
            7 -> Icon(imageVector = ToolsUiHelpers.getTasksIcon(), contentDescription = null, tint = StatusStyles.LUNCH_LIGHT)
            // Only the menu, chat and back icons pass a content description. The rest pass null,
            // which Compose treats as decorative, so accessibility services skip them.
            8 -> Icon(imageVector = ToolsUiHelpers.getMenuIcon(), contentDescription = "Меню", tint = StatusStyles.OFFLINE_FG)
            9 -> Text(text = "Удалить из бригады", color = StatusStyles.CHIP_BORDER)
            10 -> {
                // Filled.PersonRemove icon, built once and cached
                var icon = BatchDetailScreen.removePersonIcon
                // The path is built only while the shared field is still null. After the first
                // build, every later composition of index 10 reuses the same ImageVector.
                if (icon == null) {
                    // The 24dp default size matches the 24-unit viewport, so one path unit equals
                    // one dp at the default size.
                    val builder = ImageVector.Builder(
                        name = "Filled.PersonRemove",
                        defaultWidth = 24.0f.dp,
                        defaultHeight = 24.0f.dp,
                        viewportWidth = 24.0f,
                        viewportHeight = 24.0f,
                        autoMirror = false
                    )
                    // The first subpath is the head: a circle of radius 4 centred at (10, 8). It
                    // is traced from (14, 8) through (10, 4), (6, 8) and (10, 12) and back.
                    val path = IconPaths.startAt(14.0f, 8.0f)
                    path.curveToRelative(0.0f, -2.21f, -1.79f, -4.0f, -4.0f, -4.0f)
                    path.reflectiveCurveTo(6.0f, 5.79f, 6.0f, 8.0f)
                    path.reflectiveCurveToRelative(1.79f, 4.0f, 4.0f, 4.0f)
                    path.reflectiveCurveTo(14.0f, 10.21f, 14.0f, 8.0f)
                    path.close()
                    // The second subpath is the minus sign: a rectangle spanning x 17 to 23 and y
                    // 10 to 12.
                    path.moveTo(17.0f, 10.0f)
                    path.verticalLineToRelative(2.0f)
                    path.horizontalLineToRelative(6.0f)
                    path.verticalLineToRelative(-2.0f)
                    path.horizontalLineTo(17.0f)
                    path.close()
                    // The third subpath is the body. It runs from (2, 18) down to y 20, across to
                    // x 18 and up to y 18, then curves to a peak at (10, 14) and mirrors back to
                    // (2, 18).
                    path.moveTo(2.0f, 18.0f)
                    path.verticalLineToRelative(2.0f)
                    path.horizontalLineToRelative(16.0f)
                    path.verticalLineToRelative(-2.0f)
                    path.curveToRelative(0.0f, -2.66f, -5.33f, -4.0f, -8.0f, -4.0f)
                    path.reflectiveCurveTo(2.0f, 15.34f, 2.0f, 18.0f)
                    path.close()
                    // The black fill is only a placeholder colour; Icon replaces it with its tint
                    // when drawing, here CHIP_BORDER.
                    builder.addPath(pathData = path.nodes, pathFillType = PathFillType.NonZero, fill = SolidColor(Color.Black))
                    icon = builder.build()
                    BatchDetailScreen.removePersonIcon = icon
                }
                Icon(imageVector = icon, contentDescription = null, tint = StatusStyles.CHIP_BORDER)
            }
            11 -> Text(text = "Удалить из бригады?")
            12 -> Text(text = "Комментарий")
            13 -> Icon(imageVector = android.support.v4.media.session.b_2.m(), contentDescription = "Чат", tint = StatusStyles.OFFLINE_FG)
            14 -> Text(text = "Пригласить в команду")
            else -> Icon(imageVector = ComposeUiHelpers.getArrowBackIcon(), contentDescription = "Назад", tint = StatusStyles.OFFLINE_FG)
        }
    }

    companion object {
        @JvmField
        val createTask: @Composable () -> Unit = { CrewMenuAction(0).Content() }

        @JvmField
        val createTaskIcon: @Composable () -> Unit = { CrewMenuAction(1).Content() }

        @JvmField
        val issueTool: @Composable () -> Unit = { CrewMenuAction(2).Content() }

        @JvmField
        val issueToolIcon: @Composable () -> Unit = { CrewMenuAction(3).Content() }

        @JvmField
        val reassign: @Composable () -> Unit = { CrewMenuAction(4).Content() }

        @JvmField
        val reassignIcon: @Composable () -> Unit = { CrewMenuAction(5).Content() }

        @JvmField
        val notDeparted: @Composable () -> Unit = { CrewMenuAction(6).Content() }

        @JvmField
        val tasksIcon: @Composable () -> Unit = { CrewMenuAction(7).Content() }

        @JvmField
        val menu: @Composable () -> Unit = { CrewMenuAction(8).Content() }

        @JvmField
        val removeFromCrew: @Composable () -> Unit = { CrewMenuAction(9).Content() }

        @JvmField
        val removePersonIcon: @Composable () -> Unit = { CrewMenuAction(10).Content() }

        @JvmField
        val removeConfirm: @Composable () -> Unit = { CrewMenuAction(11).Content() }

        @JvmField
        val comment: @Composable () -> Unit = { CrewMenuAction(12).Content() }

        @JvmField
        val chat: @Composable () -> Unit = { CrewMenuAction(13).Content() }

        @JvmField
        val invite: @Composable () -> Unit = { CrewMenuAction(14).Content() }

        /**
         * Index 15 has no branch of its own, so back is served by the else case.
         */
        @JvmField
        val back: @Composable () -> Unit = { CrewMenuAction(15).Content() }
    }
}
