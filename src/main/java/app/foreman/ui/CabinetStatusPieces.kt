package app.foreman.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.work.repository.FloorNode

// The pieces CabinetStatusContent (the object's cabinets by floor) draws with.

/** The object's title card. */
@Composable
fun ForemanCard(title: String) {
    Text(title, fontWeight = FontWeight.Bold, fontSize = 18.sp, color = StatusStyles.SUCCESS_DARK)
}

/** The floor switcher: one segment per floor; the chosen one is [selectedPage]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SingleChoiceSegmentedButtonRowScope.ScreenContent(items: List<FloorNode>, selectedPage: MutableIntState) {
    items.forEachIndexed { index, node ->
        SegmentedButton(
            selected = selectedPage.intValue == index,
            onClick = { selectedPage.intValue = index },
            shape = SegmentedButtonDefaults.itemShape(index, items.size),
        ) { Text("Этаж ${node.floor.floorNumber}") }
    }
}

/** ToggleChip as its compiled callers pass it: 0f, 0L and null leave the padding, colour and modifier to their defaults. */
@Composable
fun ToggleChip(selected: Boolean, padding: Float, color: Long, modifier: Modifier?, content: @Composable ColumnScope.() -> Unit) {
    ToggleChip(
        selected = selected,
        padding = if (padding == 0f) 16.dp else padding.dp,
        color = if (color == 0L) (if (selected) StatusStyles.BACKGROUND else StatusStyles.SURFACE) else Color(color.toULong()),
        modifier = modifier ?: Modifier,
        content = content,
    )
}

/** A legend entry: the colour swatch and its [label]. */
@Composable
fun IconLabel(color: Color, label: String) = IconLabel(label, color)
