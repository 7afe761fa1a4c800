package app.util

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.resources.LegalTexts

/** Title and text of each legal document type of the route legal_document/{type}. */
private fun legalDocument(type: String): Pair<String, String> = when (type) {
    "tos" -> "Условия использования" to LegalTexts.thirdText
    "eula" -> "Лицензионное соглашение" to LegalTexts.encodedText
    "ai_consent" -> "Согласие на обработку данных ИИ" to ""
    "self_employed_contract" -> "Договор с самозанятым" to ""
    else -> "Политика конфиденциальности" to LegalTexts.secondText
}

/**
 * One legal document (legal_document/{type}: privacy, tos, eula, ai_consent,
 * self_employed_contract), scrollable, under a bar with a back arrow. A type whose text the app
 * does not hold says so.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PolicyScreen(navController: NavHostController, type: String) {
    val (title, text) = legalDocument(type)
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(title) },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, "Назад")
                    }
                },
            )
        },
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp)) {
            Text(
                text = text.trim().ifEmpty { "Текст документа недоступен." },
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}
