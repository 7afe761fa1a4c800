/*
 * Internal composable that calls StatusLabel, reordering arguments so text and modifier precede
 * both colors.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
internal fun TextContentLambda(actualChapter: Color, actualVerse: Color, repeatBlocks: String, modifier: Modifier) {
    StatusLabel(repeatBlocks, modifier, actualChapter, actualVerse)
}
