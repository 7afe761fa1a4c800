/*
 * Provides the analytics screen's small fixed composables as one class that switches on id: the
 * title, the back icon, the week and month chip labels, and check icons. Each is held as a shared
 * companion instance. Ids 0 to 4 have their own branches and any other id draws the check icon, so
 * ids 3 and 5 render the same thing.
 */
package curator.analytics.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.util.ComposeUiHelpers
import kotlin.jvm.internal.Lambda

/**
 * Arity 2 matches the Composer and Int parameters, and no branch reads either of them.
 */
class AnalyticsSingletons(arity: Int, val id: Int) : Lambda<Unit>(arity), Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int): Unit = when (id) {
        0 -> {
            Text(
                text = "Аналитика",
            )
        }
        1 -> {
            Icon(
                imageVector = arrowBackIcon(),
                contentDescription = "Назад",
            )
        }
        2 -> {
            Text(
                text = "Неделя",
            )
        }
        3 -> {
            // A null content description marks the check as decorative, since the chip's label
            // already names the period.
            Icon(
                imageVector = ComposeUiHelpers.checkIcon,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
            )
        }
        4 -> {
            Text(
                text = "Месяц",
            )
        }
        else -> {
            Icon(
                imageVector = ComposeUiHelpers.checkIcon,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
            )
        }
    }

    companion object {
        val TITLE: AnalyticsSingletons = AnalyticsSingletons(2, 0)

        val BACK_BUTTON: AnalyticsSingletons = AnalyticsSingletons(2, 1)

        val WEEK_LABEL: AnalyticsSingletons = AnalyticsSingletons(2, 2)

        val TOOLBAR: AnalyticsSingletons = AnalyticsSingletons(2, 3)

        val MONTH_LABEL: AnalyticsSingletons = AnalyticsSingletons(2, 4)

        val FALLBACK_TOOLBAR: AnalyticsSingletons = AnalyticsSingletons(2, 5)
    }
}
