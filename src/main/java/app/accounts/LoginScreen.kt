/*
 * Draws the entry screen offering login or registration, and hands each button press to a callback
 * supplied at construction. The screen keeps no state, so the caller decides what each click leads
 * to. A Box padded by the given insets stacks a LoadingIndicator under a centred, scrollable
 * column holding a heading, a subtitle and two full-width buttons. Both button labels come from
 * AuthButtonContent instances.
 */
package app.accounts

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppColors

class LoginScreen(
    private val onLoginClick: () -> Unit,
    private val onRegisterClick: () -> Unit
) {
    @Composable
    operator fun invoke(insets: PaddingValues) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(insets),
            contentAlignment = Alignment.TopStart
        ) {
            // matchParentSize makes it fill the Box without changing the Box's own size. Because
            // it is declared first, it is drawn beneath the column.
            LoadingIndicator(Modifier.matchParentSize())

            // widthIn before fillMaxWidth caps the fill: a 600 dp area gives a 480 dp centred
            // column, while a 360 dp area gives 360 dp. Padding comes after verticalScroll, so the
            // 28 dp margin scrolls with the content.
            Column(
                modifier = Modifier
                    .align(Alignment.Center)
                    .widthIn(max = 480.dp)
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(28.dp),
                horizontalAlignment = Alignment.Start
            ) {
//PENDING                 TalvitorLogo(64f)

                Spacer(modifier = Modifier.height(32.dp))

                Text(text = "Добро пожаловать",
                    style = MaterialTheme.typography.headlineLarge,
                    color = AppColors.TextPrimary,
                    fontWeight = FontWeight.Bold)

                Spacer(modifier = Modifier.height(12.dp))

                Text(text = "Войдите в свой аккаунт или зарегистрируйтесь в TALVITOR.Команда.",
                    style = MaterialTheme.typography.bodyLarge,
                    color = AppColors.TextSecondary)

                Spacer(modifier = Modifier.height(40.dp))

                // heightIn sets only a 56 dp minimum, so the button can grow with larger text.
                // `this` is the button's RowScope, which is passed on to the label.
                Button(
                    onClick = onLoginClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 56.dp),
                    shape = RoundedCornerShape(16.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = AppColors.Accent)
                ) { AuthButtonContent.BUTTON(this) }

                Spacer(modifier = Modifier.height(12.dp))

                // Uses the default outlined colours; only the label is accent-coloured, through
                // kind 1 of AuthButtonContent.
                OutlinedButton(
                    onClick = onRegisterClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 56.dp),
                    shape = RoundedCornerShape(16.dp)
                ) { AuthButtonContent.OUTLINED_BUTTON(this) }
            }
        }
    }
}
