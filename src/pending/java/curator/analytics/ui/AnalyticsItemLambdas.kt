/*
 * Holds four composable bodies in one class that picks what to draw by id, each kept as a shared
 * companion instance so callers pass a prebuilt object. Id 0 draws a centered gray message for an
 * empty period, 1 a centered progress spinner, 2 the retry button's label text, and any other id a
 * 16dp spacer.
 */
package curator.analytics.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import kotlin.jvm.internal.Lambda

/**
 * The invoke signature takes three parameters, so every companion instance passes arity 3 to
 * Lambda; no branch reads the first parameter.
 */
class AnalyticsItemLambdas(arity: Int, val id: Int) : Lambda<Unit>(arity), Function3<Any, Composer, Int, Unit> {
    override fun invoke(p1: Any, p2: Composer, p3: Int): Unit {
        when (id) {
            0 -> {
                // The empty-message and progress branches both use a full-width 200dp box, so
                // switching between them keeps the same height.
                Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(200.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = "Нет данных за выбранный период",
                            color = Color.Gray,
                            style = MaterialTheme.typography.bodyLarge,
                        )
                    }
            }
            1 -> {
                Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(200.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        CircularProgressIndicator(
                            color = AppColors.ProgressColor,
                        )
                    }
            }
            2 -> {
                Text(
                    text = "Повторить",
                )
            }
            else -> {
                Spacer(
                        modifier = Modifier.height(16.dp),
                    )
            }
        }
    }

    companion object {
        val EMPTY_MESSAGE: AnalyticsItemLambdas = AnalyticsItemLambdas(3, 0)

        val PROGRESS: AnalyticsItemLambdas = AnalyticsItemLambdas(3, 1)

        val RETRY_BUTTON: AnalyticsItemLambdas = AnalyticsItemLambdas(3, 2)

        /**
         * Any id above 2 falls into the else branch, so 3 gives the spacer.
         */
        val ITEM_PLACEHOLDER: AnalyticsItemLambdas = AnalyticsItemLambdas(3, 3)
    }
}
