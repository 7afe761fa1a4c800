package app.auth.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.Dp
import app.accounts.LoadingIndicator
import app.theme.AppColors

/** The animated backdrop of the sign-in screens; the login screen draws the same one. */
@Composable
fun AuthBackground(modifier: Modifier = Modifier) {
    LoadingIndicator(modifier)
}

/**
 * The app's mark on the sign-in screens: a square of [size] with corners at 24 percent of it,
 * filled with the brand gradient.
 */
@Composable
fun AuthLogo(size: Dp, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .size(size)
            .clip(RoundedCornerShape(size * 0.24f))
            .background(Brush.linearGradient(listOf(AppColors.primary, AppColors.Secondary)))
    )
}
