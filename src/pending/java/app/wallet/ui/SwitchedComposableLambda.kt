/*
 * Keeps the arguments of one card call and replays that call when invoked with a Composer, so the
 * same call can run again later. invoke ORs 1 into the stored changed flags and passes them
 * through updateChangedFlags. It then hands the same seven values to one of four card functions,
 * chosen by block.
 */
package app.wallet.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.vector.ImageVector
import components.actionCard
import widgets.menuCard

// Restart lambda shared by four composables with the same arguments; block selects which one is recomposed.
class SwitchedComposableLambda private constructor(
    val block: Int,
    val title: String,
    val sectionTitle: String,
    val painter: ImageVector,
    val valueText: Long,
    val onClick: () -> Unit,
    val changed: Int,
) : (Composer, Int) -> Unit {

    /**
     * Selects block 3, which invoke sends to menuCard through its else branch.
     */
    constructor(
        title: String,
        sectionTitle: String,
        painter: ImageVector,
        valueText: Long,
        onClick: () -> Unit,
        changed: Int,
    ) : this(3, title, sectionTitle, painter, valueText, onClick, changed)

    /**
     * Takes block from the caller: 0 picks infoCard, 1 picks summaryCard, and any value other than
     * 0, 1 or 2 ends in menuCard.
     */
    constructor(
        painter: ImageVector,
        valueText: Long,
        title: String,
        sectionTitle: String,
        onClick: () -> Unit,
        changed: Int,
        block: Int,
    ) : this(block, title, sectionTitle, painter, valueText, onClick, changed)

    /**
     * Same values as the first constructor, but painter comes before title, and it selects
     * actionCard through block 2.
     */
    constructor(
        painter: ImageVector,
        title: String,
        sectionTitle: String,
        valueText: Long,
        onClick: () -> Unit,
        changed: Int,
    ) : this(2, title, sectionTitle, painter, valueText, onClick, changed)

    override fun invoke(composer: Composer, force: Int) {
        val flags = updateChangedFlags(changed or 1)
        when (block) {
            0 -> infoCard(flags, valueText, onClick, composer, title, sectionTitle, painter)
            1 -> summaryCard(flags, valueText, onClick, composer, title, sectionTitle, painter)
            2 -> actionCard(flags, valueText, onClick, composer, title, sectionTitle, painter)
            else -> menuCard(flags, valueText, onClick, composer, title, sectionTitle, painter)
        }
    }
}
