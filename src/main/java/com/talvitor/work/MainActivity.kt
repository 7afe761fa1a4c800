/*
 * Builds the app's single activity. Before the context is attached, it pins the display density to
 * the device's stable value and fixes the font scale at 1. It then picks a start route from the
 * stored session and hosts the Compose navigation graph with that route. Intents that arrive at
 * launch or afterwards are turned into routes and written to routeState, which AppNavHost receives
 * as its deep-link flow.
 */
package com.talvitor.work

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import app.di.HiltComponentActivity
import app.navigation3.AppNavHost
import app.theme.AppTheme
import app.session.PreferencesStore
import app.tools.ui.ToolsUiHelpers
import com.talvitor.work.data.models.SavedAccount
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.MutableStateFlow
import utils.PresentationUtils
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : HiltComponentActivity() {

    @Inject
    lateinit var prefsManager: PreferencesStore

    /**
     * Holds the latest route resolved from an intent and stays null until one resolves; being a
     * StateFlow, it keeps that value for collectors that start later.
     */
    private val routeState: MutableStateFlow<String?> = MutableStateFlow(null)

    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    override fun attachBaseContext(newBase: Context) {
        // Pin the configuration to the device's stable density so layouts do not
        // follow the user's display-size setting.
        val pinnedDpi = DisplayMetrics.DENSITY_DEVICE_STABLE

        val baseConfiguration = Configuration(newBase.resources.configuration)
        val systemDpi = baseConfiguration.densityDpi
        // Zero means a density is unknown, so this also avoids dividing by zero; when the
        // densities already match, nothing changes.
        if (pinnedDpi > 0 && systemDpi > 0 && systemDpi != pinnedDpi) {
            // Scaled by systemDpi/pinnedDpi with integer division, e.g. 360dp at 480dpi pinned to
            // 420dpi gives 172800/420 = 411dp.
            baseConfiguration.screenWidthDp = baseConfiguration.screenWidthDp * systemDpi / pinnedDpi
            baseConfiguration.screenHeightDp = baseConfiguration.screenHeightDp * systemDpi / pinnedDpi
            baseConfiguration.smallestScreenWidthDp = baseConfiguration.smallestScreenWidthDp * systemDpi / pinnedDpi
            baseConfiguration.densityDpi = pinnedDpi
        }

        // Ignore the system font scale.
        baseConfiguration.fontScale = 1.0f

        val context = newBase.createConfigurationContext(baseConfiguration)
        super.attachBaseContext(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Install the splash screen before the Compose tree is created; API 31+
        // uses the platform SplashScreen, older versions a compatibility implementation.
        installSplashScreen()
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // Reassigns the injected field from the application object before any preference reads
        // below.
        prefsManager = (application as TalvitorWorkApp).prefsManager

        // Determine the start destination before any notifications are handled
        val serverStartRoute: String? = try {
            val token = prefsManager.getSessionToken()
            if (token != null) {
                val user = prefsManager.getCurrentUser()
                val phone = user?.phone ?: ""
                if (phone.isNotBlank()) {
                    // Falls back from fullName to firstName to the user's phone, and finally to
                    // the non-blank phone.
                    val displayName = user?.fullName ?: user?.firstName ?: user?.phone ?: phone
                    prefsManager.saveAccount(
                        SavedAccount(
                            phone = phone,
                            fullName = displayName,
                            phoneNumber = user?.phone,
                            role = user?.role?.name?.lowercase(),
                        )
                    )
                }
                val role = prefsManager.getCurrentUser()?.role?.name
                PresentationUtils.routeForRole(role)
            } else {
                "login"
            }
        } catch (e: Exception) {
            "login"
        }

        // Runs before setContent, so a route from the launch intent is already in routeState when
        // the navigation host first reads it.
        handleIntent(intent)

        setContent {
            AppTheme {
                AppNavHost(
                    startRouteOverride = serverStartRoute,
                    deepLinkRouteFlow = routeState
                )
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later getIntent calls return this one.
        setIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent?) {
        intent ?: return
        val extras = intent.extras ?: return

        // Passed as lambdas, so resolveNavRoute reads these extras only if it needs them.
        val type = { extras.getString("type") }
        val job = { extras.getString("route") }
        val user = prefsManager.getCurrentUser()

        val route = ToolsUiHelpers.resolveNavRoute(type, job, user?.role)
        // An unresolved intent leaves the previous route in place.
        if (route != null) {
            routeState.value = route
        }
    }
}
