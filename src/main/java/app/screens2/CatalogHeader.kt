/*
 * Draws the tool catalog title and a summary line counting tools and categories, in a padded
 * column.
 */
package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Takes the state holder rather than its value, so reading value during composition makes the tool
 * count follow later changes to the list.
 */
class CatalogHeader(
    private val itemsState: MutableState<EngineerToolsState>,
    private val categories: List<Any>
) {

    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text("Каталог инструментов", fontSize = 18.sp, fontWeight = FontWeight.Bold)
            Text(
                text = "${itemsState.value.tools.size} позиций · ${categories.size} категорий",
                fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}
