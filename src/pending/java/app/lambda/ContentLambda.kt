/*
 * Composable lambda that draws a chip through ChipLayout.render, picking the leading and trailing
 * colors from the enabled or disabled pair in the color set, and skips its group when Compose
 * reports no change.
 */
package app.lambda

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer

class ContentLambda(
	val leadingContent: Function2<Composer, Int, Unit>,
	val textStyle: Q0.N_2,
	val color: Long,
	val trailingContent: Function2<Composer, Int, Unit>,
	val content: Function2<Composer, Int, Unit>,
	val colors: ChipColorSet,
	val enabled: Boolean,
	val elevation: Float,
	val padding: PaddingValues,
) : Function2<Composer, Int, Unit> {
	override fun invoke(composer: Composer, changed: Int) {
		// The group is skipped only when the low two bits equal 2 and the composer also allows
		// skipping; any other value redraws.
		if ((changed and 3) == 2 && composer.skipping) {
			composer.skipToGroupEnd()
		} else {
			// The fifth argument is always null, and the flags value passed is fixed rather than
			// derived from changed.
			ChipLayout.render(
				leadingContent, textStyle, color, trailingContent, null,
				content, if (enabled) colors.enabledLeadingColor else colors.disabledLeadingColor, if
				(enabled) colors.enabledTrailingColor else colors.disabledTrailingColor, elevation,
				padding, composer, 24576
			)
		}
	}

}
