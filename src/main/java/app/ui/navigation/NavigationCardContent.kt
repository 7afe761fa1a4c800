package app.ui.navigation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.ui.screens.LinkItem

/** A settings card that opens another screen: 1 the messenger's settings, 2 the reports, 3 the password change. */
class NavigationCardContent(private val navigator: NavController, private val kind: Int) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        when (kind) {
            1 -> LinkItem("Мессенджер", "Уведомления, звуки, беззвучные чаты") { navigator.navigate("messenger/settings") }
            2 -> LinkItem("Отчеты по сменам", "Формирование отчетов в Excel и PDF") { navigator.navigate("reports") }
            else -> LinkItem("Сменить пароль", "Изменить пароль для входа") { navigator.navigate("change_password") }
        }
    }
}
