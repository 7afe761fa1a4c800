package app.screens

import android.content.Context
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.talvitor.work.data.remote.dto.search.SearchHeroDto

/** «Фото» of the person card: opens the person's photos. */
internal fun openHeroPhotos(hero: SearchHeroDto, onOpenPhotos: () -> Unit, context: Context) {
    onOpenPhotos()
}

/** The labels of the person card's three buttons. */
@Composable
internal fun PhotosButtonLabel() {
    Text("Фото")
}

@Composable
internal fun ProfileButtonLabel() {
    Text("Профиль")
}

@Composable
internal fun ShiftButtonLabel() {
    Text("Смена")
}
