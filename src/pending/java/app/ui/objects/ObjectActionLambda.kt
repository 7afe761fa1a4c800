/*
 * Draws one fixed composable, either a text or an icon, chosen by the number given at
 * construction. The companion exposes one shared instance for each number from 0 to 15, so callers
 * can pass these as content slots without building new lambdas. Icons with a content description
 * are announced by accessibility services, while the one with null is treated as decorative.
 */
package app.ui.objects

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Text and icon slots shared by the object screens; initialX selects the slot that is drawn.
class ObjectActionLambda(private val initialX: Int) {
    @Composable
    operator fun invoke() {
        // Because of the else branch, 15, any larger number and any negative number all draw the
        // same confirmation question.
        when (initialX) {
            0 -> Text("Поиск по названию или адресу")
            1 -> Text("Описание")
            2 -> Text("Монтаж вентиляции, 3 этаж")
            // Unlike the other icons, this one keeps the default tint and has no content
            // description.
            3 -> Icon(
                imageVector = N.h_2.N(),
                contentDescription = null
            )
            4 -> Icon(imageVector = k1.e_2.G(), contentDescription = "Очистить")
            // Icons 5, 10, 11 and 12 all take their tint from the current MaterialTheme color
            // scheme.
            5 -> Icon(
                imageVector = e9.d_2.v(),
                contentDescription = "Создать объект",
                tint = MaterialTheme.colorScheme.b
            )
            6 -> Text("Название *")
            7 -> Text("ЖК Солнечный, корпус 3")
            8 -> Text("Адрес")
            9 -> Text("ул. Ленина 42, Москва")
            10 -> Icon(
                imageVector = z0.c_2.r(),
                contentDescription = "Закрыть",
                tint = MaterialTheme.colorScheme.b
            )
            11 -> Icon(
                imageVector = z3.q.a(),
                contentDescription = "Этажи / окна",
                tint = MaterialTheme.colorScheme.b
            )
            12 -> Icon(
                imageVector = e9.d_2.w(),
                contentDescription = "Архивировать",
                tint = MaterialTheme.colorScheme.b
            )
            13 -> Text("Инфо")
            14 -> Text("Инструмент")
            else -> Text("Архивировать объект?")
        }
    }

    companion object {
        val searchPlaceholder = ObjectActionLambda(0)
        val descriptionLabel = ObjectActionLambda(1)
        val descriptionPlaceholder = ObjectActionLambda(2)
        val searchIcon = ObjectActionLambda(3)
        val clearIcon = ObjectActionLambda(4)
        val createObjectIcon = ObjectActionLambda(5)
        val nameLabel = ObjectActionLambda(6)
        val namePlaceholder = ObjectActionLambda(7)
        val addressLabel = ObjectActionLambda(8)
        val addressPlaceholder = ObjectActionLambda(9)
        val closeIcon = ObjectActionLambda(10)
        val floorsAndWindowsIcon = ObjectActionLambda(11)
        val archiveIcon = ObjectActionLambda(12)
        val infoLabel = ObjectActionLambda(13)
        val toolLabel = ObjectActionLambda(14)
        val archiveConfirmText = ObjectActionLambda(15)
    }
}
