/*
 * Stores a nav controller, a destination, a flags value and a variant, and as a function over a
 * Composer re-runs one of three composables with them, picked by variant.
 */
package app.navigation3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavHostController
import app.wallet.ui.WalletScreensKt
import kotlin.jvm.functions.Function2

/** Перезапуск компонуемых функций при рекомпозиции. */
internal class NavHostContent2(
    private val navController: NavHostController,
    private val destination: String,
    private val changed: Int,
    private val variant: Int,
) : Function2<Composer?, Int, Unit> {
    /**
     * Takes changed first and always sets variant 1, so these objects re-run CabinetScreen.
     */
    constructor(changed: Int, navController: NavHostController, destination: String) : this(navController, destination, changed, 1)

    /**
     * The Int argument is ignored; only the stored changed value is passed on.
     */
    override fun invoke(composer: Composer?, unused: Int) {
        when (variant) {
            // changed or 1 sets the lowest bit before updateChangedFlags; 4 becomes 5.
            0 -> AppNavHost.setupNavHost(navController, destination, composer, updateChangedFlags(changed or 1))
            1 -> WalletScreensKt.CabinetScreen(updateChangedFlags(changed or 1), composer, navController, destination)
            else -> RootScreenKt.RootScreen(updateChangedFlags(changed or 1), composer, navController, destination)
        }
    }
}
