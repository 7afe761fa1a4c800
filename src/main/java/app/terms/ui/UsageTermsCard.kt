/*
 * Supplies the body of the terms-of-use card as a ColumnScope lambda: a heading followed by seven
 * clauses, each passed to NumberedItem with its position, a title and its text. All content is
 * fixed text with no state or input, inside 20 dp of padding.
 */
package app.terms.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// Content of the card with the terms of use
internal val usageTermsCardContent: @Composable ColumnScope.() -> Unit = {
    Column(Modifier.padding(20.dp)) {
        // Fixed white replaces the inherited content colour; size comes from titleMedium.
        Text(
            "Условия использования",
            color = Color.White,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium
        )
        // A 16 dp gap separates the heading from the first clause; clauses are spaced 12 dp apart.
        Spacer(Modifier.height(16.dp))
        // Numbers are passed explicitly, so inserting a clause means renumbering every later call.
        NumberedItem(1, "Использование сервиса:", "TALVITOR.Work предоставляет инструменты учёта рабочего времени и фото-отчётности. Используйте сервис только в законных целях.")
        Spacer(Modifier.height(12.dp))
        NumberedItem(2, "Обязанности пользователя:", "Храните конфиденциальность учётной записи и пароля. Вы отвечаете за действия, совершённые с вашей учётной записью.")
        Spacer(Modifier.height(12.dp))
        NumberedItem(3, "Точность данных:", "Предоставляйте точные и полные данные, включая учёт времени и фотоотчётов.")
        Spacer(Modifier.height(12.dp))
        NumberedItem(4, "Интеллектуальная собственность:", "Контент и функциональность TALVITOR.Work защищены законами об авторском праве.")
        Spacer(Modifier.height(12.dp))
        NumberedItem(5, "Конфиденциальность:", "Ознакомьтесь с Политикой конфиденциальности, чтобы понять, как мы обрабатываем персональные данные.")
        Spacer(Modifier.height(12.dp))
        NumberedItem(6, "Изменения условий:", "Мы можем обновлять условия — продолжая пользоваться сервисом, вы принимаете изменения.")
        Spacer(Modifier.height(12.dp))
        // The last clause has no trailing spacer, so the column's bottom padding alone ends the
        // card.
        NumberedItem(7, "Прекращение использования:", "Доступ может быть приостановлен при нарушении условий.")
    }
}
