package app.ui.users

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/** The fixed parts of the role selection sheet, shared as slot contents. */
object LazyListComposables {
    /** The top bar's title ("Выбор роли"). */
    val topBarTitle: @Composable () -> Unit = { RoleSelectionSheetLambda.titleLambda() }

    /** The continue button's label and arrow. */
    val continueButtonContent: @Composable RowScope.() -> Unit = { RoleSelectionItemsLambda.continueButton(this) }
}
