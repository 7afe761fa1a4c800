/*
 * Scrollable sheet body for one monthly act: a header with its label, formatted total and status
 * pill, an optional list of items, an info row, an optional hint and a submit button. The two
 * mutable states are shared with ActButtonClick. The Boolean one disables the button and drives
 * its loading label, and the nullable string one is shown as a hint whenever it is set. The button
 * also stays disabled until the act has a present, non-blank id.
 */
package app.wallet.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.acts.ActButtonClick
import app.loading.LoadingButtonLabel
import com.talvitor.work.data.models.WalletActDto
import com.talvitor.work.presentation.screens.wallet.WalletViewModel

@Composable
fun ColumnScope.WalletActSheet(act: WalletActDto, activeAmount: Color, archivedAmount: Color, activeItems: MutableState<String?>, archivedItems: MutableState<Boolean>, walletModel: WalletViewModel, context: Context) {
    // The padding comes before verticalScroll, so it stays outside the scrolling area while long
    // item lists scroll inside it.
    Column(
        modifier = Modifier.padding(horizontal = 16.dp).padding(bottom = 28.dp).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(14.dp)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "Акт · " + act.label,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleLarge
            )
            Text(
                text = formatTotal(act.totalDouble),
                color = WalletAmountColor,
                fontSize = 32.sp,
                fontWeight = FontWeight.Bold
            )
            // A 99 dp corner radius exceeds half the pill's height, so the ends are fully rounded.
            // activeAmount fills the pill and archivedAmount goes to WalletActStatus.
            Surface(
                modifier = Modifier.padding(top = 4.dp),
                shape = RoundedCornerShape(99.dp),
                color = activeAmount
            ) {
                WalletActStatus(act, archivedAmount)
            }
        }
        // With no items, both the section label and its card are skipped; otherwise the label
        // carries the count, so three items show 3.
        if (act.items.isNotEmpty()) {
            sectionLabel("Позиции · " + act.items.size)
            Card(
                shape = RoundedCornerShape(22.dp),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHigh)
            ) {
                WalletActItems(act)
            }
        }
        infoRow(
            "Акт об оказании услуг",
            "Месячный документ для самозанятого: один Акт = одна выплата за месяц. После подписания куратором — оплата через Rocket Work + чек ФНС.",
            a.a_2.x()
        )
        // Reading the value into a local lets the null check smart-cast it to String for hint.
        val name = activeItems.value
        if (name != null) {
            hint(name)
        }
        // Enabled only while no request is running and the act has an id
        val id = act.id
        val enabled = !archivedItems.value && id != null && !id.isBlank()
        // ActButtonClick receives both states and the context, so it can set the running flag and
        // the message shown above the button.
        Button(
            onClick = ActButtonClick(walletModel, act, archivedItems, activeItems, context),
            modifier = Modifier.fillMaxWidth().height(50.dp),
            enabled = enabled,
            shape = RoundedCornerShape(16.dp),
            colors = ButtonDefaults.buttonColors(containerColor = WalletAccentColor)
        ) {
            LoadingButtonLabel(archivedItems)
        }
    }
}
