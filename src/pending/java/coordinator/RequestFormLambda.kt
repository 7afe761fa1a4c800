/*
 * Supplies fixed composable content for a delivery-request form and for tab and toolbar slots:
 * captions, input placeholders, a hint paragraph and icons. Each instance stores one index, and
 * invoke switches on it to emit exactly one Text or Icon. The companion creates one shared
 * instance per index, so callers pass those constants rather than constructing new ones. A
 * constant's name is only as accurate as the branch its index selects.
 */
package coordinator

import app.icons.backIcon
import app.icons.defaultIcon
import app.lambda.AppColorsLocal
import app.lambda.ColorsLocal
import app.lambda.Icon
import app.lambda.Text
import app.navigation.AppNavigator
import app.notifications.NotificationsScreen
import app.theme.DangerColor
import app.tools.ui.BatchDetailScreen
import app.tools.ui.ToolsUiHelpers
import app.ui.util.ComposeUiHelpers
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda

/**
 * Содержимое подписей, подсказок и иконок экранов; вариант выбирается по index.
 */
class RequestFormLambda(arity: Int, private val index: Int) : Lambda<Unit>(arity) {
    /**
     * Indexes 0 through 28 each have their own branch; any other value, including negatives and
     * the 29 used by PERSON_ICON, falls through to the person icon.
     */
    @Composable operator fun invoke() = when (index) {
        0 -> Text("Заявка на доставку")
        1 -> Icon(backIcon(), contentDescription = "Назад")
        2 -> Text("Без привязки")
        3 -> Text("Например: 12 окон ПВХ 1500x1200, 3 поддона профиля")
        4 -> Text("Дата (YYYY-MM-DD)")
        5 -> Text("Время (HH:MM)")
        6 -> Text("Например: погрузить осторожно, водитель должен позвонить")
        // This is the only branch that styles its text: it adds 12 dp padding and reads the hint
        // color and caption style from composition locals, so those locals must be provided above
        // the call site.
        7 -> Text(
            text = "💡 Логист увидит вашу заявку и подберёт водителя. Вам придёт push, когда маршрут будет назначен.",
            modifier = Modifier.padding(12.dp),
            color = AppColorsLocal.current.hintColor,
            style = ColorsLocal.current.caption
        )
        // Tab labels set maxLines = 1, keeping each caption on one line however narrow the tab.
        8 -> Text("Объект", maxLines = 1)
        9 -> Text("Название объекта")
        10 -> Text("Адрес")
        11 -> Text("Название")
        12 -> Text("Адрес")
        13 -> Text("Назв.")
        14 -> Text("Знач.")
        // This is a small 16 dp delete mark tinted with DangerColor; unlike the decorative icons,
        // it carries a description for accessibility.
        15 -> Icon(ComposeUiHelpers.getCloseIcon(), "Удалить", modifier = Modifier.size(16.dp), tint = DangerColor)
        16 -> Text("Название")
        17 -> Text("Значение")
        18 -> Text("Комментарии")
        19 -> Text("Фото", maxLines = 1)
        // A null contentDescription marks the icon as decorative, so accessibility services
        // announce nothing for it.
        20 -> Icon(defaultIcon(), null)
        21 -> Text("Задачи", maxLines = 1)
        22 -> Icon(NotificationsScreen.getIcon(), null)
        23 -> Text("Команда", maxLines = 1)
        24 -> Icon(M2.x_2.v(), null)
        25 -> Text("Отчёты", maxLines = 1)
        26 -> Icon(AppNavigator.getIcon(), null)
        // The refresh icon keeps a description, so screen readers can announce it.
        27 -> Icon(BatchDetailScreen.getRefreshIcon(), "Обновить")
        28 -> Text("Чат", maxLines = 1)
        else -> Icon(ToolsUiHelpers.getPersonIcon(), null)
    }

    /**
     * All constants pass arity 2; only the index differs, and it alone decides the content, e.g.
     * LOGIST_HINT with 7 yields the padded hint text.
     */
    companion object {
        @JvmField val REQUEST_TITLE = RequestFormLambda(2, 0)
        @JvmField val BACK_ICON = RequestFormLambda(2, 1)
        @JvmField val NO_BINDING_LABEL = RequestFormLambda(2, 2)
        @JvmField val CARGO_PLACEHOLDER = RequestFormLambda(2, 3)
        @JvmField val DATE_PLACEHOLDER = RequestFormLambda(2, 4)
        @JvmField val TIME_PLACEHOLDER = RequestFormLambda(2, 5)
        @JvmField val NOTE_PLACEHOLDER = RequestFormLambda(2, 6)
        @JvmField val LOGIST_HINT = RequestFormLambda(2, 7)
        @JvmField val OBJECT_TAB = RequestFormLambda(2, 8)
        @JvmField val OBJECT_NAME_LABEL = RequestFormLambda(2, 9)
        @JvmField val OBJECT_ADDRESS_LABEL = RequestFormLambda(2, 10)
        @JvmField val NAME_LABEL = RequestFormLambda(2, 11)
        @JvmField val ADDRESS_LABEL = RequestFormLambda(2, 12)
        @JvmField val SHORT_NAME_LABEL = RequestFormLambda(2, 13)
        @JvmField val SHORT_VALUE_LABEL = RequestFormLambda(2, 14)
        @JvmField val DELETE_ICON = RequestFormLambda(2, 15)
        @JvmField val FIELD_NAME_LABEL = RequestFormLambda(2, 16)
        @JvmField val FIELD_VALUE_LABEL = RequestFormLambda(2, 17)
        @JvmField val COMMENTS_LABEL = RequestFormLambda(2, 18)
        @JvmField val PHOTO_TAB = RequestFormLambda(2, 19)
        @JvmField val DEFAULT_ICON = RequestFormLambda(2, 20)
        @JvmField val TASKS_TAB = RequestFormLambda(2, 21)
        @JvmField val NOTIFICATIONS_ICON = RequestFormLambda(2, 22)
        @JvmField val TEAM_TAB = RequestFormLambda(2, 23)
        @JvmField val SECTION_ICON = RequestFormLambda(2, 24)
        @JvmField val REPORTS_TAB = RequestFormLambda(2, 25)
        @JvmField val NAVIGATION_ICON = RequestFormLambda(2, 26)
        @JvmField val REFRESH_ICON = RequestFormLambda(2, 27)
        @JvmField val CHAT_TAB = RequestFormLambda(2, 28)
        @JvmField val PERSON_ICON = RequestFormLambda(2, 29)
    }
}
