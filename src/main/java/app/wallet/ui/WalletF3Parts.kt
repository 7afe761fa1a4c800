package app.wallet.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvitor.work.data.models.F3CompanyBalanceDto

/** Accent of the payroll hub's accrual cards. */
val InfoAccent: Color = Color(0xFF1E88E5)

/** Accent of the payroll hub's company-account card. */
val WarningAccent: Color = Color(0xFFF9A825)

/** A section's small bold heading. */
@Composable
fun SectionTitle(title: String) {
    Text(title, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleSmall, modifier = Modifier.padding(top = 4.dp))
}

/** The company account's balance at the top of the payroll hub; a spinner until it loads. */
@Composable
fun BalanceHeader(balance: F3CompanyBalanceDto?, loading: Boolean, onClick: () -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        shape = RoundedCornerShape(22.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHigh),
    ) {
        Column(Modifier.padding(16.dp)) {
            Text("Счёт компании", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelMedium)
            if (balance == null && loading) CircularProgressIndicator()
            else Text(ErrorStatus.formatAmount(balance?.balance ?: 0.0), fontSize = 28.sp, fontWeight = FontWeight.Bold)
        }
    }
}

/** The month's name in the nominative, "Январь" for 1. */
internal fun monthName(month: Int): String = com.talvitor.work.data.models.WalletActDto.RU_MONTHS[(month - 1).coerceIn(0, 11)]

/** A label and an amount on one line; [bold] and [color] mark an outcome such as a shortfall. */
@Composable
internal fun ValueRow(label: String, amount: Double, bold: Boolean, color: Color = Color.Unspecified) {
    androidx.compose.foundation.layout.Row {
        Text(label, modifier = Modifier.weight(1f), color = color)
        Text(ErrorStatus.formatAmount(amount), fontWeight = if (bold) FontWeight.Bold else FontWeight.SemiBold, color = color)
    }
}
