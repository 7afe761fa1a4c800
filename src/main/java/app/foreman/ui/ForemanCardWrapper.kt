/*
 * Wraps content in a padded column inside either a Material card or a flat surface, both filled
 * with the given container colour. The caller's modifier goes on the outer container and
 * contentPadding on the inner column.
 */
package app.foreman.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

@Composable
fun ForemanCardWrapper(
    enabled: Boolean,
    contentPadding: Dp,
    containerColor: Color,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    // enabled only picks the container (Card with card colours, or Surface); padding and content
    // are identical in both branches.
    if (enabled) {
        Card(
            modifier = modifier,
            colors = CardDefaults.cardColors(containerColor = containerColor),
        ) {
            Column(
                modifier =
                    Modifier.padding(
                        contentPadding,
                    ),
            ) {
                content()
            }
        }
    } else {
        Surface(
            modifier = modifier,
            color = containerColor,
        ) {
            Column(
                modifier =
                    Modifier.padding(
                        contentPadding,
                    ),
            ) {
                content()
            }
        }
    }
}
