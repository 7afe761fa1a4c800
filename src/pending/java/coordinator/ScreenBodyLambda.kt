/*
 * Draws one fixed piece of coordinator-screen UI, either a Russian text label or an icon, chosen
 * by the integer key given at construction. Invoking an instance inside a composition emits only
 * the element mapped to its key, so one class can stand in for many separate content lambdas. Keys
 * 0 through 28 each have their own branch.
 */
package coordinator

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Labels and icons of the coordinator screens; [`$key`] selects which one is drawn. */
public class ScreenBodyLambda(
  @JvmField public val `$key`: Int,
) {
  @Composable
  public operator fun invoke() {
    // The branches are listed out of numeric order, but each key value appears only once, so their
    // order never changes which one runs.
    when (`$key`) {
      0 -> {
        // Only this label is capped at one line; the same text under key 13 may wrap.
        Text("Профиль", maxLines = 1)
      }
      1 -> {
        Text("Объект")
      }
      28 -> {
        Text("Изменить статус объекта")
      }
      27 -> {
        // This is the only icon with padding and an explicit tint, whose color is built by passing
        // a stored number, converted to ULong, as Color's raw value.
        Icon(z0.c_2.r(), contentDescription = null, modifier = Modifier.padding(2.dp), tint = Color(p0.u_2.f.toULong()))
      }
      26 -> {
        Text("Содержание отчёта")
      }
      25 -> {
        Text("Новый отчёт")
      }
      24 -> {
        Icon(N.f_2.i(), contentDescription = "Передачи инструмента")
      }
      23 -> {
        Text("Описание")
      }
      22 -> {
        Text("Название")
      }
      21 -> {
        Text("Новая задача")
      }
      20 -> {
        Icon(N.h_2.G(), contentDescription = "Заявка на доставку")
      }
      19 -> {
        Text("Укажите причину")
      }
      18 -> {
        Text("Отклонить фото")
      }
      17 -> {
        Icon(N.g_2.r(), contentDescription = "Партии")
      }
      16 -> {
        Icon(z3.q.a(), contentDescription = "Этажи / окна")
      }
      15 -> {
        Text("Удалить объект?")
      }
      14 -> {
        // Icons with a null content description are treated as decorative by accessibility
        // services, while those given text are announced.
        Icon(N.d_2.s(), contentDescription = null, modifier = Modifier.size(18.dp))
      }
      13 -> {
        Text("Профиль")
      }
      12 -> {
        Icon(e9.d_2.A(), contentDescription = null, modifier = Modifier.size(18.dp))
      }
      11 -> {
        Text("Чат")
      }
      10 -> {
        Icon(M2.x_2.v(), contentDescription = null, modifier = Modifier.size(18.dp))
      }
      9 -> {
        Text("Отчёты")
      }
      8 -> {
        Icon(z4.l_2.c(), contentDescription = null, modifier = Modifier.size(18.dp))
      }
      7 -> {
        Icon(k1.e_2.M(), contentDescription = "История объекта")
      }
      6 -> {
        Text("Команда")
      }
      5 -> {
        Icon(k1.e_2.D(), contentDescription = null, modifier = Modifier.size(18.dp))
      }
      4 -> {
        Text("Задачи")
      }
      3 -> {
        Text("Фото")
      }
      2 -> {
        Icon(M2.x_2.r(), contentDescription = null, modifier = Modifier.size(18.dp))
      }
      else -> {
        // Any key outside 0 to 28, including a negative one, draws the settings icon rather than
        // failing.
        Icon(N.d_2.v(), contentDescription = "Настройки")
      }
    }
  }
}
