/*
 * Maps a navigation kind and the current value of a shared MutableState to one screen composable,
 * and every screen gets the same NavController. Kinds 0 to 3 read the state as EngineerTab,
 * ProductionChiefTab, SeniorWorkerTab and SupplierTab, and every other kind reads it as WorkerTab.
 * Because Content reads state.value, changing that value recomposes Content and swaps in the
 * screen for the new tab.
 */
package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.common.ResultScreen
import app.navigation2.ProfileScreen
import app.shared.JsonConverterScreen

// Picks the screen for the selected tab of each role's navigation
internal class StateContentLambda(
    private val navigationKind: Int,
    private val navController: NavController,
    private val state: MutableState<*>,
) {
    @Composable
    fun Content() {
        // The state's value must be an instance of the enum that matches the kind. A null or
        // mismatched value makes the cast throw, for example kind 1 holding an EngineerTab.
        when (navigationKind) {
            // BATCH_LIST, JSON_CONVERTER and PROFILE open the same screens in every branch, and
            // only the role-specific tabs differ.
            0 -> when (state.value as EngineerTab) {
                EngineerTab.RESULT -> ResultScreen(navController)
                EngineerTab.BATCH_LIST -> BatchListScreen(navController)
                EngineerTab.TICKET_ITEMS -> TicketItemsScreen(navController)
                EngineerTab.JSON_CONVERTER -> JsonConverterScreen(navController)
                EngineerTab.PROFILE -> ProfileScreen(navController)
            }

            1 -> when (state.value as ProductionChiefTab) {
                ProductionChiefTab.PRODUCTION_CHIEF -> FacilityDashboardScreen(navController)
                ProductionChiefTab.BATCH_LIST -> BatchListScreen(navController)
                ProductionChiefTab.BRIGADE -> ChiefBrigadesScreen(navController)
                ProductionChiefTab.JSON_CONVERTER -> JsonConverterScreen(navController)
                ProductionChiefTab.PROFILE -> ProfileScreen(navController)
            }

            2 -> when (state.value as SeniorWorkerTab) {
                SeniorWorkerTab.SENIOR_WORKER -> SeniorWorkerScreen(navController)
                SeniorWorkerTab.SENIOR_WORKER_IDLE -> SeniorWorkerIdleScreen(navController)
                SeniorWorkerTab.BATCH_LIST -> BatchListScreen(navController)
                SeniorWorkerTab.JSON_CONVERTER -> JsonConverterScreen(navController)
                SeniorWorkerTab.PROFILE -> ProfileScreen(navController)
            }

            3 -> when (state.value as SupplierTab) {
                // Both supplier tabs open SupplierListSection and differ only in initialTab:
                // SUPPLIER_MAIN passes 0 and SUPPLIER_SECONDARY passes 1.
                SupplierTab.SUPPLIER_MAIN -> SupplierListSection(navController, initialTab = 0)
                SupplierTab.SUPPLIER_SECONDARY -> SupplierListSection(navController, initialTab = 1)
                SupplierTab.BATCH_LIST -> BatchListScreen(navController)
                SupplierTab.JSON_CONVERTER -> JsonConverterScreen(navController)
                SupplierTab.PROFILE -> ProfileScreen(navController)
            }

            else -> when (state.value as WorkerTab) {
                // Any navigationKind outside 0 to 3, including negative values, reaches this
                // WorkerTab branch.
                WorkerTab.WORKER_SHIFT -> WorkerShiftScreen(navController)
                WorkerTab.BATCH_LIST -> BatchListScreen(navController)
                WorkerTab.JSON_CONVERTER -> JsonConverterScreen(navController)
                WorkerTab.PROFILE -> ProfileScreen(navController)
            }
        }
    }
}
