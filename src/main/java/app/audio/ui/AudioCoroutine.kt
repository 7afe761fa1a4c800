package app.audio.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.tools.ui.AddIcons

/** Saves the photo at [url] into the gallery (with its toast), then clears the loading flag. */
internal suspend fun audioCoroutine(context: Context, url: String, isLoading: MutableState<Boolean>) {
    AddIcons.savePhoto(context, url)
    isLoading.value = false
}
