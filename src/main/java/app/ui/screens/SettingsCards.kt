package app.ui.screens

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.session.PreferencesStore
import com.talvitor.work.presentation.screens.settings.SettingsViewModel

/**
 * Push notifications: the switch ([enabled], kept in "fcm_prefs" where the messaging service reads it); while the
 * phone does not allow the app's notifications ([allowed]), a hint and the button to the phone's settings.
 */
internal class NotificationsCardContent(
    private val enabled: MutableState<Boolean>,
    private val allowed: MutableState<Boolean>,
    private val context: Context,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        SwitchItem("Push-уведомления", "Показывать уведомления на устройстве", enabled.value) {
            enabled.value = it
            context.getSharedPreferences("fcm_prefs", Context.MODE_PRIVATE).edit().putBoolean("notifications_enabled", it).apply()
        }
        if (!allowed.value) {
            Text(
                "Уведомления запрещены в настройках телефона",
                Modifier.padding(horizontal = 16.dp),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.error,
            )
            TextButton(
                onClick = {
                    context.startActivity(
                        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                    )
                },
                modifier = Modifier.padding(horizontal = 8.dp),
            ) { ActionButtonContent.openSettingsButton(this) }
        }
    }
}

/** Geolocation: whether the app may read the location ([granted]). */
internal class LocationCardContent(private val granted: MutableState<Boolean>) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Text("Доступ к геолокации", Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp))
        Text(
            if (granted.value) "Разрешён" else "Не разрешён",
            Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/** Photos: whether the AI analysis shows on photos ([aiVisible], kept in the preferences). */
internal class PhotosCardContent(
    private val prefs: PreferencesStore,
    private val aiVisible: MutableState<Boolean>,
    @Suppress("unused") private val extra: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        SwitchItem("AI-анализ фото", "Показывать результаты анализа на фотографиях", aiVisible.value) {
            aiVisible.value = it
            prefs.sharedPreferences().edit().putBoolean("ai_analysis_visible", it).apply()
        }
    }
}

/** The app password: whether one is set ([isSet]); a tap opens its form ([showForm], SettingsSubmitAction saves it). */
internal class AppSettingsCardContent(
    private val isSet: MutableState<Boolean>,
    private val showForm: MutableState<Boolean>,
    @Suppress("unused") private val prefs: PreferencesStore,
    @Suppress("unused") private val viewModel: SettingsViewModel,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        LinkItem("Пароль приложения", if (isSet.value) "Установлен" else "Не установлен") { showForm.value = true }
    }
}

/** About the app, and the debug settings. */
internal class AboutCardContent(
    @Suppress("unused") private val taps: MutableIntState,
    private val navigator: NavController,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        LinkItem("О приложении", null) { navigator.navigate("about") }
        HorizontalDivider()
        LinkItem("Debug Settings", null) { navigator.navigate("debug_settings") }
    }
}

/**
 * The account's actions: clearing the cache (its confirmation [showClearCache], [clearing] while it runs,
 * ClearCacheAction) and signing out (its confirmation [showLogout]; not while signing out).
 */
internal class AccountActionsCardContent(
    private val showLogout: MutableState<Boolean>,
    private val clearing: MutableState<Boolean>,
    private val viewModel: SettingsViewModel,
    private val showClearCache: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        val loggingOut = viewModel.isLoggingOut.collectAsState().value
        LinkItem("Очистить кэш", if (clearing.value) "Очищается…" else null) { if (!clearing.value) showClearCache.value = true }
        HorizontalDivider()
        LinkItem("Выход из аккаунта", null) { if (!loggingOut) showLogout.value = true }
    }
}

/** The cards without state. */
internal object SettingsStaticCards {
    /** Under the theme: the text size follows the phone's. */
    val appearanceExtraCard: @Composable ColumnScope.() -> Unit = {
        Text(
            "Размер текста — как в настройках телефона",
            Modifier.padding(16.dp),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}
