/*
 * Lists a company's requisites as label–value rows inside one card, in the order the map's entries
 * iterate.
 */
package app.wallet.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.talvitor.work.data.models.F3CompanyBalanceDto

@Composable
fun WalletRequisitesCard(company: F3CompanyBalanceDto) {

    Card(modifier = Modifier, ){
        Column {
            // A divider goes before each row except the first, so n entries produce n − 1
            // dividers. An empty map gives an empty card.
            company.requisites.entries.forEachIndexed { index, (key, value) ->
                if (index > 0) {
                    HorizontalDivider(Modifier.padding(start = 16.dp))
                }
                Row(
                    Modifier.fillMaxWidth().padding(14.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The label takes the remaining width with weight 1f, pushing the value to the
                    // right edge, where it is end-aligned if it wraps.
                    Text(
                        key,
                        Modifier.weight(1f),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                    Text(text = value, fontWeight = FontWeight.Medium, textAlign = TextAlign.End)
                }
            }
        }
    }
}
