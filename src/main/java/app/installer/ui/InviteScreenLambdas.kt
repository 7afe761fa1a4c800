/*
 * Groups four fixed Compose lambdas for the invite screen: the join button label, a back-arrow
 * icon, a centred ticket emoji and sample text for the code field. None take parameters or state,
 * so each can be passed straight to a slot.
 */
package app.installer.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Composable-лямбды экрана приглашения.
 */
internal object InviteScreenLambdas {
    val JOIN_BUTTON: @Composable () -> Unit = {
        Text("Присоединиться к команде")
    }
    
    /**
     * The auto-mirrored arrow flips in right-to-left layouts, and its description is what
     * accessibility services announce.
     */
    val BACK_BUTTON: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Назад")
    }
    
    val CONTENT_COLUMN: @Composable () -> Unit = {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text("🎫", style = MaterialTheme.typography.displayLarge)
        }
    }
    
    val CODE_PLACEHOLDER: @Composable () -> Unit = {
        Text("ABC123")
    }
}
