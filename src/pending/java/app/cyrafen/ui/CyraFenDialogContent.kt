/*
 * Holds fixed composable slot contents for dialog fields: Russian text labels and example hints
 * for reason inputs, plus back and refresh icons drawn from c_2.n() and f_2.o().
 */
package app.cyrafen.ui

import N.f_2
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.ui.util.c_2

object CyraFenDialogContent {
    val optionalReasonLabel: @Composable () -> Unit = { Text("Причина (опционально)") }
    val wrongEndLabel: @Composable () -> Unit = { Text("Например: ошибочно нажал Завершить") }
    val changeReasonLabel: @Composable () -> Unit = { Text("Причина изменения") }
    val timerHintLabel: @Composable () -> Unit = { Text("Например: монтажник забыл запустить таймер") }
    val backButton: @Composable () -> Unit = { Icon(c_2.n(), "Назад") }
    val updateButton: @Composable () -> Unit = { Icon(f_2.o(), "Обновить") }
}
