/*
 * Supplies small fixed pieces of composable content for the tool screens, one per variant number:
 * text labels such as a comment hint, status words and screen titles, or icons with or without a
 * content description.
 */
package app.tools.ui2

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

class ToolScreenLambda(private val variant: Int) : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // Inputs unchanged and skipping allowed: keep the previous content
        if ((changed and 11) == 2 && composer.skipping) {
            // The composer must be moved past this group's recorded content before returning, or
            // that content would not be kept.
            composer.skipToGroupEnd()
            return
        }
        // Variants 7 and 10 draw the same back icon, 4 and 12 show the same label, and 3, 13 and
        // the default share one icon source; any value outside 0 to 15 gets the default request
        // icon.
        when (variant) {
            0 -> Text("Комментарий")
            1 -> Text("Кто, куда, для какой работы…")
            // A null content description keeps accessibility services from announcing the icon.
            2 -> Icon(N.h_2.M(), contentDescription = null)
            3 -> Icon(e9.d_2.v(), contentDescription = null)
            4 -> Text("Передача")
            5 -> Text("занят")
            6 -> Text("свободен")
            7 -> Icon(z0.c_2.n(), contentDescription = "Назад")
            8 -> Text("Фактическое количество (необязательно)")
            9 -> Text("Инструменты")
            10 -> Icon(z0.c_2.n(), contentDescription = "Назад")
            11 -> Icon(N.f_2.o(), contentDescription = "Обновить")
            12 -> Text("Передача")
            13 -> Icon(e9.d_2.v(), contentDescription = null)
            14 -> Text("Мои инструменты")
            15 -> Icon(N.f_2.i(), contentDescription = "Передачи инструмента")
            else -> Icon(e9.d_2.v(), contentDescription = "Запросить инструмент")
        }
    }

    /**
     * Holds seventeen prebuilt instances, one for each variant from 0 to 16; variant16 reaches the
     * default branch.
     */
    companion object {
        val variant0 = ToolScreenLambda(0)
        val variant1 = ToolScreenLambda(1)
        val variant2 = ToolScreenLambda(2)
        val variant3 = ToolScreenLambda(3)
        val variant4 = ToolScreenLambda(4)
        val variant5 = ToolScreenLambda(5)
        val variant6 = ToolScreenLambda(6)
        val variant7 = ToolScreenLambda(7)
        val variant8 = ToolScreenLambda(8)
        val variant9 = ToolScreenLambda(9)
        val variant10 = ToolScreenLambda(10)
        val variant11 = ToolScreenLambda(11)
        val variant12 = ToolScreenLambda(12)
        val variant13 = ToolScreenLambda(13)
        val variant14 = ToolScreenLambda(14)
        val variant15 = ToolScreenLambda(15)
        val variant16 = ToolScreenLambda(16)
    }
}
