/*
 * Draws the wallet screen for one selected month. At the top is a row that steps through months by
 * writing to the year and month states. Below it come an optional error, a summary of the act
 * count and the monthly total, and then a spinner, an empty-period message or one row per act.
 * Each act row hands its act and the view model to a separate helper for every action. The
 * composable reads the state values it is given and mutates only the year and month states.
 */
package app.wallet.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import android.content.Context
import com.talvitor.work.presentation.screens.wallet.WalletViewModel

@Composable
fun WalletContent(
    yearState: MutableState<Int>,
    monthState: MutableState<Int>,
    walletState: State<CuratorActsUiState>,
    model: WalletViewModel,
    context: Context,
    pad: PaddingValues,
) {
    // Reading the three states here subscribes this composable to them, so a new period or new
    // acts cause it to redraw.
    val year = yearState.value
    val month = monthState.value
    val st = walletState.value

    Column(
        modifier = Modifier
            .padding(pad)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Steps the selected month back, rolling over into the previous year.
        val onPrevious: () -> Unit = remember {
            {
                // The remembered lambda keeps no month of its own and reads the state each time it
                // runs, so repeated taps keep stepping back. For example, month 1 becomes 12 and
                // the year drops by one, while month 5 simply becomes 4.
                if (monthState.value == 1) {
                    monthState.value = 12
                    yearState.value -= 1
                } else {
                    monthState.value -= 1
                }
            }
        }
        // Steps the selected month forward, rolling over into the next year.
        val onNext: () -> Unit = remember {
            {
                // Month 12 wraps to 1 and the year grows by one; any other month just adds one, so
                // 7 becomes 8.
                if (monthState.value == 12) {
                    monthState.value = 1
                    yearState.value += 1
                } else {
                    monthState.value += 1
                }
            }
        }
        PairedActionRow(year, month, onPrevious, onNext)
        // This draws something only when the state holds an error message; a null error adds
        // nothing to the column.
        st.error?.let { DriverRepository(it) }
        // The total is the sum of every act's totalDouble; with no acts it is 0.0, so the summary
        // still shows a zero sum while loading or after an error.
        val totalAll = st.acts.sumOf { it.totalDouble }
        Row(
            horizontalArrangement = Arrangement.spacedBy(9.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Both cards use weight 1, so they split the row width evenly.
            LabeledText("Актов", st.acts.size.toString(), ErrorStatus, Modifier.weight(1f))
            LabeledText("Сумма за месяц", formatMoney(totalAll), AppColorsLocal.current.accent, Modifier.weight(1f))
        }
        when {
            // Loading is checked first, so the spinner replaces the list even while earlier acts
            // are still held in the state.
            st.loading -> Box(
                Modifier.fillMaxWidth().padding(top = 40.dp),
                contentAlignment = Alignment.Center,
            ) { CircularProgressIndicator() }

            // This branch appears only when loading has finished and the list is empty, including
            // after a failed load.
            st.acts.isEmpty() -> Column(
                modifier = Modifier.fillMaxWidth().padding(top = 40.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Icon(
                    imageVector = emptyStateIcon(),
                    contentDescription = null,
                    modifier = Modifier.size(40.dp),
                    tint = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                Text(
                    "Нет начислений за этот период",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                )
            }

            else -> {
                SectionHeader("Акты по людям · ${st.acts.size}")
                // A row shows its busy or reassigning marker only when its user id or act id
                // matches the id stored in the state. Each click passes the act and the model,
                // plus the context for viewing a file, to a separate helper.
                st.acts.forEach { act ->
                    WalletActRow(
                        act = act,
                        busy = st.busyUserId == act.userId,
                        reassigning = st.busyActId == act.id,
                        onReassign = { walletActRow(model, act) },
                        onDelete = { suppressDeleteActs(act, model) },
                        onSign = { signAct(act, model) },
                        onViewFile = { HelpCardContent(act, model, context) },
                    )
                }
                // This explanatory note appears only under a non-empty list, never with the
                // spinner or the empty message.
                Text(
                    text = "Гибрид-касса: начисления за принятые кабинеты копятся весь месяц → собираешь в один Акт → подписываешь → одна выплата через Rocket Work + чек ФНС.",
                    modifier = Modifier.padding(top = 4.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}
