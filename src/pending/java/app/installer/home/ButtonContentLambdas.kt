/*
 * Keeps button and list-item slot bodies as singleton composable lambdas, created once and
 * reusable as content for Compose buttons (RowScope receiver) or lazy list items (LazyItemScope
 * receiver).
 */
package app.installer.home

import Q.O0_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object ButtonContentLambdas {
    val repeatButtonContent: @Composable RowScope.() -> Unit = { Text("Повторить") }
    /**
     * Takes LazyItemScope as its receiver, so it fits a lazy list item slot rather than a button
     * row.
     */
    val lazyItemContent: @Composable LazyItemScope.() -> Unit = { CircularProgressIndicatorStub() }
    val closeButtonContent: @Composable RowScope.() -> Unit = { Text("Закрыть") }
    val startSimpleButtonContent: @Composable RowScope.() -> Unit = { Text("Начать простой") }
    val cancelButtonContent: @Composable RowScope.() -> Unit = { Text("Отмена") }
    /**
     * Only this label sets a color, which is read from O0_2.a.current.w while composing.
     */
    val finishButtonContent: @Composable RowScope.() -> Unit = { Text("Завершить", color = O0_2.a.current.w) }
    val cancelAltButtonContent: @Composable RowScope.() -> Unit = { Text("Отмена") }
    val sendNowButtonContent: @Composable RowScope.() -> Unit = { Text("Отправить сейчас") }
}
