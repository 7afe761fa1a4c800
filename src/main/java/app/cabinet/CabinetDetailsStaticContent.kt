package app.cabinet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** The cabinet details' fixed slots under the names its items use: the labels of [CabinetButtonLambda]. */
internal object CabinetDetailsStaticContent {
    val statusSectionTitle: @Composable LazyItemScope.() -> Unit get() = CabinetButtonLambda.STATUS_ITEM
    val errorActionLabel: @Composable RowScope.() -> Unit get() = CabinetButtonLambda.PROBLEM_BUTTON
    val resetStatusLabel: @Composable RowScope.() -> Unit get() = CabinetButtonLambda.RESET_BUTTON
    val submitLabel: @Composable RowScope.() -> Unit get() = CabinetButtonLambda.ACCEPT_BUTTON
}
