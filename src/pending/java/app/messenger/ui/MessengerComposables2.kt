/*
 * Supplies fixed messenger UI pieces, such as button labels, section headings, a loading spinner
 * and empty-result messages, as fifteen shared instances on the companion object. Each instance
 * stores only an index, and invoke turns that index into content on every composition, so each
 * constant's number must stay in step with the branch that renders it.
 */
package app.messenger.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.util.ComposeUtils

// Shared composable content blocks; caseIndex selects which one an instance renders.
class MessengerComposables2(val caseIndex: Int) {

    companion object {
        @JvmField
        val noNeedAnswerButton =
            MessengerComposables2(0)

        @JvmField
        val questionResolvedButton =
            MessengerComposables2(1)

        @JvmField
        val acceptButton =
            MessengerComposables2(2)

        @JvmField
        val declinedButton =
            MessengerComposables2(3)

        @JvmField
        val repeatButton =
            MessengerComposables2(4)

        @JvmField
        val recommendedTitle =
            MessengerComposables2(5)

        @JvmField
        val allEmployeesTitle =
            MessengerComposables2(6)

        @JvmField
        val sendButton =
            MessengerComposables2(7)

        @JvmField
        val openSimpleButton =
            MessengerComposables2(8)

        @JvmField
        val recommendedList =
            MessengerComposables2(9)

        @JvmField
        val chatsTitle =
            MessengerComposables2(10)

        @JvmField
        val messagesTitle =
            MessengerComposables2(11)

        @JvmField
        val nothingFoundText =
            MessengerComposables2(12)

        @JvmField
        val emptyText =
            MessengerComposables2(13)

        /**
         * No branch of invoke matches 14, so this constant renders through the else branch.
         */
        @JvmField
        val closeButton =
            MessengerComposables2(14)
    }

    @Composable
    operator fun invoke(scope: Any?) {
        // Indices 0 to 4, 7 and 8 render bare labels, 5, 6, 10 and 11 render section headings, and
        // 9, 12 and 13 render centered full-width boxes.
        when (caseIndex) {
            0 -> Text("Нет, нужен ответ", fontSize = 13.sp)
            // This label uses 12.5 sp, while labels 0, 2 and 3 use 13 sp.
            1 -> Text("Вопрос решён", fontSize = 12.5.sp)
            2 -> Text("Взять", fontSize = 13.sp)
            3 -> Text("Решён", fontSize = 13.sp)
            // No font size is passed here, so this label takes its size from the surrounding text
            // style.
            4 -> Text("Повторить")
            5 -> SectionTitle("Рекомендованные")
            6 -> SectionTitle("Все сотрудники")
            7 -> Text("Отправить")
            8 -> Text("Просто открыть")
            9 -> Box(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                contentAlignment = Alignment.Center
            ) {
                // The spinner is 24 dp with a 2 dp stroke, and its color comes from
                // ComposeUtils.pickContrastColor() rather than from the theme.
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = ComposeUtils.pickContrastColor(),
                    strokeWidth = 2.dp
                )
            }
            10 -> SectionTitle("Чаты")
            11 -> SectionTitle("Сообщения")
            // The two empty messages differ: this one uses 32 dp padding and the body-medium
            // style, while index 13 uses 40 dp and keeps the inherited style.
            12 -> Box(
                modifier = Modifier.fillMaxWidth().padding(32.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    "Ничего не найдено",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            13 -> Box(
                modifier = Modifier.fillMaxWidth().padding(40.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    "Пусто",
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
            else -> Text("Закрыть")
        }
    }
}
