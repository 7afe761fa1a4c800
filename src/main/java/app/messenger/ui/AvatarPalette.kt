package app.messenger.ui

import androidx.compose.ui.graphics.Color

/**
 * Fixed accent colors and the gradient palettes used for avatars.
 */
object AvatarPalette {
    val accentColor1: Color = Color(0xFF5B45D6)

    val accentColor2: Color = Color(0xFFA99BFF)

    val accentColor3: Color = Color(0xFF34C759)

    val accentColor4: Color = Color(0xFFFFB23C)

    val accentColor5: Color = Color(0xFFC7C7CE)

    /** Picks a palette deterministically from the seed's hash. */
    fun paletteFor(seed: String): List<Color> {
        // The absolute remainder of the hash by the list size maps any seed into 0..4, so the same seed always
        // gets the same palette. Reordering or resizing allPalettes reassigns the colors for every
        // seed.
        val index = kotlin.math.abs(seed.hashCode() % allPalettes.size)
        return allPalettes[index]
    }

    val purplePalette = listOf(
        Color(0xFF797FE1),
        Color(0xFF362F97)
    )
    val bluePalette = listOf(
        Color(0xFF4DA3E8),
        Color(0xFF1D5FB8)
    )
    val orangePalette = listOf(
        Color(0xFFF0A24B),
        Color(0xFFD96A1E)
    )
    val greenPalette = listOf(
        Color(0xFF42C77E),
        Color(0xFF1E9256)
    )
    val redPalette = listOf(
        Color(0xFFE86A8A),
        Color(0xFFB92D55)
    )
    val grayPalette = listOf(
        Color(0xFF8E8E93),
        Color(0xFF5A5A60)
    )
    /**
     * Must stay below the palettes it lists, because object properties initialize in declaration
     * order.
     */
    val allPalettes = listOf(
        bluePalette,
        greenPalette,
        redPalette,
        orangePalette,
        purplePalette
    )

    /** The gradient of selection marks. */
    val tealPalette = listOf(Color(0xFF2EC4B6), Color(0xFF168A80))

    /** The gradient of the site object badge. */
    val pinkPalette = listOf(Color(0xFFF27BB0), Color(0xFFC23B7A))

    /** The brand color behind highlighted rows (support thread, search counter). */
    val brandColor: Color = accentColor1

    /** The avatar gradient of a name or id: the same seed always gets the same palette. */
    fun avatar(seed: String): List<Color> = paletteFor(seed)
}
