package app.wallet.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.talvitor.work.data.models.WalletActDto
import com.talvitor.work.presentation.screens.wallet.WalletViewModel
import java.util.Calendar

// Screen entries of the wallet routes ("wallet", "withdraw", "wallet/acts"), composed from the
// pieces of this package.

private val MONTHS = listOf(
    "Январь", "Февраль", "Март", "Апрель", "Май", "Июнь",
    "Июль", "Август", "Сентябрь", "Октябрь", "Ноябрь", "Декабрь",
)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun WalletTopBar(navController: NavController, title: String) {
    TopAppBar(
        title = { Text(title, fontWeight = FontWeight.Bold) },
        navigationIcon = { IconButton(onClick = { navController.popBackStack() }, content = EarningLabels.backIcon) },
    )
}

/** "wallet": the balance, a pending request, the way to a withdrawal and the acts, the movements. */
@Composable
fun WalletScreen(navController: NavController, viewModel: WalletViewModel = hiltViewModel()) {
    val state by viewModel.walletStateFlow.collectAsState()
    // Reloads each time the screen is shown again, e.g. after a withdrawal was sent.
    LaunchedEffect(Unit) { viewModel.refresh() }
    val wallet = state.wallet
    Scaffold(topBar = { WalletTopBar(navController, "Кошелёк") }) { pad ->
        Column(
            Modifier.padding(pad).fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            state.error?.let { ErrorMessage(it) }
            Card(Modifier.fillMaxWidth(), shape = RoundedCornerShape(20.dp)) {
                WalletCardContent("Доступно", ErrorStatus.formatAmount(wallet?.available ?: 0.0), WalletAccent)
            }
            Row(horizontalArrangement = Arrangement.spacedBy(9.dp)) {
                Card(Modifier.weight(1f)) {
                    WalletCardContent("Баланс", ErrorStatus.formatAmount(wallet?.balance ?: 0.0), MaterialTheme.colorScheme.onSurface)
                }
                Card(Modifier.weight(1f)) {
                    WalletCardContent("Ждёт одобрения", ErrorStatus.formatAmount(wallet?.pending ?: 0.0), MaterialTheme.colorScheme.onSurface)
                }
            }
            if ((wallet?.pending ?: 0.0) > 0.0) {
                Card(Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.tertiaryContainer)) {
                    Column(Modifier.padding(12.dp)) {
                        Text("Запрос на ${ErrorStatus.formatAmount(wallet!!.pending)} ждёт одобрения", fontWeight = FontWeight.SemiBold)
                        Text("Куратор рассмотрит в течение рабочего дня", style = MaterialTheme.typography.bodySmall)
                    }
                }
            }
            Button(
                onClick = { navController.navigate("withdraw") },
                modifier = Modifier.fillMaxWidth().height(52.dp),
                shape = RoundedCornerShape(16.dp),
                colors = ButtonDefaults.buttonColors(containerColor = WalletAccent),
                content = WalletActionContent.WITHDRAW,
            )
            OutlinedButton(onClick = { navController.navigate("wallet/acts") }, modifier = Modifier.fillMaxWidth()) {
                Text("Месячные акты")
            }
            if (state.isLoading && state.transactions.isEmpty()) {
                Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            }
            state.transactions.forEach { tx ->
                Card(Modifier.fillMaxWidth()) {
                    Column(Modifier.padding(12.dp)) {
                        WalletHeaderContent(
                            tx.description ?: tx.type,
                            if (tx.isOutgoing) -tx.amount else tx.amount,
                            !tx.isOutgoing,
                            0L,
                            if (tx.isPending) "ждёт одобрения" else tx.createdAt.orEmpty().take(10),
                        )
                    }
                }
            }
        }
    }
}

/** "withdraw": the withdrawal sheet of [WalletBottomSheetContent] on a screen of its own. */
@Composable
fun WithdrawScreen(navController: NavController, viewModel: WalletViewModel = hiltViewModel()) {
    val state by viewModel.walletStateFlow.collectAsState()
    LaunchedEffect(Unit) { viewModel.refresh() }
    val amount = remember { mutableStateOf("") }
    val error = remember { mutableStateOf<String?>(null) }
    val busy = remember { mutableStateOf(false) }
    Scaffold(topBar = { WalletTopBar(navController, "") }) { pad ->
        Column(Modifier.padding(pad).verticalScroll(rememberScrollState())) {
            WalletBottomSheetContent(
                state.wallet?.paymentMethod,
                amount.value.replace(',', '.').trim().toDoubleOrNull() ?: 0.0,
                state.wallet?.available ?: 0.0,
                amount, error, busy, viewModel, viewModel.userId,
            ) { navController.popBackStack() }
        }
    }
}

/** "wallet/acts": the monthly acts of a month, month by month; a tap opens the act. */
@Composable
fun WalletActsScreen(navController: NavController, viewModel: WalletViewModel = hiltViewModel()) {
    val state by viewModel.transactionsStateFlow.collectAsState()
    val now = remember { Calendar.getInstance() }
    val year = rememberSaveable { mutableIntStateOf(now.get(Calendar.YEAR)) }
    val month = rememberSaveable { mutableIntStateOf(now.get(Calendar.MONTH) + 1) }
    LaunchedEffect(year.intValue, month.intValue) { viewModel.loadPage(year.intValue, month.intValue) }
    val opened = remember { mutableStateOf<WalletActDto?>(null) }
    Scaffold(topBar = { WalletTopBar(navController, "Месячные акты") }) { pad ->
        Column(
            Modifier.padding(pad).fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
                TextButton(onClick = {
                    if (month.intValue == 1) { month.intValue = 12; year.intValue -= 1 } else month.intValue -= 1
                }) { Text("Раньше") }
                Text("${MONTHS[month.intValue - 1]} ${year.intValue}", fontWeight = FontWeight.SemiBold)
                TextButton(onClick = {
                    if (month.intValue == 12) { month.intValue = 1; year.intValue += 1 } else month.intValue += 1
                }) { Text("Позже") }
            }
            state.error?.let { ErrorMessage(it) }
            when {
                state.loading -> Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
                state.acts.isEmpty() -> Text("Нет начислений за этот период", color = MaterialTheme.colorScheme.onSurfaceVariant)
                else -> state.acts.forEach { act ->
                    Card(onClick = { opened.value = act }, modifier = Modifier.fillMaxWidth()) {
                        WithdrawalActCard(MaterialTheme.colorScheme.secondaryContainer, act, MaterialTheme.colorScheme.onSecondaryContainer)
                    }
                }
            }
        }
    }
    opened.value?.let { act -> WalletActDialog(viewModel, act) { opened.value = null } }
}

/** An opened act: its header and its positions, read again from the server by id. */
@Composable
private fun WalletActDialog(viewModel: WalletViewModel, act: WalletActDto, onDismiss: () -> Unit) {
    val detail = remember(act) { mutableStateOf(act) }
    LaunchedEffect(act) {
        val id = act.id
        if (!id.isNullOrBlank()) fetchAct(viewModel, id).onSuccess { detail.value = it }
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text("ОК") } },
        text = {
            Column(Modifier.verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                WithdrawalActCard(MaterialTheme.colorScheme.secondaryContainer, detail.value, MaterialTheme.colorScheme.onSecondaryContainer)
                if (detail.value.items.isNotEmpty()) {
                    Text("Позиции · ${detail.value.items.size}", fontWeight = FontWeight.SemiBold)
                    WalletActItemsCard(detail.value)
                }
            }
        },
    )
}
