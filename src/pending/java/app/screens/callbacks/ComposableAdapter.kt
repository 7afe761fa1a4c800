package app.screens.callbacks

import android.view.View
import androidx.compose.foundation.lazy.layout.Y_2
import app.accounts.AccountsScreenKt
import app.compose.ComposeCallback
import app.compose.RangeUtils
import app.compose.RangeValue
import app.compose.util.JsonConverterFactory
import app.compose.util.UiHelpers
import app.composables.ComposableLambda
import app.curator.photos.CuratorPhotosKt
import app.foreman.photos.ForemanPhotosKt
import app.foreman.photos.PhotoStatusFilter
import app.foreman.ui.ForemanScreenKt
import app.gallery.screen.PhotoScreensKt
import app.items.CoordinatorItem
import app.lambda.SwitchRow
import app.layout.ProvidedValue
import app.metrics.ViewMetrics
import app.nav.ConfigElement
import app.nav.NavController
import app.platform.PlatformLocals
import app.platform.StatusMessage
import app.runtime.ChangeFlags
import app.runtime.ComposeContext
import app.screens2.BatchScreensKt
import app.slots.ConfigScope
import app.slots.SlotHost
import app.tasks.ui.TaskCard
import app.tasks.ui.TasksUiState
import app.toolkit.ToolKitScreensKt
import app.tools.ui.ComposeHelpers
import app.ui.Modifier2
import app.ui.ScrollHolder
import app.wallet.ui.TeamMemberRow
import app.wallet.WalletCardsKt
import app.wallet.ui.WalletUiState
import app.work.repository.ShiftPhotoData
import com.talvitor.work.data.models.CuratorWithdrawalDto
import com.talvitor.work.data.models.F3CompanyBalanceDto
import com.talvitor.work.data.models.F3EarningDto
import com.talvitor.work.data.models.F3ForecastDto
import com.talvitor.work.data.models.SavedAccount
import com.talvitor.work.data.models.WalletActDto
import com.talvitor.work.data.remote.dto.coordinator.CoordinatorPhotoDto
import com.talvitor.work.data.remote.dto.driver.DriverFleetItemDto
import com.talvitor.work.data.remote.dto.team.ForemanTeamMemberDto
import com.talvitor.work.data.remote.dto.tool_kit.ToolKitDto
import com.talvitor.work.presentation.screens.foreman.ForemanViewModel
import com.talvitor.work.presentation.screens.tasks.TasksViewModel
import com.talvitor.work.presentation.screens.wallet.WalletF3ViewModel
import com.talvitor.work.presentation.screens.wallet.WalletViewModel
import coordinator.CoordinatorCards

/**
 * One restart lambda shared by many composables. Mode picks the target, and arg0..arg2 are cast to
 * that target's parameter types, so a wrong combination throws ClassCastException.
 */
class ComposableAdapter(
    val arg0: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val changedBits: Int,
    val mode: Int
) : Function2<ComposeContext?, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: ComposeContext?, changed: Int) {
        // Every mode except 21 sets the low bit of changedBits before ChangeFlags.update. For
        // example, changedBits 6 becomes update(7).
        when (mode) {
            0 -> {
                val flags = ChangeFlags.update(changedBits or 1)
                val callback = arg1 as ComposeCallback
                val content = arg2 as Function2<Any?, Any?, Any?>
                CallbackLayout.Box(arg0 as Modifier2, callback, content, composer, flags)
            }
            1 -> {
                val flags = ChangeFlags.update(changedBits or 1)
                val statusMessage = arg1 as StatusMessage
                val content = arg2 as Function2<Any?, Any?, Any?>
                PlatformLocals.Provide(arg0 as ProvidedValue, statusMessage, content, composer, flags)
            }
            2 -> {
                val flags = ChangeFlags.update(changedBits or 1)
                val scrollHolder = arg1 as ScrollHolder
                val content = arg2 as Function2<Any?, Any?, Any?>
                RangeUtils.Container(arg0 as RangeValue, scrollHolder, content, composer, flags)
            }
            3 -> {
                val flags = ChangeFlags.update(changedBits or 1)
                val uiState = arg1 as TasksUiState
                val viewModel = arg2 as TasksViewModel
                TaskCard.TaskList(arg0 as List<*>, uiState, viewModel, composer, flags)
            }
            4 -> {
                val flags = ChangeFlags.update(changedBits or 1)
                val onSelect = arg1 as Function0<Any?>
                val onRemove = arg2 as Function0<Any?>
                AccountsScreenKt.AccountItem(arg0 as SavedAccount, onSelect, onRemove, composer, flags)
            }
            5 -> {
                val flags = ChangeFlags.update(changedBits or 1)
                val onClick = arg1 as Function0<Any?>
                val content = arg2 as Function3<Any?, Any?, Any?, Any?>
                ToolKitScreensKt.ToolKitCard(arg0 as ToolKitDto, onClick, content, composer, flags)
            }
            6 -> {
                val flags = ChangeFlags.update(changedBits or 1)
                val metrics = arg1 as ViewMetrics
                val onDismiss = arg2 as Function0<Any?>
                SwitchRow.Content(arg0 as View, metrics, onDismiss, composer, flags)
            }
            7 -> {
                val flags = ChangeFlags.update(changedBits or 1)
                val viewModel = arg1 as WalletViewModel
                val onDismiss = arg2 as Function0<Any?>
                ComposeHelpers.WalletActDialog(arg0 as WalletActDto, viewModel, onDismiss, composer, flags)
            }
            8 -> {
                val flags = ChangeFlags.update(changedBits or 1)
                val forecast = arg1 as F3ForecastDto
                val onClick = arg2 as Function0<Any?>
                WalletCardsKt.CompanyBalanceCard(arg0 as F3CompanyBalanceDto, forecast, onClick, composer, flags)
            }
            9 -> {
                val flags = ChangeFlags.update(changedBits or 1)
                val viewModel = arg1 as WalletF3ViewModel
                val onClick = arg2 as Function0<Any?>
                WalletCardsKt.EarningCard(arg0 as F3EarningDto, viewModel, onClick, composer, flags)
            }
            10 -> {
                val flags = ChangeFlags.update(changedBits or 1)
                val navController = arg1 as NavController
                val content = arg2 as Function3<Any?, Any?, Any?, Any?>
                WalletCardsKt.TitledSection(arg0 as String, navController, content, composer, flags)
            }
            11 -> {
                val flags = ChangeFlags.update(changedBits or 1)
                val items = arg1 as List<*>
                val onClick = arg2 as Function0<Any?>
                // Here arg0 is the view model and arg1 the list, reversed from the card modes
                // nearby.
                WalletCardsKt.EarningsList(arg0 as WalletF3ViewModel, items, onClick, composer, flags)
            }
            12 -> {
                val flags = ChangeFlags.update(changedBits or 1)
                val items = arg1 as List<*>
                val onClick = arg2 as Function0<Any?>
                // Same argument order as mode 11: view model first, then the list.
                TeamMemberRow.ItemsList(arg0 as WalletViewModel, items, onClick, composer, flags)
            }
            13 -> {
                val flags = ChangeFlags.update(changedBits or 1)
                val viewModel = arg1 as WalletViewModel
                val onClick = arg2 as Function0<Any?>
                TeamMemberRow.WithdrawalItem(arg0 as CuratorWithdrawalDto, viewModel, onClick, composer, flags)
            }
            14 -> {
                val flags = ChangeFlags.update(changedBits or 1)
                val txList = arg1 as WalletUiState
                val onClick = arg2 as Function0<Any?>
                // View model first, then the transaction list.
                TeamMemberRow.TxSection(arg0 as WalletViewModel, txList, onClick, composer, flags)
            }
            15 -> {
                val flags = ChangeFlags.update(changedBits or 1)
                val onClick = arg1 as Function0<Any?>
                val content = arg2 as Function4<Any?, Any?, Any?, Any?, Any?>
                CoordinatorCards.CardList(arg0 as List<*>, onClick, content, composer, flags)
            }
            16 -> {
                val flags = ChangeFlags.update(changedBits or 1)
                val onClick = arg1 as Function0<Any?>
                val content = arg2 as Function5<Any?, Any?, Any?, Any?, Any?, Any?>
                CoordinatorCards.ItemCard(arg0 as CoordinatorItem, onClick, content, composer, flags)
            }
            17 -> {
                val flags = ChangeFlags.update(changedBits or 1)
                val onClick = arg1 as Function0<Any?>
                val onSelect = arg2 as Function1<Any?, Any?>
                // arg0 is passed as a Map of any key and value types. No element types are
                // checked.
                CoordinatorCards.MapSection(arg0 as Map<*, *>, onClick, onSelect, composer, flags)
            }
            18 -> {
                val flags = ChangeFlags.update(changedBits or 1)
                val onSelect = arg1 as Function1<Any?, Any?>
                val content = arg2 as Function2<Any?, Any?, Any?>
                CoordinatorCards.PhotoItem(arg0 as CoordinatorPhotoDto, onSelect, content, composer, flags)
            }
            19 -> {
                val flags = ChangeFlags.update(changedBits or 1)
                // The key is passed through uncast, so any type reaches e.
                val key = arg1
                val content = arg2 as Function2<Any?, Any?, Any?>
                (arg0 as Y_2).e(key, content, composer, flags)
            }
            20 -> {
                val flags = ChangeFlags.update(changedBits or 1)
                val onConfirm = arg1 as Function0<Any?>
                val onDismiss = arg2 as Function0<Any?>
                CuratorPhotosKt.MessageDialog(arg0 as String, onConfirm, onDismiss, composer, flags)
            }
            21 -> {
                // The flag update is applied before the low bit is set here
                val flags = ChangeFlags.update(changedBits) or 1
                val first = arg1
                val second = arg2
                (arg0 as ComposableLambda).invoke(first, second, composer, flags)
            }
            22 -> {
                val flags = ChangeFlags.update(changedBits or 1)
                val key = arg1
                // The key is passed through uncast, so any type reaches provide.
                val content = arg2 as Function2<Any?, Any?, Any?>
                (arg0 as SlotHost).provide(key, content, composer, flags)
            }
            23 -> {
                val flags = ChangeFlags.update(changedBits or 1)
                val scope = arg1 as ConfigScope
                val content = arg2 as Function2<Any?, Any?, Any?>
                JsonConverterFactory.ProvideOwners(arg0 as ConfigElement, scope, content, composer, flags)
            }
            24 -> {
                val flags = ChangeFlags.update(changedBits or 1)
                val second = arg1 as String
                val third = arg2 as String
                // All three arguments must be Strings.
                BatchScreensKt.BatchSummaryRow(arg0 as String, second, third, composer, flags)
            }
            25 -> {
                val flags = ChangeFlags.update(changedBits or 1)
                val navController = arg1 as NavController
                val viewModel = arg2 as ForemanViewModel
                ForemanScreenKt.TeamMemberItem(arg0 as ForemanTeamMemberDto, navController, viewModel, composer, flags)
            }
            26 -> {
                val flags = ChangeFlags.update(changedBits or 1)
                val onSelect = arg1 as Function1<Any?, Any?>
                val counts = arg2 as Map<*, *>
                // The counts map is the last argument, after the selection callback.
                ForemanPhotosKt.PhotoFilterTabs(arg0 as PhotoStatusFilter, onSelect, counts, composer, flags)
            }
            27 -> {
                val flags = ChangeFlags.update(changedBits or 1)
                val onClick = arg1 as Function0<Any?>
                val onDismiss = arg2 as Function0<Any?>
                PhotoScreensKt.showPhotoCard(arg0 as ShiftPhotoData, onClick, onDismiss, composer, flags)
            }
            else -> {
                val flags = ChangeFlags.update(changedBits or 1)
                val onClick = arg1 as Function0<Any?>
                val onDismiss = arg2 as Function0<Any?>
                UiHelpers.DriverFleetCard(arg0 as DriverFleetItemDto, onClick, onDismiss, composer, flags)
            }
        }
    }
}
