/*
 * Draws the text of the cabinet card: a fixed header, then either the chosen cabinet name with a
 * hint to tap for another, or a prompt to pick one when no name is set.
 */
package app.installer.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Construction
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.lambda.AppColorsLocal
import app.lambda.ColorsLocal

private class CabinetCardContent(
    private val cabinetName: String?,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The header row comes from the iconLabel helper, and its text does not change with
            // the selection.
            iconLabel(
                icon = Icons.Filled.Construction,
                label = "СЕЙЧАС РАБОТАЮ",
                color = AppColorsLocal.current.s,
            )
            // Only null switches to the prompt; any non-null name is shown exactly as given.
            if (cabinetName != null) {
                Text(
                    text = cabinetName,
                    fontWeight = FontWeight.SemiBold,
                    style = ColorsLocal.current.h,
                )
                Text(
                    text = "Тап — сменить кабинет",
                    color = AppColorsLocal.current.s,
                    style = ColorsLocal.current.o,
                )
            } else {
                Text(
                    text = "Выбери кабинет →",
                    color = AppColorsLocal.current.a,
                    style = ColorsLocal.current.i,
                )
            }
        }
    }
}
