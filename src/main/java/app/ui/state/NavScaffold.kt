package app.ui.state

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffold
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScope
import androidx.compose.runtime.Composable
import app.screens2.StateContentLambda

/**
 * A factory role's home: the tab bar (its items added by [onTabSelected], which also stores the
 * chosen tab) and the chosen tab's screen ([content]).
 */
@Composable
internal fun NavScaffold(onTabSelected: (NavigationSuiteScope) -> Unit, content: StateContentLambda) {
    NavigationSuiteScaffold(navigationSuiteItems = { onTabSelected(this) }) {
        content.Content()
    }
}
