/*
 * Small composable fragments for the driver screens. There are button contents for a Row, each an
 * icon or caption with fixed sizes and gaps, plus list-item captions, section headers, and
 * wrappers around a full-width block and the shift control bar. The receiver scopes mean each one
 * is called inside a Row or a lazy list item. They emit content only and take no callbacks or
 * state, so click handling and data stay with the caller.
 */
package app.driver.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.util.itemLabel
import app.navigation.AppNavigator
import app.shift.ShiftControlBar
import app.tools.ui.ComposeHelpers
import app.ui.blocks.FullWidthBlock
import app.ui2.captionText

/** Кнопка «Превью» */
@Composable
fun RowScope.previewButtonBlock() {
    // A null contentDescription marks the icon as decorative for accessibility, and the text
    // beside it carries the meaning.
    Icon(ComposeHelpers.getMapIcon(), contentDescription = null, modifier = Modifier.size(16.dp))
    Spacer(Modifier.width(4.dp))
    Text("Превью", fontSize = 13.sp)
}

/** Кнопка «Добавить точку» */
@Composable
fun RowScope.addPointButtonBlock() {
    Icon(AppNavigator.addIcon, contentDescription = null)
    Spacer(Modifier.width(8.dp))
    Text("Добавить точку")
}

/** Подпись для пустого списка маршрутов */
@Composable
fun LazyItemScope.noRoutesLabelBlock() {
    // The 14-day period is fixed in the text, so it has to agree with whatever range the list is
    // actually loaded for.
    captionText("Маршрутов за последние 14 дней нет")
}

@Composable
fun LazyItemScope.noCompletedShiftsBlock() {
    captionText("Завершённых смен за 14 дней нет")
}

@Composable
fun LazyItemScope.onLineHeaderBlock() {
    // Section headers pass all-caps literal strings unchanged to itemLabel.
    itemLabel("НА ЛИНИИ")
}

@Composable
fun LazyItemScope.freeHeaderBlock() {
    itemLabel("СВОБОДНЫ")
}

@Composable
fun LazyItemScope.offShiftHeaderBlock() {
    itemLabel("НЕ НА СМЕНЕ")
}

/** Кнопка «Открыть» */
@Composable
fun RowScope.openButtonBlock() {
    // This button shows text only, with no icon, at a smaller 12sp.
    Text("Открыть", fontSize = 12.sp)
}

/** Кнопка «Создать новый маршрут» */
@Composable
fun RowScope.createRouteButtonBlock() {
    // Uses an 18dp icon with an 8dp gap, larger than the 16dp icon and 4dp gap in the preview
    // button.
    Icon(AppNavigator.addIcon, contentDescription = null, modifier = Modifier.size(18.dp))
    Spacer(Modifier.width(8.dp))
    Text("Создать новый маршрут")
}

/** Кнопка «Показать на карте» */
@Composable
fun RowScope.showOnMapButtonBlock() {
    Icon(ComposeHelpers.getMapIcon(), contentDescription = null, modifier = Modifier.size(16.dp))
    Spacer(Modifier.width(6.dp))
    Text("Показать на карте", fontSize = 13.sp)
}

@Composable
fun LazyItemScope.fullWidthItemBlock() {
    FullWidthBlock(Modifier.fillMaxWidth())
}

@Composable
fun LazyItemScope.pickerBlock() {
    // ShiftControlBar is called with no arguments here, so this item passes it nothing from the
    // list.
    ShiftControlBar()
}

@Composable
fun LazyItemScope.actionsHeaderBlock() {
    // Unlike the other headers, this one goes through uppercaseLabel, with null as the second
    // argument and DriverLabelDefaults.actions as the third.
    uppercaseLabel("ДЕЙСТВИЯ", null, DriverLabelDefaults.actions)
}
