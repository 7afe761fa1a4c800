/*
 * Draws one small piece of the route and delivery forms (a text label, a sample value or an icon),
 * picked by an index fixed at construction. The companion object builds one named instance for
 * each index from 0 to 26, and callers pass those instances around as composable content; invoke
 * then switches on the stored index.
 */
package app.driver.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Labels, input hints and icons used by the route and delivery screens; [index] selects which one is drawn.
 */
class RouteFieldContent(val index: Int) {
    @Composable
    operator fun invoke() {
        // The when has no else branch, so an index outside 0 to 26 draws nothing; each listed
        // index draws exactly one Text or Icon.
        when (index) {
            // Index 0 is the longitude sample value, per longitudeHint below, while the latitude
            // sample sits at 15, so index order does not follow the order of fields on screen.
            0 -> Text("37.6173")
            1 -> Text("Время")
            2 -> Text("14:00")
            3 -> Text("Груз")
            4 -> Text("20 подоконников")
            5 -> Text("Контактное лицо")
            6 -> {
                Icon(N.d_2.s(), null)
            }

            7 -> Text("Телефон")
            8 -> {
                Icon(N.h_2.K(), null)
            }

            9 -> Text("Комментарий")
            10 -> Text("Дата (YYYY-MM-DD)")
            11 -> Text("Примечания (необязательно)")
            12 -> {
                Icon(z0.c_2.r(), "Удалить точку", tint = MaterialTheme.colorScheme.error)
            }

            13 -> Text("Адрес")
            14 -> Text("Широта (lat)")
            15 -> Text("55.7558")
            16 -> Text("Долгота (lng)")
            17 -> {
                Icon(N.h_2.K(), "Позвонить")
            }

            18 -> {
                Text("Создать маршрут")
            }

            // Indices 19 and 21 draw the same icon; only 21 carries a content description for
            // accessibility services.
            19 -> Icon(e9.d_2.v(), null)
            20 -> Icon(N.f_2.o(), "Обновить")
            21 -> Icon(e9.d_2.v(), "Создать маршрут")
            22 -> {
                // Indices 8, 17, 22 and 26 all use N.h_2.K() and differ only in description and
                // tint.
                Icon(N.h_2.K(), "Позвонить", tint = MaterialTheme.colorScheme.primary)
            }

            23 -> Text("Маршрут")
            24 -> Icon(z0.c_2.n(), "Назад")
            25 -> Icon(N.h_2.H(), "Открыть в картах")
            26 -> {
                Icon(N.h_2.K(), "Позвонить водителю")
            }

        }
    }

    companion object {
        @JvmField val longitudeHint = RouteFieldContent(0)
        @JvmField val timeLabel = RouteFieldContent(1)
        @JvmField val timeHint = RouteFieldContent(2)
        @JvmField val cargoLabel = RouteFieldContent(3)
        @JvmField val cargoHint = RouteFieldContent(4)
        @JvmField val contactLabel = RouteFieldContent(5)
        @JvmField val contactIcon = RouteFieldContent(6)
        @JvmField val phoneLabel = RouteFieldContent(7)
        @JvmField val phoneIcon = RouteFieldContent(8)
        @JvmField val commentLabel = RouteFieldContent(9)
        @JvmField val dateLabel = RouteFieldContent(10)
        @JvmField val notesLabel = RouteFieldContent(11)
        @JvmField val removePointIcon = RouteFieldContent(12)
        @JvmField val addressLabel = RouteFieldContent(13)
        @JvmField val latitudeLabel = RouteFieldContent(14)
        @JvmField val latitudeHint = RouteFieldContent(15)
        @JvmField val longitudeLabel = RouteFieldContent(16)
        @JvmField val callIcon = RouteFieldContent(17)
        @JvmField val createRouteText = RouteFieldContent(18)
        @JvmField val createRouteIcon = RouteFieldContent(19)
        @JvmField val refreshIcon = RouteFieldContent(20)
        @JvmField val createRouteDescribedIcon = RouteFieldContent(21)
        @JvmField val callTintedIcon = RouteFieldContent(22)
        @JvmField val routeLabel = RouteFieldContent(23)
        @JvmField val backIcon = RouteFieldContent(24)
        @JvmField val openInMapsIcon = RouteFieldContent(25)
        @JvmField val callDriverIcon = RouteFieldContent(26)
    }
}
