/*
 * Maps a fixed integer id to one piece of composable UI and exposes one shared instance per id
 * through the companion object, so a caller passes, say, buttonTake as the content slot of a
 * button, tab or list item. When that slot is composed, invoke switches on id and emits text, an
 * icon with text, a section title or a coloured brigade label into whatever layout the caller
 * supplies. An instance holds nothing but its immutable id, so the same object is reused across
 * screens and recompositions.
 */
package app.screens2

import M2.x_2
import Q.O0_2
import V0.B_2
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.s
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.components.sectionTitle
import e9.d_2

// Shared composable content for buttons, tabs and list section headers; the id picks which one is drawn.
internal class ScreenContentLambda(private val id: Int) : @Composable (Any) -> Unit {
  @Composable
  public override fun invoke(scope: Any): Unit {
    // Ids 0 to 24 each have their own branch; any other id, including the 25 used by buttonReturn
    // and any negative value, falls through to else.
    when(id)  { 
      0 -> {
        // A null contentDescription gives accessibility services no label for the icon, so the
        // text emitted after it is what gets announced.
        Icon(d_2.v(), null)
        // The spacer is emitted between the icon and the label, so it separates them in the
        // caller's row.
        Spacer(Modifier.s(8.dp))
        androidx.compose.material3.Text("Создать")
      }
      1 -> {
        androidx.compose.material3.Text("Повторить")
      }
      2 -> {
        androidx.compose.material3.Text("Мои задачи", Modifier.padding(12.dp))
      }
      3 -> {
        androidx.compose.material3.Text("Свободные", Modifier.padding(12.dp))
      }
      4 -> {
        androidx.compose.material3.Text("Взять")
      }
      5 -> {
        androidx.compose.material3.Text("Готово")
      }
      6 -> {
        val tmp0 = Modifier
        // Reading current on a composition local is only allowed during composition, which is why
        // it happens inside invoke.
        val tmp1 = O0_2.a.current.s
        // In material3 Text the third and fourth positional parameters are color and fontSize, so
        // tmp1 sets the colour and the text is drawn at 13 sp with 8 dp below it.
        androidx.compose.material3.Text("Выберите причину — она будет видна Старшему и Начальнику. Время простоя считается отдельно.", tmp0.padding(bottom = 8.dp), tmp1, 13.sp)
      }
      7 -> {
        sectionTitle("Партии")
      }
      8 -> {
        sectionTitle("Бригады и рабочие")
      }
      9 -> {
        sectionTitle("Время сегодня")
      }
      10 -> {
        sectionTitle("Бригады фабрики")
      }
      11 -> {
        // Each brigade label gets its colour as a packed ARGB Long, which Color unpacks into its
        // channels.
        BrigadeLabelText("⚠ В ПРОСТОЕ — требуют внимания", Color(4293870660))
      }
      12 -> {
        BrigadeLabelText("⏸ НА ПЕРЕРЫВЕ", Color(4294688548))
      }
      13 -> {
        BrigadeLabelText("🟢 РАБОТАЮТ", Color(4279286145))
      }
      14 -> {
        BrigadeLabelText("⚫ НЕ НА СМЕНЕ", Color(4287931320))
      }
      15 -> {
        androidx.compose.material3.Text("Заявки", Modifier.padding(12.dp))
      }
      16 -> {
        androidx.compose.material3.Text("Склад", Modifier.padding(12.dp))
      }
      17 -> {
        androidx.compose.material3.Text("Заказать")
      }
      18 -> {
        androidx.compose.material3.Text("Доставлено")
      }
      19 -> {
        androidx.compose.material3.Text("Повторить отправку")
      }
      20 -> {
        androidx.compose.material3.Text("Очередь действий")
      }
      21 -> {
        // This draws the same text as id 1, but under a separate id and companion field,
        // textButtonRepeat rather than buttonRepeat.
        androidx.compose.material3.Text("Повторить")
      }
      22 -> {
        Icon(x_2.v(), null)
        Spacer(Modifier.s(8.dp))
        // Unlike id 0, this label also sets a fontWeight.
        androidx.compose.material3.Text("История смен", fontWeight = B_2.B)
      }
      23 -> {
        androidx.compose.material3.Text("Закрыть смену")
      }
      24 -> {
        // This is the only branch that sets an explicit fontSize besides the 13 sp hint in branch
        // 6.
        androidx.compose.material3.Text("Старт смены", fontSize = 16.sp, fontWeight = B_2.C)
      }
      else -> {
        androidx.compose.material3.Text("Вернуться")
      }
    }
  }

  public companion object {
    @JvmField
    public val fabContent: ScreenContentLambda = ScreenContentLambda(0)

    @JvmField
    public val buttonRepeat: ScreenContentLambda = ScreenContentLambda(1)

    @JvmField
    public val tabFirst: ScreenContentLambda = ScreenContentLambda(2)

    @JvmField
    public val tabSecond: ScreenContentLambda = ScreenContentLambda(3)

    @JvmField
    public val buttonTake: ScreenContentLambda = ScreenContentLambda(4)

    @JvmField
    public val buttonReady: ScreenContentLambda = ScreenContentLambda(5)

    @JvmField
    public val lazyItemTasks: ScreenContentLambda = ScreenContentLambda(6)

    @JvmField
    public val lazyItemParties: ScreenContentLambda = ScreenContentLambda(7)

    @JvmField
    public val lazyItemBrigades: ScreenContentLambda = ScreenContentLambda(8)

    @JvmField
    public val lazyItemTime: ScreenContentLambda = ScreenContentLambda(9)

    @JvmField
    public val lazyItemFactoryBrigades: ScreenContentLambda = ScreenContentLambda(10)

    @JvmField
    public val lazyItemWarning: ScreenContentLambda = ScreenContentLambda(11)

    @JvmField
    public val lazyItemPaused: ScreenContentLambda = ScreenContentLambda(12)

    @JvmField
    public val lazyItemWorking: ScreenContentLambda = ScreenContentLambda(13)

    @JvmField
    public val lazyItemNotOnShift: ScreenContentLambda = ScreenContentLambda(14)

    @JvmField
    public val tabRequests: ScreenContentLambda = ScreenContentLambda(15)

    @JvmField
    public val tabWarehouse: ScreenContentLambda = ScreenContentLambda(16)

    @JvmField
    public val outlinedButtonOrder: ScreenContentLambda = ScreenContentLambda(17)

    @JvmField
    public val buttonDelivered: ScreenContentLambda = ScreenContentLambda(18)

    @JvmField
    public val textButtonRepeatSend: ScreenContentLambda = ScreenContentLambda(19)

    @JvmField
    public val textButtonQueue: ScreenContentLambda = ScreenContentLambda(20)

    @JvmField
    public val textButtonRepeat: ScreenContentLambda = ScreenContentLambda(21)

    @JvmField
    public val outlinedButtonShiftHistory: ScreenContentLambda = ScreenContentLambda(22)

    @JvmField
    public val buttonCloseShift: ScreenContentLambda = ScreenContentLambda(23)

    @JvmField
    public val buttonStartShift: ScreenContentLambda = ScreenContentLambda(24)

    /**
     * Id 25 has no branch of its own, so this instance renders through the else case.
     */
    @JvmField
    public val buttonReturn: ScreenContentLambda = ScreenContentLambda(25)
  }
}
