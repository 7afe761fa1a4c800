package app.adaptive

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

/** A tablet-wide window (600 dp and more): lists become grids. */
@Composable
fun isTabletLayout(): Boolean = LocalConfiguration.current.screenWidthDp >= 600
