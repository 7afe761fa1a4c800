package app.buttons

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.talvitor.work.data.models.CuratorWithdrawalDto

/** The main button of a withdrawal: approve it, or mark it paid once approved. */
@Composable
fun WithdrawalButtonLabel(withdrawal: CuratorWithdrawalDto) {
    Text(if (withdrawal.status == "approved") "Отметить выплаченным" else "Одобрить")
}
