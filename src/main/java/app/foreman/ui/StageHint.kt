/*
 * Shows a single notice row: a person icon, a 10dp gap and a small caption, both tinted with
 * StatusStyles.OFFLINE_FG, inside 12dp padding. The class holds no state, so the companion lambda
 * can stand in as ready-made slot content.
 */
package app.foreman.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import navigation.AppNavigator

/** Подсказка: приём этапов делает куратор/координатор — только просмотр. */
class StageHint {
    @Composable
    fun Content() {
        Row(modifier = Modifier.padding(12.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            Icon(imageVector = AppNavigator.getPersonIcon(), contentDescription = null, tint = StatusStyles.OFFLINE_FG)
            Spacer(modifier = Modifier.width(10.dp))
            Text(text = "Приёмку этапов делает куратор / координатор — у бригадира просмотр", color = StatusStyles.OFFLINE_FG, fontSize = 12.5.sp)
        }
    }

    companion object {
        @JvmField
        val content: @Composable () -> Unit = { StageHint().Content() }
    }
}
