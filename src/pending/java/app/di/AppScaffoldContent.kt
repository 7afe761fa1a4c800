/*
 * Replaces the ambient density with one whose font scale is derived from the current scale, then
 * shows MainContent inside the app theme on a full-screen background surface.
 */
package app.di

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import com.talvitor.work.MainActivity
import app.theme.AppTheme

// Provides an adjusted font scale, then shows the themed main content
@Composable
internal fun AppScaffoldContent(context: MainActivity, route: String) {
    val currentDensity = LocalDensity.current
    val density = currentDensity.density
    val fontScale = currentDensity.fontScale
    // The replacement Density is rebuilt only when density or font scale changes; its font scale
    // comes from e9.d_2.h with the current scale and 1.1f.
    val adjustedDensity = remember(density, fontScale) {
        val originalZoom = e9.d_2.h(currentDensity.fontScale, 1.1f)
        Density(
            density = currentDensity.density,
            fontScale = originalZoom
        )
    }
    // Everything inside reads LocalDensity, so text in MainContent picks up the derived font
    // scale.
    CompositionLocalProvider(
        LocalDensity provides adjustedDensity
    ) {
        AppTheme {
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = MaterialTheme.colorScheme.background
            ) {
                MainContent(context, route)
            }
        }
    }
}
