/*
 * Renders the payouts hub as one vertically scrolling column. It shows a balance header, a
 * low-funds warning when the balance is flagged low, two titled groups of InfoCards that navigate
 * to "wallet/f3/…" routes, and a closing explanatory note. Balance and loading are read from
 * balanceHolder on each recomposition, so a change to that State redraws the header and the
 * warning. Theme colors in ExtendedColors hold packed values that are turned into Color through
 * toULong.
 */
package app.wallet.ui

import androidx.compose.ui.graphics.Color
import app.theme.ExtendedColors
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccessTime
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.CreditCard
import androidx.compose.material.icons.filled.Send
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

/**
 * Хаб выплат: баланс компании, предупреждение о нехватке средств,
 * ссылки на «Ставка» / «Начисления» / «Выплаты» / «Счёт» и описание расчёта.
 */
@Composable
fun PayoutsContent(
    pad: PaddingValues,
    payout: ExtendedColors,
    balanceHolder: State<F3BalanceUiState>,
    navController: NavController
) {
    // padding(pad) comes before verticalScroll, so the outer insets stay fixed. padding(16.dp)
    // comes after it, so it belongs to the scrolled content and moves with it.
    Column(
        modifier = Modifier
            .padding(pad)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp)
    ) {
        // Tapping the header opens the same "wallet/f3/balance" route as the account card below.
        BalanceHeader(
            balance = balanceHolder.value.balance,
            loading = balanceHolder.value.loading,
            onClick = { navController.navigate("wallet/f3/balance") }
        )
        // Reading balanceHolder.value here subscribes this composable to the state. A new balance
        // object re-evaluates the warning below.
        val balance = balanceHolder.value.balance
        // The result is true only when a balance exists and its isLow is true. A null balance, for
        // example before loading finishes, gives false, so no warning is shown.
        val showWarning = balance?.let { it.isLow } == true
        if (showWarning && balance != null) {
            // The warning card takes its background from warningContainer and its icon and text
            // from warning, so both follow the ExtendedColors palette.
            Card(
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(containerColor = Color(payout.warningContainer.toULong()))
            ) {
                Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        imageVector = Icons.Default.Warning,
                        contentDescription = null,
                        tint = Color(payout.warning.toULong()),
                        modifier = Modifier.size(26.dp)
                    )
                    Spacer(Modifier.size(8.dp))
                    Text(
                        "Заканчиваются средства под выплаты",
                        fontWeight = FontWeight.Bold,
                        color = Color(payout.warning.toULong())
                    )
                }
            }
        }
        SectionTitle("Начисления")
        InfoCard(
            accent = InfoAccent,
            icon = Icons.Default.ArrowDropDown,
            title = "Ставка ₽/час",
            description = "Глобальная + индивидуальные (расчёт по часам)",
            onClick = { navController.navigate("wallet/f3/hour-rates") }
        )
        InfoCard(
            accent = InfoAccent,
            icon = Icons.Default.AccessTime,
            title = "Начисления по человеку",
            description = "Часы/метры за месяц: пересчёт, правка, одобрение",
            onClick = { navController.navigate("wallet/f3/earnings") }
        )
        SectionTitle("Выплаты")
        // This card is the only one that uses a palette color (success) as its accent. The others
        // use the shared InfoAccent or WarningAccent values.
        InfoCard(
            accent = Color(payout.success.toULong()),
            icon = Icons.Default.Send,
            title = "Выплаты Rocket Work",
            description = "Собрать → одобрить → выплата + чек ФНС (брутто − налог − комиссия)",
            onClick = { navController.navigate("wallet/f3/payouts") }
        )
        // This card goes to the same "wallet/f3/balance" route as the header, so both open one
        // screen.
        InfoCard(
            accent = WarningAccent,
            icon = Icons.Default.CreditCard,
            title = "Счёт компании · прогноз",
            description = "Остаток · «нужно X / на счету Y»",
            onClick = { navController.navigate("wallet/f3/balance") }
        )
        // The three literals are joined with + into a single paragraph in small muted type. It
        // explains how hours, meters, bonuses, fines, tax and commission are applied.
        Text(
            "Куратор выбирает формат дня (часы/метры). Часы — по сменам с одобренным фото. " +
                "Метры — при приёмке кабинета. Бонус добавляется в выплату и чек, штраф вычитается до суммы. " +
                "Налог НПД и комиссия посредника — за счёт монтажника.",
            modifier = Modifier.padding(top = 4.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
    }
}
