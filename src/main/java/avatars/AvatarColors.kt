package avatars

import androidx.compose.ui.graphics.Color
import app.messenger.ui.AvatarPalette

/** The avatar colours of ComposeUtils' gradients, from the messenger's palette. */
object AvatarColors {
    /** The brand colour as a packed colour value. */
    @JvmField
    val brandColor: Long = AvatarPalette.brandColor.value.toLong()

    @JvmField
    val highlightGradient: List<Color> = AvatarPalette.tealPalette

    @JvmField
    val photosGradient: List<Color> = AvatarPalette.bluePalette

    @JvmField
    val generalGradient: List<Color> = listOf(AvatarPalette.accentColor2, AvatarPalette.accentColor1)

    @JvmField
    val toolsGradient: List<Color> = AvatarPalette.greenPalette

    @JvmField
    val materialsGradient: List<Color> = AvatarPalette.orangePalette

    /** The gradient of a name or id: the same seed always gets the same palette. */
    @JvmStatic
    fun gradientFor(seed: String): List<Color> = AvatarPalette.paletteFor(seed)
}
