/*
 * Renders one of four fixed pieces of the role-selection screen, chosen by the variant number
 * given to the constructor. The companion keeps one shared instance per variant, so callers pass
 * these objects around instead of building new ones. The continue-button variant supplies only the
 * button's inner content. The others supply list items: the heading with its hint, and two spacer
 * sizes.
 */
package app.ui.users

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.icons.AppIcons

class RoleSelectionItemsLambda(private val variant: Int) {
    companion object {
        val continueButton = RoleSelectionItemsLambda(variant = 0)
        val questionItem = RoleSelectionItemsLambda(variant = 1)
        val smallSpacerItem = RoleSelectionItemsLambda(variant = 2)
        val largeSpacerItem = RoleSelectionItemsLambda(variant = 3)
    }

    // The scope is the button's row scope for variant 0 and the lazy item scope otherwise.
    @Composable
    operator fun invoke(scope: Any?) {
        // Any variant other than 0, 1 or 2 falls to the else branch, so 3 and any out-of-range
        // value both give the 16dp spacer.
        when (variant) {
            0 -> {
                // Text, gap and icon are laid out by the row scope of the button that hosts this
                // content.
                Text("Продолжить", fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                Spacer(Modifier.width(8.dp))
                Icon(AppIcons.continueIcon(), null, modifier = Modifier.size(20.dp))
            }
            1 -> {
                Text("Кем вы работаете в ACME?", modifier = Modifier.padding(bottom = 4.dp), fontSize = 22.sp, fontWeight = FontWeight.Bold)
                // The hint names a limit of 3 roles, the same limit the summary counter compares
                // against.
                Text("Можно выбрать до 3 ролей. Работник + Водитель + Монтажник — это типовая комбинация.", modifier = Modifier.padding(bottom = 12.dp), color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp)
            }
            2 -> Spacer(Modifier.height(8.dp))
            else -> Spacer(Modifier.height(16.dp))
        }
    }
}
