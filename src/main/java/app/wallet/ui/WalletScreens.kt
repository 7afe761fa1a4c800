package app.wallet.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.talvitor.work.data.models.F3EarningDto
import app.cabinet.AppNavGraph
import androidx.navigation.NavHostController
import androidx.compose.ui.platform.LocalContext
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.derivedStateOf
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardType
import app.theme.getShapes
import com.talvitor.work.data.models.F3AcceptMetersBody
import com.talvitor.work.data.models.WalletActDto
import com.talvitor.work.presentation.screens.wallet.WalletF3ViewModel
import com.talvitor.work.presentation.screens.wallet.WalletViewModel
import java.util.Calendar

// Screen entries of the wallet routes ("wallet", "withdraw", "wallet/acts") and of the payroll
// routes ("wallet/f3…", "wallet/accrue/{cabinetId}"), composed from the pieces of this package.

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun WalletTopBar(navController: NavController, title: String) {
    TopAppBar(
        title = { Text(title, fontWeight = FontWeight.Bold) },
        navigationIcon = { IconButton(onClick = walletNavigationAction(navController, 0), content = EarningLabels.backIcon) },
    )
}

/** "wallet": the balance, a pending request, the way to a withdrawal and the acts, the movements. */
@Composable
fun WalletScreen(navController: NavController, viewModel: WalletViewModel = hiltViewModel()) {
    val state by viewModel.walletStateFlow.collectAsState()
    val role by viewModel.activeRole.collectAsState()
    // Reloads each time the screen is shown again, e.g. after a withdrawal was sent.
    LaunchedEffect(Unit) { viewModel.refreshTransactions() }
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
                val colors = getShapes()
                Card(Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = Color(colors.warningContainer.toULong()))) {
                    PendingRequestCard(colors, wallet!!.pending)
                }
            }
            Button(
                onClick = { navController.navigate("withdraw") },
                modifier = Modifier.fillMaxWidth().height(52.dp),
                shape = RoundedCornerShape(16.dp),
                colors = ButtonDefaults.buttonColors(containerColor = WalletAccent),
                content = WalletActionContent.WITHDRAW,
            )
            OutlinedButton(onClick = walletNavigationAction(navController, 8), modifier = Modifier.fillMaxWidth()) {
                Text("Месячные акты")
            }
            // The payroll (F3) of the installers is kept by a curator or a foreman.
            if (role != null) {
                OutlinedButton(onClick = walletNavigationAction(navController, 7), modifier = Modifier.fillMaxWidth()) {
                    Text("Выплаты и начисления (F3)")
                }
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
    LaunchedEffect(Unit) { viewModel.refreshTransactions() }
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

/** "wallet/acts": the monthly acts of a month ([WalletContent]), month by month; a tap opens the act. */
@Composable
fun WalletActsScreen(navController: NavController, viewModel: WalletViewModel = hiltViewModel()) {
    val state = viewModel.transactionsStateFlow.collectAsState()
    val now = remember { Calendar.getInstance() }
    val year = rememberSaveable { mutableIntStateOf(now.get(Calendar.YEAR)) }
    val month = rememberSaveable { mutableIntStateOf(now.get(Calendar.MONTH) + 1) }
    LaunchedEffect(year.intValue, month.intValue) { viewModel.loadPage(year.intValue, month.intValue) }
    val opened by viewModel.openedAct.collectAsState()
    val context = LocalContext.current
    Scaffold(topBar = { WalletTopBar(navController, "Месячные акты") }) { pad ->
        WalletContent(year, month, state, viewModel, context, pad)
    }
    opened?.let { act -> WalletActDialog(viewModel, act) { viewModel.openedAct.value = null } }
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

/** Month stepper of the payroll screens, [MonthCardContent] in a card. */
@Composable
private fun PeriodRow(year: Int, month: Int, onChange: (Int, Int) -> Unit) {
    Card(Modifier.fillMaxWidth()) {
        MonthCardContent(
            { if (month == 1) onChange(year - 1, 12) else onChange(year, month - 1) },
            { if (month == 12) onChange(year + 1, 1) else onChange(year, month + 1) },
            month, year,
        )
    }
}

/** The installer picker of the earnings and payouts screens ("— выбрать —" until one is chosen). */
@Composable
private fun PersonPicker(viewModel: WalletF3ViewModel, selectedName: String?, year: Int, month: Int) {
    val people by viewModel.curatorsFlow.collectAsState()
    LaunchedEffect(Unit) { viewModel.loadCurators() }
    val open = remember { mutableStateOf(false) }
    Box {
        OutlinedButton(onClick = { open.value = true }, modifier = Modifier.fillMaxWidth()) {
            Text(selectedName ?: "— выбрать —")
        }
        DropdownMenu(expanded = open.value, onDismissRequest = { open.value = false }) {
            people.forEach { p ->
                DropdownMenuItem(text = { Text(p.name) }, onClick = { open.value = false; viewModel.selectPerson(p, year, month) })
            }
        }
    }
}

/** "wallet/f3": the payroll hub of [PayoutsContent]. */
@Composable
fun WalletOverviewScreen(navController: NavController, viewModel: WalletF3ViewModel = hiltViewModel()) {
    val balance = viewModel.settingsStateFlow.collectAsState()
    LaunchedEffect(Unit) { viewModel.reload() }
    Scaffold(topBar = { WalletTopBar(navController, "Выплаты") }) { pad ->
        PayoutsContent(pad, getShapes(), balance, navController)
    }
}

/** "wallet/f3/hour-rates": the global hourly rate and the individual ones ([HourRatesSectionContent]); each can be edited. */
@Composable
fun WalletDetailsScreen(navController: NavController, viewModel: WalletF3ViewModel = hiltViewModel()) {
    val rates = viewModel.loadStateFlow.collectAsState()
    val state by rates
    LaunchedEffect(Unit) { viewModel.loadHourRatesList(); viewModel.loadCurators() }
    val globalText = remember { mutableStateOf("") }
    LaunchedEffect(state.rates?.globalHourRate) { state.rates?.globalHourRate?.let { globalText.value = ErrorStatus.formatAmount(it).removeSuffix(" ₽").replace(" ", "") } }
    val message = remember { mutableStateOf<String?>(null) }
    val adding = remember { mutableStateOf(false) }
    Scaffold(topBar = { WalletTopBar(navController, "Часовая ставка") }) { pad ->
        HourRatesSectionContent(pad, globalText, rates, viewModel, message, adding)
    }
    if (adding.value) HourRateDialog(viewModel, "", "") { adding.value = false }
}

/** Sets one person's own hourly rate ("Индивидуальная ставка ₽/час"). */
@Composable
private fun HourRateDialog(viewModel: WalletF3ViewModel, userId: String, initial: String, onDismiss: () -> Unit) {
    val people by viewModel.curatorsFlow.collectAsState()
    val who = remember { mutableStateOf(userId) }
    val text = remember { mutableStateOf(initial) }
    val error = remember { mutableStateOf<String?>(null) }
    val open = remember { mutableStateOf(false) }
    val rate = text.value.replace(",", ".").toDoubleOrNull()
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Индивидуальная ставка ₽/час") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                Box {
                    OutlinedButton(onClick = { open.value = true }, enabled = userId.isEmpty(), modifier = Modifier.fillMaxWidth()) {
                        Text(people.firstOrNull { it.id == who.value }?.name ?: "— выбрать —")
                    }
                    DropdownMenu(expanded = open.value, onDismissRequest = { open.value = false }) {
                        people.forEach { p -> DropdownMenuItem(text = { Text(p.name) }, onClick = { who.value = p.id; open.value = false }) }
                    }
                }
                OutlinedTextField(value = text.value, onValueChange = { text.value = it }, label = { Text("Ставка") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal), singleLine = true)
                error.value?.let { ErrorMessage(it) }
            }
        },
        confirmButton = {
            Button(onClick = {
                viewModel.saveHourRate(who.value, rate ?: 0.0) { ok, err -> if (ok) onDismiss() else error.value = err }
            }, enabled = who.value.isNotEmpty() && rate != null) { Text("Сохранить") }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Отмена") } },
    )
}

/** An installer's F3 page: the person and the period to pick, then [content] once a person is chosen. */
@Composable
private fun F3PersonPage(navController: NavController, title: String, viewModel: WalletF3ViewModel, userId: String?, userName: String?,
    year: Int, month: Int, content: @Composable ColumnScope.() -> Unit) {
    Scaffold(topBar = { WalletTopBar(navController, title) }) { pad ->
        Column(
            Modifier.padding(pad).fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            PersonPicker(viewModel, userName, year, month)
            PeriodRow(year, month) { y, m ->
                userId?.let { id -> viewModel.selectPerson(WalletPickerUser(id, userName.orEmpty(), "", "installer"), y, m) }
            }
            if (userId == null) Text("Выберите монтажника", color = MaterialTheme.colorScheme.onSurfaceVariant) else content()
        }
    }
}

/**
 * "wallet/f3/earnings": one installer's earnings of a month ([WalletF3Content]): recompute, approve,
 * edit; the cabinets waiting for their meters open the accrual ("wallet/accrue/{cabinetId}").
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WalletHistoryScreen(navController: NavController, viewModel: WalletF3ViewModel = hiltViewModel()) {
    val state = viewModel.walletStateFlow.collectAsState()
    val installers = viewModel.curatorsFlow.collectAsState()
    // Back from an accrual the person picked before is still the view model's.
    val selected = remember { mutableStateOf(state.value.userId?.let { WalletPickerUser(it, state.value.userName.orEmpty(), "", "installer") }) }
    val year = rememberSaveable { mutableIntStateOf(state.value.year) }
    val month = rememberSaveable { mutableIntStateOf(state.value.month) }
    val editing = remember { mutableStateOf<F3EarningDto?>(null) }
    LaunchedEffect(Unit) { viewModel.loadCurators(); viewModel.loadPendingCabinets() }
    LaunchedEffect(selected.value, year.intValue, month.intValue) { UserSelectionCoroutine(selected, year, month, viewModel) }
    val opened by viewModel.openedCabinet.collectAsState()
    LaunchedEffect(opened) {
        opened?.let { id -> viewModel.openedCabinet.value = null; AppNavGraph(navController as NavHostController, 0)(id) }
    }
    Scaffold(topBar = { WalletTopBar(navController, "Начисления") }) { pad ->
        WalletF3Content(getShapes(), installers, selected, year, month, state, viewModel, editing, pad)
    }
    editing.value?.let { earning ->
        val unit = remember(earning) { mutableStateOf(earning.basis) }
        val qty = remember(earning) { mutableStateOf(formatMeters(earning.qty)) }
        val bonus = remember(earning) { mutableStateOf("") }
        val penalty = remember(earning) { mutableStateOf("") }
        val comment = remember(earning) { mutableStateOf("") }
        val error = remember(earning) { mutableStateOf<String?>(null) }
        val saving = remember(earning) { mutableStateOf(false) }
        ModalBottomSheet(onDismissRequest = { editing.value = null }) {
            EarningAdjustSheet({ editing.value = null }, unit, qty, bonus, penalty, comment, error, saving, earning, viewModel)
        }
    }
}

/** "wallet/f3/payouts": one installer's payouts; gather the approved earnings, approve a draft. */
@Composable
fun WalletSettingsScreen(navController: NavController, viewModel: WalletF3ViewModel = hiltViewModel()) {
    val state by viewModel.historyStateFlow.collectAsState()
    val message = remember { mutableStateOf<String?>(null) }
    F3PersonPage(navController, "Выплаты Rocket Work", viewModel, state.userId, state.userName, state.year, state.month) {
        Button(
            onClick = { viewModel.assemblePayout { ok, err -> message.value = if (ok) null else err; if (ok) viewModel.loadTransactions() } },
            modifier = Modifier.fillMaxWidth(), enabled = !state.busy,
            colors = ButtonDefaults.buttonColors(containerColor = WalletAccent),
        ) { Text("Собрать выплату") }
        message.value?.let { ErrorMessage(it) }
        state.error?.let { ErrorMessage(it) }
        Text("Все выплаты · ${state.payouts.size}", fontWeight = FontWeight.SemiBold)
        if (state.payouts.isEmpty() && !state.loading) Text("Выплат пока нет.", color = MaterialTheme.colorScheme.onSurfaceVariant)
        state.payouts.forEach { p ->
            Card(Modifier.fillMaxWidth()) {
                Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Column(Modifier.weight(1f)) {
                            Text(p.getPeriod(), fontWeight = FontWeight.SemiBold)
                            Text(p.getStatusDisplay(), style = MaterialTheme.typography.bodySmall)
                        }
                        Text(ErrorStatus.formatAmount(p.getGross()), fontWeight = FontWeight.Bold)
                    }
                    if (p.status == "draft") {
                        Button(onClick = { viewModel.fetchStatus(p.id) { ok, err -> message.value = if (ok) null else err; if (ok) viewModel.loadTransactions() } }, enabled = !state.busy) {
                            Text("Одобрить выплату")
                        }
                    }
                }
            }
        }
    }
}

/** "wallet/f3/balance": the company account, the low-balance warning, the month's forecast, requisites. */
@Composable
fun WalletInfoScreen(navController: NavController, viewModel: WalletF3ViewModel = hiltViewModel()) {
    val state by viewModel.settingsStateFlow.collectAsState()
    val history by viewModel.historyStateFlow.collectAsState()
    LaunchedEffect(history.year, history.month) { viewModel.reload() }
    Scaffold(topBar = { WalletTopBar(navController, "Счёт компании") }) { pad ->
        Column(
            Modifier.padding(pad).fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            val balance = state.balance
            BalanceHeader(balance, state.loading) {}
            state.error?.let { ErrorMessage(it) }
            val colors = getShapes()
            if (balance != null && balance.isLow) {
                Card(colors = CardDefaults.cardColors(containerColor = Color(colors.warningContainer.toULong()))) { LowBalanceWarningCard(colors) }
            }
            state.forecast?.let { f ->
                Card(Modifier.fillMaxWidth(), content = ForecastCard(f, colors))
            }
            if (balance != null && balance.requisites.isNotEmpty()) {
                SectionTitle("Реквизиты")
                WalletRequisitesCard(balance)
            }
            if (balance != null && !balance.payoutsEnabled) {
                Text(
                    "Rocket Work выключен (PAYOUTS_ENABLED=0). Синхронизация счёта и реальные выплаты недоступны — доступна ручная отметка «выплачено».",
                    style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
    }
}

/** "wallet/accrue/{cabinetId}": accept a cabinet's meters ([AcceptPreviewSheetContent]); every chosen recipient gets meters × rate. */
@Composable
fun CabinetScreen(navController: NavController, cabinetId: String, viewModel: WalletF3ViewModel = hiltViewModel()) {
    val summary = viewModel.summaryStateFlow.collectAsState()
    val ui = remember { derivedStateOf { summary.value ?: F3AcceptPreviewUiState() } }
    LaunchedEffect(cabinetId) { viewModel.loadAcceptPreview(cabinetId) }
    val preview = ui.value.preview
    val autoMeters = preview?.autoMeters
    val useAuto = remember(preview) { mutableStateOf(autoMeters != null) }
    val metersText = remember { mutableStateOf("") }
    val excluded = remember { mutableStateListOf<String>() }
    val note = remember { mutableStateOf("") }
    val ready = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val submitting = remember { mutableStateOf(false) }
    val recipients = preview?.recipients.orEmpty()
    val chosen = recipients.filter { it.userId !in excluded }
    // The measured meters, or the typed ones when the source is "manual".
    val meters = if (useAuto.value) autoMeters else metersText.value.replace(",", ".").toDoubleOrNull()
    val rate = preview?.meterRate ?: 0.0
    val reported = recipients.firstNotNullOfOrNull { it.selfReportMeters }
    Scaffold(topBar = { WalletTopBar(navController, "") }) { pad ->
        Column(Modifier.padding(pad).fillMaxSize()) {
            AcceptPreviewSheetContent(
                preview, autoMeters, recipients, chosen, getShapes(),
                !submitting.value && meters != null && chosen.isNotEmpty(),
                ui, reported, useAuto, metersText, rate, meters, (meters ?: 0.0) * rate, excluded, note, ready, error,
                viewModel, cabinetId, submitting,
            ) { navController.popBackStack() }
        }
    }
}
