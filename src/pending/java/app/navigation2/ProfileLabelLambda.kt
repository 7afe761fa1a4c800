/*
 * Holds the composable content of the profile screen's labels and icons, one piece per index. The
 * companion holds ten shared instances for indices 0 to 9. Text labels and their icons sit at
 * alternating indices for the full name, email and phone fields. Calling an instance emits only
 * that single Text or Icon, so the caller places it in its own slot.
 */
package app.navigation2

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Composable label and icon content of the profile screen, selected by index.
internal class ProfileLabelLambda(private val index: Int) {

    @Composable
    operator fun invoke() {
        // The constructor here is public, so any Int can be passed. Indices 9 and above, and
        // negative ones, all end in else.
        when (index) {
            0 -> {
                Text(
                    text = "Редактировать профиль",
                )
            }
            1 -> {
                // This is the only icon in this file with a content description. The others pass
                // null and carry no accessibility label.
                Icon(
                    imageVector = k1.e_2.C(),
                    contentDescription = "Назад"
                )
            }
            2 -> {
                Text(text = "ФИО")
            }
            3 -> {
                Icon(
                    imageVector = N.d_2.s(),
                    contentDescription = null
                )
            }
            4 -> {
                Text(text = "Email (необязательно)")
            }
            5 -> {
                Icon(imageVector = E6.a_2.q(), contentDescription = null)
            }
            6 -> {
                Text(text = "Телефон")
            }
            7 -> {
                Icon(
                    imageVector = N.h_2.K(),
                    contentDescription = null
                )
            }
            8 -> {
                Text(text = "Выход")
            }
            else -> {
                // Shown for logoutConfirmText (index 9) and for any index not matched above.
                Text(text = "Вы уверены, что хотите выйти?")
            }
        }
    }

    companion object {
        @JvmField val editProfileTitle = ProfileLabelLambda(0)
        @JvmField val backIcon = ProfileLabelLambda(1)
        @JvmField val fullNameLabel = ProfileLabelLambda(2)
        @JvmField val fullNameIcon = ProfileLabelLambda(3)
        @JvmField val emailLabel = ProfileLabelLambda(4)
        @JvmField val emailIcon = ProfileLabelLambda(5)
        @JvmField val phoneLabel = ProfileLabelLambda(6)
        @JvmField val phoneIcon = ProfileLabelLambda(7)
        @JvmField val logoutTitle = ProfileLabelLambda(8)
        @JvmField val logoutConfirmText = ProfileLabelLambda(9)
    }
}
