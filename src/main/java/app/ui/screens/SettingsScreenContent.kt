/*
 * Renders a scrollable settings page as a vertical stack of titled cards. Each card is filled by a
 * separate card-content object built from the states and services this class holds. The states
 * come in from the caller, and the cards read and write them, so a change made inside one card
 * recomposes anything else that reads the same state. Several cards share collaborators: navigator
 * reaches the three NavigationCardContent cards and AboutCardContent, prefsManager goes to the
 * photos and app-settings cards, and viewModel goes to the app-settings and account-action cards.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.session.PreferencesStore
import app.theme.ThemeMode
import app.ui.components.ThemeCardContent
import app.ui.navigation.NavigationCardContent
import com.talvitor.work.presentation.screens.settings.SettingsViewModel

/**
 * Holds no logic of its own and only stores constructor arguments, which are handed to child cards
 * on every recomposition. To swap any state or service, build a new instance. Names do not always
 * match their targets: locationHelper is a ThemeMode and feeds the theme card, and photoState
 * feeds LocationCardContent.
 */
internal class SettingsScreenContent(
    private val alertsState: MutableState<Boolean>,
    private val soundState: MutableState<Boolean>,
    private val appContext: Context,
    private val navigator: NavController,
    private val locationHelper: ThemeMode,
    private val locationState: MutableState<Boolean>,
    private val photoState: MutableState<Boolean>,
    private val prefsManager: PreferencesStore,
    private val settingsState: MutableState<Boolean>,
    private val themeState: MutableState<Boolean>,
    private val passwordState: MutableState<Boolean>,
    private val passwordCheckState: MutableState<Boolean>,
    private val viewModel: SettingsViewModel,
    private val navigationState: MutableIntState,
    private val backupState: MutableState<Boolean>,
    private val syncState: MutableState<Boolean>,
    private val languageState: MutableState<Boolean>,
) {
        @Composable
        operator fun invoke(
            paddingValues2: PaddingValues,
        ) {
            val padding = paddingValues2

            // The background is applied before the padding, so the colour also fills the inset
            // area. TopCenter centres the narrower column horizontally once the window is wider
            // than the column's cap.
            Box(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .background(MaterialTheme.colorScheme.background)
                        .padding(padding),
                contentAlignment = Alignment.TopCenter,
            ) {
                // Modifier order sets the layout. widthIn caps the column at 720dp, and
                // fillMaxWidth takes all width up to that cap. For example, a 1000dp window gets a
                // 720dp column with 140dp free on each side, while a 360dp window uses the full
                // 360dp. verticalScroll comes before padding, so the 16dp padding lies inside the
                // scrolled content and scrolls with it.
                Column(
                    modifier =
                        Modifier
                            .widthIn(max = 720.dp)
                            .fillMaxWidth()
                            .verticalScroll(rememberScrollState())
                            .padding(16.dp),
                ) {
                    // Each section follows the same pattern: a heading in the primary colour,
                    // semibold, titleMedium, then a 6dp gap, then a full-width Card. A 14dp spacer
                    // separates consecutive sections.
                    Text(
                        text = "Уведомления",
                        color = MaterialTheme.colorScheme.primary,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    Spacer(modifier = Modifier.height(6.dp))
                    Card(modifier = Modifier.fillMaxWidth()) {
                        // Each card-content object is created anew on every recomposition and
                        // invoked with the Card's ColumnScope receiver (this), so its children are
                        // laid out in the card's column. Only the alerts, sound and context values
                        // reach this card.
                        NotificationsCardContent(alertsState, soundState, appContext)(this)
                    }

                    Spacer(modifier = Modifier.height(14.dp))
                    Text(
                        text = "Мессенджер",
                        color = MaterialTheme.colorScheme.primary,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    Spacer(modifier = Modifier.height(6.dp))
                    Card(modifier = Modifier.fillMaxWidth()) {
                        // NavigationCardContent is reused in three sections with the same
                        // navigator, differing only in the integer passed: 1 here, 2 for the
                        // reports card, 3 for the security card.
                        NavigationCardContent(navigator, 1)(this)
                    }

                    Spacer(modifier = Modifier.height(14.dp))
                    Text(
                        text = "Внешний вид",
                        color = MaterialTheme.colorScheme.primary,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    Spacer(modifier = Modifier.height(6.dp))
                    Card(modifier = Modifier.fillMaxWidth()) {
                        // The theme card receives the constant 2 together with the ThemeMode held
                        // in locationHelper and the locationState flag.
                        ThemeCardContent(2, locationHelper, locationState)(this)
                    }
                    Spacer(modifier = Modifier.height(14.dp))
                    // This card has no heading of its own. Its content is a prebuilt lambda from
                    // SettingsStaticCards passed directly as the Card content, so it takes no
                    // state from this class.
                    Card(
                        modifier = Modifier.fillMaxWidth(),
                        content = SettingsStaticCards.appearanceExtraCard,
                    )

                    Spacer(modifier = Modifier.height(14.dp))
                    Text(
                        text = "Геолокация",
                        color = MaterialTheme.colorScheme.primary,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    Spacer(modifier = Modifier.height(6.dp))
                    Card(modifier = Modifier.fillMaxWidth()) {
                        // LocationCardContent receives only photoState.
                        LocationCardContent(photoState)(this)
                    }

                    Spacer(modifier = Modifier.height(14.dp))
                    Text(
                        text = "Фотографии",
                        color = MaterialTheme.colorScheme.primary,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    Spacer(modifier = Modifier.height(6.dp))
                    Card(modifier = Modifier.fillMaxWidth()) {
                        // The photos card shares prefsManager with the app-settings card below and
                        // also gets settingsState and themeState.
                        PhotosCardContent(prefsManager, settingsState, themeState)(this)
                    }

                    Spacer(modifier = Modifier.height(14.dp))
                    Text(
                        text = "Настройки",
                        color = MaterialTheme.colorScheme.primary,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    Spacer(modifier = Modifier.height(6.dp))
                    Card(modifier = Modifier.fillMaxWidth()) {
                        // The app-settings card gets both password-related flags along with
                        // prefsManager and viewModel, the same instances used by the photos and
                        // account-action cards.
                        AppSettingsCardContent(passwordState, passwordCheckState, prefsManager, viewModel)(this)
                    }

                    Spacer(modifier = Modifier.height(14.dp))
                    Text(
                        text = "Отчеты",
                        color = MaterialTheme.colorScheme.primary,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    Spacer(modifier = Modifier.height(6.dp))
                    Card(modifier = Modifier.fillMaxWidth()) {
                        NavigationCardContent(navigator, 2)(this)
                    }

                    Spacer(modifier = Modifier.height(14.dp))
                    Text(
                        text = "Безопасность",
                        color = MaterialTheme.colorScheme.primary,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    Spacer(modifier = Modifier.height(6.dp))
                    Card(modifier = Modifier.fillMaxWidth()) {
                        NavigationCardContent(navigator, 3)(this)
                    }

                    Spacer(modifier = Modifier.height(14.dp))
                    Text(
                        text = "О приложении",
                        color = MaterialTheme.colorScheme.primary,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    Spacer(modifier = Modifier.height(6.dp))
                    Card(modifier = Modifier.fillMaxWidth()) {
                        // AboutCardContent is the only card given the integer state
                        // navigationState, together with the shared navigator.
                        AboutCardContent(navigationState, navigator)(this)
                    }

                    Spacer(modifier = Modifier.height(14.dp))
                    // The final card has no heading and uses the errorContainer colour as its
                    // background. It receives backupState, syncState, viewModel and languageState.
                    Card(
                        modifier = Modifier.fillMaxWidth(),
                        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.errorContainer),
                    ) {
                        AccountActionsCardContent(backupState, syncState, viewModel, languageState)(this)
                    }
                }
            }
        }

}
