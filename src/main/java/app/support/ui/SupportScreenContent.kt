/*
 * Enumerates the labels and icons of the support ticket screen, each entry rendering its own
 * composable: text for the title and the four status filters, Material icons with Russian content
 * descriptions for the back and refresh actions.
 */
package app.support.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Refresh

enum class SupportScreenContent {
    SUPPORT_TICKETS,
    BACK,
    REFRESH,
    ALL,
    OPEN,
    IN_PROGRESS,
    RESOLVED;

    @Composable
    fun Content() {
        // The when covers all seven entries without an else, so adding an entry forces a new
        // branch here.
        when (this) {
            SUPPORT_TICKETS -> Text("Тикеты поддержки")
            BACK -> Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = "Назад"
            )

            REFRESH -> Icon(
                imageVector = Icons.Default.Refresh,
                contentDescription = "Обновить"
            )

            ALL -> Text("Все")
            OPEN -> Text("Открыто")
            IN_PROGRESS -> Text("В работе")
            RESOLVED -> Text("Решено")
        }
    }
}
