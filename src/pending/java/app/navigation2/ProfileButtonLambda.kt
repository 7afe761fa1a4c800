/*
 * Holds the composable content of five profile buttons and one section header, each selected by a
 * fixed index. The constructor is private, so the five companion instances (indices 0 to 4) are
 * the only ones that exist. Calling an instance emits its icon, spacer and text straight into the
 * caller's layout. The caller supplies the surrounding button or row.
 */
package app.navigation2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// Composable button and list item content of the profile screen, selected by index.
internal class ProfileButtonLambda private constructor(
    private val index: Int
) {

    @Composable
    operator fun invoke() {
        // Index 4 has no branch of its own and falls to else. Because only indices 0 to 4 are ever
        // built, else runs only for exitAccountButton.
        when (index) {
            0 -> {
                Icon(
                    imageVector = k1.e_2.E(),
                    contentDescription = null
                )
                // Puts an 8 dp gap between the icon and the label.
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = "Изменить фото"
                )
            }
            1 -> {
                Text(
                    text = "Выйти"
                )
            }
            2 -> {
                Text(
                    text = "Отмена"
                )
            }
            3 -> {
                // The explicit fontWeight and color passed below take precedence over the matching
                // values in this style.
                val textStyle = MaterialTheme.typography.h
                Text(
                    text = "Личные данные",
                    modifier = Modifier.padding(
                        start = 4.dp,
                        bottom = 8.dp
                    ),
                    fontWeight = FontWeight.C,
                    color = MaterialTheme.colorScheme.o,
                    style = textStyle
                )
            }
            else -> {
                // Same icon, spacer and text layout as index 0, but the text is bold and uses its
                // own typography style.
                Icon(
                    imageVector = k1.e_2.K(),
                    contentDescription = null
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = "Выйти из аккаунта",
                    fontWeight = FontWeight.B,
                    style = MaterialTheme.typography.j
                )
            }
        }
    }

    companion object {
        @JvmField val exitAccountButton = ProfileButtonLambda(4)
        @JvmField val personalDataSection = ProfileButtonLambda(3)
        @JvmField val cancelButton = ProfileButtonLambda(2)
        @JvmField val exitButton = ProfileButtonLambda(1)
        @JvmField val editPhotoButton = ProfileButtonLambda(0)
    }
}
