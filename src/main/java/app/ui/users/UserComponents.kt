/*
 * Renders a role-selection screen in which every UserDomain gets a colored header followed by
 * cards for the roles whose getDomain() returns that domain. RolePicker owns the selected set, and
 * each RoleCard only reports taps through onSelect, so all toggling happens in one place. Each
 * recomposition revalidates the set and decides whether the Save button is enabled. DomainLabel
 * and RoleCard both take their accent color from getDomainColor, so a domain's header and its
 * selected cards match.
 */
package app.ui.users

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.talvitor.work.data.models.UserCapabilities
import com.talvitor.work.data.models.UserDomain
import com.talvitor.work.data.models.UserRole

/**
 * UI компоненты для управления пользователями
 *
 * ОСНОВНЫЕ КОМПОНЕНТЫ:
 * 1. RolePicker - выбор ролей
 * 2. RoleCard - карточка отдельной роли с домен-специфичным стилем
 * 3. DomainLabel - метка домена (установка/логистика/и т.д.)
 */

/**
 * RolePicker - основной компонент для выбора ролей
 *
 * Позволяет выбрать несколько ролей и проверяет выбранный набор
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RolePicker(
    navController: NavController,
    onRoleChange: (Set<UserRole>) -> Unit = {}
) {
    // The selection is kept in remember, so it starts empty and lasts only as long as this
    // composition; it is never pushed to the caller until Save is pressed.
    val selectedRoles = remember { mutableStateOf(emptySet<UserRole>()) }

    // Валидация выбранных ролей
    val validationError: String? = if (selectedRoles.value.isEmpty()) {
        "Выберите хотя бы одну роль"
    } else {
        // This line runs only for a non-empty set, because the empty case is caught above with its
        // own message. A non-null result is treated as an error text that blocks saving.
        UserCapabilities.validate(selectedRoles.value)
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = "Выбор ролей") }
            )
        },
        bottomBar = {
            Surface(
                tonalElevation = 6.dp,
                shadowElevation = 8.dp
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                ) {
                    // The error text and its spacer appear only while validation fails, so the
                    // bottom bar grows and shrinks with the selection.
                    if (validationError != null) {
                        Text(
                            text = validationError,
                            style = MaterialTheme.typography.bodySmall,
                            color = MaterialTheme.colorScheme.error
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                    // The button is enabled only when validationError is null. onRoleChange
                    // therefore receives only sets that passed both the empty check and
                    // UserCapabilities.validate.
                    Button(
                        onClick = { onRoleChange(selectedRoles.value) },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = validationError == null
                    ) {
                        Text(text = "Сохранить")
                    }
                }
            }
        }
    ) { padding ->
        LazyColumn(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Роли сгруппированы по доменам
            UserDomain.values().forEach { domain ->
                item {
                    DomainLabel(domain)
                }
                // The roles are filtered on every pass over the domains. A role appears under the
                // single domain its getDomain() returns, and a domain with no matching roles shows
                // only its label.
                items(UserRole.values().filter { it.getDomain() == domain }) { role ->
                    val selected = role in selectedRoles.value
                    // `selected` is read during composition. Because every toggle replaces the
                    // state value and triggers recomposition, the lambda below always sees the
                    // current membership.
                    RoleCard(
                        role = role,
                        selected = selected,
                        domain = domain,
                        onSelect = {
                            selectedRoles.value = if (selected) {
                                // A new set is assigned instead of mutating the old one, because
                                // only a new value makes mutableStateOf notify Compose. For
                                // example, {DRIVER} plus INSTALLER gives {DRIVER, INSTALLER}, and
                                // tapping DRIVER again then leaves {INSTALLER}.
                                selectedRoles.value - role
                            } else {
                                selectedRoles.value + role
                            }
                        }
                    )
                }
            }
        }
    }
}

/**
 * DomainLabel - метка домена с цветной маркировкой
 */
@Composable
fun DomainLabel(domain: UserDomain) {
    val domainColor = getDomainColor(domain)

    Row(
        modifier = Modifier.padding(top = 8.dp, bottom = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = domain.emoji,
            fontSize = 20.sp
        )

        Spacer(modifier = Modifier.width(8.dp))

        // The domain title is uppercased and drawn in the domain color with wide letter spacing so
        // that it reads as a section header, not as a role.
        Text(
            text = domain.title.uppercase(),
            color = domainColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 1.5.sp
        )
    }
}

/**
 * RoleCard - карточка отдельной роли с домен-специфичным стилем
 */
@Composable
fun RoleCard(
    role: UserRole,
    selected: Boolean,
    domain: UserDomain,
    onSelect: () -> Unit
) {
    val domainColor = getDomainColor(domain)
    // Any role outside these three gets the extra caption further down. Adding a new role to
    // UserRole therefore shows the caption unless it is also added to this list.
    val isNonTechnical = role !in listOf(
        UserRole.INSTALLER,
        UserRole.WORKER,
        UserRole.DRIVER
    )

    // A selected card is filled with the domain color at 12% opacity and gets a 2 dp border in the
    // same color. An unselected card uses the theme surface and has no border.
    Card(
        modifier = Modifier
            .fillMaxWidth(1f)
            .clickable { onSelect() },
        colors = CardDefaults.cardColors(
            containerColor = if (selected)
                domainColor.copy(alpha = 0.12f)
            else
                MaterialTheme.colorScheme.surface
        ),
        border = if (selected)
            BorderStroke(2.dp, domainColor)
        else null,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = role.emoji,
                fontSize = 24.sp
            )
            Spacer(modifier = Modifier.width(12.dp))
            // weight(1f) gives the name column all the row width left after the emoji and the 12
            // dp spacer, so long names wrap instead of pushing the row wider.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = role.displayName,
                    fontWeight = if (selected) FontWeight.Bold else FontWeight.Medium,
                    color = if (selected) domainColor else Color.Unspecified
                )
                // The caption is shown whether or not the card is selected; only the name's weight
                // and color depend on selection.
                if (isNonTechnical) {
                    Text(
                        text = "Требует подтверждения",
                        fontSize = 12.sp
                    )
                }
            }
        }
    }
}

/**
 * Вспомогательная функция для цвета домена
 */
fun getDomainColor(domain: UserDomain): Color {
    // The when has no else branch, so adding a UserDomain value makes this function fail to
    // compile until a color is given for it.
    return when (domain) {
        UserDomain.INSTALLATION -> Color(0xFF4F46E5)
        UserDomain.LOGISTICS -> Color(0xFF0EA5E9)
        UserDomain.PRODUCTION -> Color(0xFFD97706)
        UserDomain.OBSERVER -> Color(0xFF8B5CF6)
    }
}
