/*
 * Supplies a shared set of argument-free composable pieces for the tool-kit screens. Each piece is
 * a ToolKitScreenContent built with a fixed integer, and invoke switches on that integer to emit
 * exactly one icon or one text. The companion object creates one named instance for each kind from
 * 0 to 16 up front, so these objects can be reused rather than rebuilt.
 */
package app.toolkit

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.navigation.AppNavigator
import app.tools.ui.BatchDetailScreen
import app.tools.ui.TransferDetailScreen
import app.ui.icons.AppIcons
import app.ui.util.ComposeUiHelpers
import kotlin.jvm.functions.Function2

// Each instance draws one fixed icon or label, chosen by [kind].
class ToolKitScreenContent(
    private val kind: Int,
) : Function2<Composer, Int, Unit> {

    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // Several kinds render the same thing: 3 and 4 share one padded, primary-tinted menu icon,
        // and 1, 7 and 11 all draw the add-photo icon. Any value outside 0 to 15 falls through to
        // the default icon.
        when (kind) {
            // Kind 0 is the only icon shrunk to 16 dp. Icons without a size modifier keep
            // Material3's default 24 dp.
            0 -> Icon(
                imageVector = AppNavigator.infoIcon(),
                contentDescription = null,
                modifier = Modifier.size(16.dp)
            )

            1 -> Icon(imageVector = AppIcons.addPhotoIcon(), contentDescription = null)
            2 -> Icon(imageVector = BatchDetailScreen.assignmentIcon(), contentDescription = null)
            // 10 dp of padding on each side of a 28 dp icon yields a 48 dp square (10 + 28 + 10).
            3, 4 -> Icon(
                imageVector = BatchDetailScreen.menuIcon(),
                contentDescription = null,
                modifier = Modifier
                    .padding(10.dp)
                    .size(28.dp),
                tint = MaterialTheme.colorScheme.primary
            )

            // This close icon takes the theme's error color, unlike the primary-tinted menu icon.
            5 -> Icon(
                ComposeUiHelpers.getCloseIcon(),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.error
            )

            // Texts for kinds 6 to 15 are literal strings, not resources, so changing their
            // wording means editing these branches.
            6 -> Text("Новый комплект")
            7 -> Icon(imageVector = AppIcons.addPhotoIcon(), contentDescription = null)
            8 -> Text("Code (slug)")
            9 -> Text("telezhka-doors-team3")
            10 -> Text("Название")
            11 -> Icon(imageVector = AppIcons.addPhotoIcon(), contentDescription = null)
            12 -> Text("Тележка — Двери / Команда 3")
            13 -> Text("Описание (необязательно)")
            14 -> Icon(imageVector = TransferDetailScreen.transferIcon(), contentDescription = null)
            15 -> Text("Редактировать")
            else -> Icon(
                imageVector = AppIcons.defaultIcon(),
                contentDescription = null
            )
        }
    }

    /**
     * dividerContent (7) and spacerContent (11) draw the add-photo icon, the same as
     * placeholderContent (1). defaultContent uses 16, which reaches the else branch.
     */
    companion object {
        val iconContent = ToolKitScreenContent(0)
        val placeholderContent = ToolKitScreenContent(1)
        val headerContent = ToolKitScreenContent(2)
        val topBarContent = ToolKitScreenContent(3)
        val topBarActionContent = ToolKitScreenContent(4)
        val iconBarContent = ToolKitScreenContent(5)
        val newKitTitleContent = ToolKitScreenContent(6)
        val dividerContent = ToolKitScreenContent(7)
        val slugLabelContent = ToolKitScreenContent(8)
        val slugValueContent = ToolKitScreenContent(9)
        val nameLabelContent = ToolKitScreenContent(10)
        val spacerContent = ToolKitScreenContent(11)
        val kitTitleContent = ToolKitScreenContent(12)
        val descriptionLabelContent = ToolKitScreenContent(13)
        val batchListContent = ToolKitScreenContent(14)
        val editLabelContent = ToolKitScreenContent(15)
        val defaultContent = ToolKitScreenContent(16)
    }
}
