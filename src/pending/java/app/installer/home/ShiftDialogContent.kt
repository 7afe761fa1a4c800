/*
 * Stores the text and icon slots of a shift dialog flow as parameterless composable values,
 * covering month navigation, the photo queue, the idle reason, search, support and closing the
 * shift. Icons come from getter functions in separate icon packages and are built only when the
 * lambda runs.
 */
package app.installer.home

import Q.E7_2
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import backicon.getArrowBackIcon
import chevronlefticon.getChevronLeftIcon
import chevronrighticon.getChevronRightIcon
import commonicons.getDoneAllIcon
import commonicons.getSearchIcon
import supporticon.getSupportCallIcon

object ShiftDialogContent {
    /**
     * Only this title sets an explicit style, E7_2.a.current.h; the other text here uses the
     * default Text style.
     */
    val shiftHistoryContent: @Composable () -> Unit = { Text("История смен", style = E7_2.a.current.h) }
    val backButtonContent: @Composable () -> Unit = { Icon(imageVector = getArrowBackIcon(), contentDescription = "Назад") }
    val previousMonthContent: @Composable () -> Unit = { Icon(imageVector = getChevronLeftIcon(), contentDescription = "Предыдущий месяц") }
    val nextMonthContent: @Composable () -> Unit = { Icon(imageVector = getChevronRightIcon(), contentDescription = "Следующий месяц") }
    val photoQueueContent: @Composable () -> Unit = { Text("Фотографии в очереди") }
    val reasonContent: @Composable () -> Unit = { Text("Причина простоя") }
    val reasonPromptContent: @Composable () -> Unit = { Text("Укажите причину") }
    val cabinetSearchContent: @Composable () -> Unit = { Text("Поиск / номер кабинета") }
    /**
     * A null contentDescription here and on the support and done-all icons marks them as
     * decorative for accessibility, unlike the back and chevron icons, which are announced with
     * their own labels.
     */
    val objectSearchIconContent: @Composable () -> Unit = { Icon(imageVector = getSearchIcon(), contentDescription = null) }
    val objectSearchContent: @Composable () -> Unit = { Text("Поиск объекта") }
    val supportCallContent: @Composable () -> Unit = { Icon(imageVector = getSupportCallIcon(), contentDescription = null) }
    val supportWriteContent: @Composable () -> Unit = { Text("Написать в поддержку") }
    val finishShiftPromptContent: @Composable () -> Unit = { Icon(imageVector = getDoneAllIcon(), contentDescription = null) }
    val closedShiftContent: @Composable () -> Unit = { Text("Завершить смену?") }
    val defaultShiftContent: @Composable () -> Unit = { Text("Смена будет закрыта. Убедитесь, что все фото за час загружены.") }
}
