package app.info

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.auth.components.AuthLogo

/** The About page (about): the app's version and company, and the legal documents. */
object MainScreen {

    /** The legal documents the page links to, as legal_document/{type} types. */
    private val documents = listOf(
        "tos" to "Условия использования",
        "privacy" to "Политика конфиденциальности",
        "eula" to "Лицензионное соглашение",
        "ai_consent" to "Согласие на обработку данных ИИ",
    )

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content(navController: NavHostController) {
        val context = LocalContext.current
        val version = remember {
            runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }.getOrNull()
        }
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text("О приложении") },
                    navigationIcon = {
                        IconButton(onClick = { navController.popBackStack() }) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, "Назад")
                        }
                    },
                )
            },
        ) { padding ->
            Column(
                modifier = Modifier.fillMaxSize().padding(padding).padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                AuthLogo(size = 64.dp)
                Text("Версия ${version ?: "—"}", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
                Text("ООО Пример", style = MaterialTheme.typography.bodyMedium)
                documents.forEach { (type, title) ->
                    OutlinedButton(
                        onClick = { navController.navigate("legal_document/$type") },
                        modifier = Modifier.fillMaxWidth(),
                    ) { Text(title) }
                }
            }
        }
    }
}
