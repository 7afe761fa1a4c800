package app.ui.lists2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.talvitor.actions.ButtonScope
import app.icons.FabIcons
import app.lambda.Icon
import app.lambda.Text
import app.navigation.AppNavigator

object CreateTicketFabContent {
    @Composable
    operator fun ButtonScope.invoke() {
        // The description is null because the text label next to the icon already names the
        // action.
        Icon(
            imageVector = FabIcons.addIcon(),
            contentDescription = null
        )
        AppNavigator.Spacer(modifier = androidx.compose.foundation.layout.d_2.s(Modifier, 8f))
        Text(text = "Создать тикет")
    }
}
