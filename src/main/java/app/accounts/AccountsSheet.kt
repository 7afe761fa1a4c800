/*
 * Renders the account-switcher sheet as a vertical column: a title and caption, one AccountItem
 * per saved account in list order, then a row for adding an account that is always shown. The
 * composable holds no state and forwards every action to the caller's callbacks. Selection passes
 * the whole SavedAccount, while removal passes only its login.
 */
package app.accounts

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import com.talvitor.work.data.models.SavedAccount

@Composable
fun AccountsSheet(
    accounts: List<SavedAccount>,
    onAddAccount: () -> Unit,
    onSelectAccount: (SavedAccount) -> Unit,
    onRemoveAccount: (String) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        Text(
            "Аккаунты", color = MaterialTheme.colorScheme.onSurface, fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
        )
        Spacer(Modifier.height(4.dp))
        Text(
            "До 5 профилей на устройстве. Переключение по паролю.",
            color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp,
        )
        Spacer(Modifier.height(16.dp))
        // Every entry is rendered in list order; the five-profile limit in the caption above is
        // only text and is not checked here. An 8 dp gap follows each item, the last included,
        // before the add row.
        for (account in accounts) {
            AccountItem(
                account,
                onClick = { onSelectAccount(account) },
                onRemove = { onRemoveAccount(account.login) },
            )
            Spacer(Modifier.height(8.dp))
        }
        // Clip comes before clickable so the ripple follows the rounded corners. Padding comes
        // after clickable, so the 14 dp inset lies inside the touch area. This row is shown even
        // when accounts is empty.
        Row(
            Modifier.fillMaxWidth()
                .clip(RoundedCornerShape(14.dp))
                .clickable { onAddAccount() }
                .padding(14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                Modifier.size(44.dp)
                    .clip(CircleShape)
                    .background(Color(
                        0xFFEEF5FF
                    )),
                contentAlignment = Alignment.Center,
            ) {
                // There is no content description because the text beside the icon already labels
                // the row.
                Icon(
                    imageVector = Icons.Default.Add,
                    contentDescription = null,
                    tint = AppColors.Primary,
                )
            }
            Spacer(Modifier.width(14.dp))
            Text(
                "Добавить аккаунт", color = AppColors.Primary, fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
        Spacer(Modifier.height(20.dp))
    }
}
