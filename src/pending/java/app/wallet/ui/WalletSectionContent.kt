/*
 * Draws one of four top app bar styles, chosen by variant. Variants 0, 1 and 2 build the title
 * with ChatBannerLambda and the navigation icon with ToolKitScreenLambda, each with its own
 * integer argument. Any other value uses SectionTitleLambda and TeamSectionContent instead.
 */
package app.wallet.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import app.foreman.installerdetail.TeamSectionContent
import app.sections.SectionTitleLambda
import app.toolkit.ToolKitScreenLambda
import app.work.repository.ChatBannerLambda
import j2.y_2

/**
 * The opt-in is required because Material3 marks TopAppBar as experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun WalletSectionContent(
    variant: Int,
    title: String,
    nav: y_2,
) {
    // The else branch catches every value outside 0 to 2, negatives included, so each variant
    // draws a bar.
    when (variant) {
        0 -> TopAppBar(
            title = { ChatBannerLambda(title, 15) },
            navigationIcon = { ToolKitScreenLambda(nav, 25) },
        )
        1 -> TopAppBar(
            title = { ChatBannerLambda(title, 17) },
            navigationIcon = { ToolKitScreenLambda(nav, 26) },
        )
        // Only this variant sets colors: a primary container with onPrimary title and icon, so
        // both stay readable on the colored bar.
        2 -> TopAppBar(
            title = { ChatBannerLambda(title, 23) },
            navigationIcon = { ToolKitScreenLambda(nav, 29) },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = MaterialTheme.colorScheme.primary,
                titleContentColor = MaterialTheme.colorScheme.onPrimary,
                navigationIconContentColor = MaterialTheme.colorScheme.onPrimary,
            ),
        )
        else -> TopAppBar(
            title = { SectionTitleLambda(title, 16) },
            navigationIcon = { TeamSectionContent(nav, 10) },
        )
    }
}
