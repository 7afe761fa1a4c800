/*
 * Implements two callbacks in one function class, and the order of the constructor arguments picks
 * which one runs. Given a LazyListScope, it emits the selected photo previews. Given a String, it
 * appends transcribed text to the input field through the view model.
 */
package app.messenger.ui

import androidx.compose.foundation.lazy.LazyListScope
import com.talvitor.work.presentation.screens.messenger.ConversationViewModel

/**
 * 1) Содержимое LazyRow с превью выбранных фото.
 * 2) Добавление расшифрованного текста к полю ввода.
 */
class ConversationContentLambda private constructor(
    private val mode: Int,
    private val state: androidx.compose.runtime.MutableState<ConversationUiState>,
    private val viewModel: ConversationViewModel
) : (Any?) -> kotlin.Unit {

    /**
     * Argument order (state, viewModel) selects mode 0, which expects a LazyListScope as the
     * argument.
     */
    constructor(
        state: androidx.compose.runtime.MutableState<ConversationUiState>,
        viewModel: ConversationViewModel
    ) : this(0, state, viewModel)

    /**
     * Argument order (viewModel, state) selects mode 1, which expects the transcribed String as
     * the argument.
     */
    constructor(
        viewModel: ConversationViewModel,
        state: androidx.compose.runtime.MutableState<ConversationUiState>
    ) : this(1, state, viewModel)

    override fun invoke(arg: Any?) {
        when (mode) {
            0 -> {
                // Each URI doubles as its item key, and LazyList keys must be unique, so the same
                // URI must not appear twice in the selection.
                val photos = state.value.selectedPhotoUris
                (arg as LazyListScope).items(
                    count = photos.size,
                    key = { photos[it] },
                    contentType = { "photo" },
                    itemContent = { index ->
                        PhotoPreview(
                            uri = photos[index],
                            index = index,
                            onRemove = { viewModel.removePhoto(it) }
                        )
                    }
                )
            }
            else -> {
                val transcribed = arg as String
                // Only the existing text is trimmed. For example, "  hi " plus "there" gives "hi
                // there". If the field holds only spaces, it is replaced by "there" alone.
                val current = state.value.inputText.trim()
                // Расшифровка дописывается через пробел к уже введённому тексту
                val newText = if (current.isNotBlank()) "$current $transcribed" else transcribed
                viewModel.updateInputText(newText)
            }
        }
    }
}
