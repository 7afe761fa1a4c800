/*
 * Holds fixed composable lambdas with the labels, hint texts and icons of the tool request form.
 * Each takes no parameters and reads no state, so it draws the same content every time it is
 * called.
 */
package app.installer.requesttool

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

internal object ToolRequestFormContent {
    val TitleSlot: @Composable () -> Unit = {
        Text("Запрос инструмента")
    }

    val BackSlot: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Назад"
        )
    }

    /**
     * Fills whatever space the parent gives it and centres the wrench glyph inside that space.
     */
    val IconSlot: @Composable () -> Unit = {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // The glyph is written as a UTF-16 surrogate pair escape, and its size comes from the
            // displayMedium text style.
            Text(
                text = "\uD83D\uDD27", // 🔧
                style = MaterialTheme.typography.displayMedium
            )
        }
    }

    /**
     * The asterisk marks the name as required, while the comment label says it is optional.
     */
    val NameLabelSlot: @Composable () -> Unit = {
        Text("Название инструмента *")
    }

    val ExampleSlot: @Composable () -> Unit = {
        Text("Например: Дрель, Шуруповёрт, Уровень")
    }

    val CommentSlot: @Composable () -> Unit = {
        Text("Комментарий (необязательно)")
    }

    val DetailsSlot: @Composable () -> Unit = {
        Text("Дополнительные детали или пожелания")
    }
}
