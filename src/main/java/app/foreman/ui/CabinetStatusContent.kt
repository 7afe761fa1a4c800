package app.foreman.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.work.repository.FloorNode

/**
 * Shows the cabinets of the floor at selectedPage. Loading, error and empty states are checked in
 * that order and replace the floor content.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CabinetStatusContent(items: List<FloorNode>, title: String, uiState: MutableState<ObjectReadUiState>, selectedPage: MutableIntState, pad: PaddingValues) {
    val state = uiState.value
    // ru: Column — главный вертикальный прокручиваемый контейнер экрана: заголовок, переключатель этажей, карточки и легенда.
    // en: Column is the main vertical scrollable screen container: header, floor switcher, cards and legend.
    Column(
        modifier = Modifier.padding(pad).fillMaxSize().verticalScroll(rememberScrollState()).padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        ToggleChip(true) {
            ForemanCard(title)
        }

        // Loading takes priority: an error set during loading is not shown until isLoading is
        // false.
        if (state.isLoading) {
            Box(modifier = Modifier.fillMaxWidth().padding(30.dp), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = Colors.Primary)
            }
        } else if (state.error != null) {
            Text(state.error!!, color = Colors.Error, fontSize = 13.sp)
        } else if (items.isEmpty()) {
            Text("Этажи не заведены", color = Colors.TextSecondary)
        } else {
            // ru: Переключатель этажей нужен только если этажей больше одного.
            // en: Floor switcher is needed only if there is more than one floor.
            if (items.size > 1) {
                SingleChoiceSegmentedButtonRow(modifier = Modifier.fillMaxWidth()) {
                    ScreenContent(items, selectedPage)
                }
            }
            
            // getOrNull keeps an out-of-range page (for example 3 with two floors) from throwing.
            // That page lists no cabinets but still shows the legend.
            val currentFloor = items.getOrNull(selectedPage.intValue)
            // All zones of the floor are merged into one list, in zone order.
            val cabinetsOnPage = currentFloor?.zones?.flatMap { it.cabinets } ?: emptyList()
            
            cabinetsOnPage.forEach { node ->
                val cabinet = node.cabinet
                // Only an explicit true counts, so null and false both leave a step open. For
                // example, five true and two null give completedCount 5, which is not done.
                val steps = listOf(cabinet.readyWindows, cabinet.readyOtkosy, cabinet.readyRadiators, cabinet.readyPipes, cabinet.readyPlinth, cabinet.readyWalls, cabinet.readyFloor)
                // ru: Кабинет готов, когда отмечены все семь этапов.
                // en: A cabinet is done when all seven steps are marked.
                val completedCount = steps.count { it == true }
                // steps always holds seven entries, so this holds only when every one is true.
                val isDone = completedCount >= 7

                ToggleChip(false, 0f, 0L, null) {
                    CabinetCard(node, isDone, completedCount)
                }
            }

            // Legend of the four status colours, separated by equal 14 dp gaps.
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                IconLabel(color = Colors.StatusDone, label = "готово")
                // ru: Отделяет элементы легенды промежутком.
                // en: Separates legend items with a gap.
                Spacer(modifier = Modifier.width(14.dp))
                IconLabel(color = Color(0xFF0061A4), label = "принято")
                Spacer(modifier = Modifier.width(14.dp))
                IconLabel(color = Color(0xFFC58A00), label = "в работе")
                Spacer(modifier = Modifier.width(14.dp))
                IconLabel(color = Colors.StatusNotStarted, label = "не начато")
            }

            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(14.dp),
                color = Colors.CardBackground
            ) {
                Text("завершить смену")
            }
        }
        // ru: Отделяет секции расстоянием-распоркой.
        // en: Separates sections with height-spacer distance.
        Spacer(modifier = Modifier.height(20.dp))
    }
}
