package app.instructions

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CameraAlt
import androidx.compose.material.icons.outlined.CloudOff
import androidx.compose.material.icons.outlined.PauseCircle
import androidx.compose.material.icons.outlined.PlayCircle
import androidx.compose.ui.graphics.vector.ImageVector

/** The sections of the instructions screen, each opened once to be read. */
enum class InstructionSection(val icon: ImageVector, val title: String, val description: String) {
    SHIFT(Icons.Outlined.PlayCircle, "Смена", "Начинайте смену на объекте и завершайте её там же. Приложение просит фото в начале и в конце смены."),
    PHOTOS(Icons.Outlined.CameraAlt, "Фотоотчёт", "Снимайте только камерой приложения: фото получает время и место съёмки и уходит на проверку куратору."),
    PAUSE(Icons.Outlined.PauseCircle, "Перерыв", "Перерыв ставит смену на паузу; время паузы не входит в рабочее время."),
    OFFLINE(Icons.Outlined.CloudOff, "Без сети", "Без интернета действия и фото сохраняются на телефоне и отправляются, когда сеть появится."),
}
