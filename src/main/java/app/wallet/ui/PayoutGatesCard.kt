/*
 * Renders a warning block that explains why a payout cannot be paid out. A heading row holds a
 * block icon and a fixed label, and below it is one bulleted line for each entry in the payout's
 * gates list. The icon and every text share the onWarningContainer colour from the extended theme
 * colours. That colour is turned into a Compose Color by passing its toULong value to the
 * packed-value constructor.
 */
package app.wallet.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Block
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.ExtendedColors
import com.talvitor.work.data.models.F3PayoutDto

/**
 * Declared as a ColumnScope extension, so callers must invoke it from inside a Column's content.
 */
@Composable
fun ColumnScope.PayoutGatesCard(
    payout: F3PayoutDto,
    colors: ExtendedColors,
) {
    Column(
        modifier = Modifier.padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(5.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is decorative: a null contentDescription makes accessibility services skip
            // it and leaves the heading text to carry the meaning.
            Icon(
                Icons.Filled.Block,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = Color(colors.onWarningContainer.toULong()),
            )
            Spacer(modifier = Modifier.width(8.dp))
            // The heading is bold so it stands apart from the smaller bodySmall gate lines below
            // it.
            Text(
                text = "Нельзя выплатить — проверки:",
                color = Color(colors.onWarningContainer.toULong()),
                fontWeight = FontWeight.Bold
            )
        }
        // Gates print in list order, each turned into text by string interpolation after a bullet;
        // an empty list leaves only the heading row.
        payout.gates.forEach { gate ->
            Text(
                text = "• $gate",
                color = Color(colors.onWarningContainer.toULong()),
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
