/*
 * Supplies the text label for retry and refresh buttons, chosen by the index fixed at
 * construction. Only index 1 shows "Обновить". Indices 0, 2, 3 and any other value show
 * "Повторить".
 */
package app.action

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Содержимое кнопок «Повторить» и «Обновить».
 * Вариант содержимого выбирается по [caseIndex].
 */
class ButtonLambda(private val caseIndex: Int) {

    @Composable
    operator fun invoke(scope: RowScope) {
        // Three branches plus else produce the same retry label. Changing one of them affects only
        // the instance that uses that index.
        when (caseIndex) {
            0 -> {
                Text("Повторить")
            }
            1 -> {
                Text("Обновить")
            }
            2 -> {
                Text("Повторить")
            }
            else -> {
                Text("Повторить")
            }
        }
    }

    /**
     * Four ready instances cover indices 0 to 3.
     */
    companion object {
        val retryButton = ButtonLambda(0)
        val refreshTextButton = ButtonLambda(1)
        val retryTextButton = ButtonLambda(2)
        val retryButtonAlternate = ButtonLambda(3)
    }
}
